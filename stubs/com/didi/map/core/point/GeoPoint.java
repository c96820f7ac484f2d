// Stand-in for the map SDK's GeoPoint type (outside code).
package com.didi.map.core.point;

public class GeoPoint {
}
