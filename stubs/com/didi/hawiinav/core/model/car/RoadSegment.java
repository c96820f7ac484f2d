// Stand-in for the navigation engine's RoadSegment type (outside code).
package com.didi.hawiinav.core.model.car;

public class RoadSegment {
}
