// Stand-in for the navigation engine's LaneInfo type (outside code).
package com.didi.hawiinav.core.model.car;

public class LaneInfo {
}
