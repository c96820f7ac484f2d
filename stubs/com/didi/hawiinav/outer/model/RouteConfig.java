// Stand-in for the navigation SDK's route config type (outside code).
package com.didi.hawiinav.outer.model;

public class RouteConfig {
}
