/*
 * Read-only answers the host app gives the tracker: driver identity, token, business and
 * data-source types, country, coordinate system and app keys.
 */
package com.didichuxing.tracklib;

/**
 * What the app tells the safety tracker about its driver, gateway keys and location settings.
 */
public interface ITrackerContext {

    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();

    String getAppKey();

    String getAppSecret();
}
