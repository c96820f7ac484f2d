// Stand-in for the map SDK's route avoidance info type (outside code).
package com.didi.map.base.bubble.outroute;

public class NavRouteAvoidInterInfo {
}
