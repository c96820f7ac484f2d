/*
 * Wraps the country code that the tracker context reports for the driver.
 */
package com.didichuxing.tracklib;

/**
 * The country the driver works in, by its code.
 */
public class Country {

    private final String code;

    public Country(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
