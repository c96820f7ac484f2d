// Stand-in for the navigation engine's CarInfo type (outside code).
package com.didi.hawiinav.core.model.car;

public class CarInfo {
}
