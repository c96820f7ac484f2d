/*
 * Each coordinate system carries the lowercase name that getCoordinateString returns, such as
 * "gcj02" for GCJ02.
 */
package com.didichuxing.tracklib;

/**
 * The coordinate system locations are given in.
 */
public enum GPSCoordinate {
    WGS84("wgs84"),
    GCJ02("gcj02");

    private final String coordinateString;

    GPSCoordinate(String coordinateString) {
        this.coordinateString = coordinateString;
    }

    public String getCoordinateString() {
        return coordinateString;
    }
}
