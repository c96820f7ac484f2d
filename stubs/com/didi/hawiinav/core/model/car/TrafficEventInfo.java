// Stand-in for the navigation engine's TrafficEventInfo type (outside code).
package com.didi.hawiinav.core.model.car;

public class TrafficEventInfo {
}
