/*
 * Holds one driver's identity, read from the tracker context and session. It persists country and
 * coordinate to shared preferences, encoded with Codec, under keys built from the driver id. Later
 * it can report whether the current values still equal the stored ones. load must run before save
 * or the match checks, because every key depends on driverId.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.TrackerSession;
import com.didichuxing.tracklib.util.KeyUtil;
import com.didichuxing.tracklib.util.Utils;
import com.kuaidadi.dss.codec.Codec;

public class DriverProfile {
    private String token = null;
    private String driverId = null;
    /**
     * Stays -1 until load reads a non-null context.
     */
    private int bizType = -1;
    private String country;
    private String coordinate;
    private String sessionId;
    private int dataSourceType;
    /**
     * Stays empty unless the hitchhiking condition in load matches.
     */
    private String cityPrefix = "";

    public void load(ITrackerContext trackerContext) {
        this.load(trackerContext, null);
    }

    /**
     * Fields are overwritten only where the source is non-null. A null country or coordinate
     * object keeps the previous string, and a null session keeps the previous sessionId.
     */
    public void load(ITrackerContext trackerContext, TrackerSession session) {
        if (null != trackerContext) {
            token = trackerContext.getToken();
            driverId = trackerContext.getDriverId();
            bizType = trackerContext.getBizType();
            dataSourceType = trackerContext.getDataSourceType();
            Country countryObj = trackerContext.getCountry();
            if (null != countryObj) {
                country = countryObj.getCode();
            }

            GPSCoordinate coordinateObj = trackerContext.getGPSCoordinate();
            if (null != coordinateObj) {
                coordinate = coordinateObj.getCoordinateString();
            }

            // Both conditions must hold: the app source is DIDI_HITCHHIKING and bizType is
            // BizType.HITCHHIKING (259).
            if (trackerContext.getAppSource() == AppSource.DIDI_HITCHHIKING && bizType == TrackerConstants.BizType.HITCHHIKING) {
                cityPrefix = "C";
            }
        }

        if (null != session) {
            sessionId = session.getSessionId();
        }
    }


    public String getToken() {
        return token;
    }

    public String getDriverKey() {
        // For driverId "123", a prefix "C" gives "C123". Otherwise driverId is returned as is,
        // including null.
        return TextUtils.isEmpty(cityPrefix) ? driverId : cityPrefix + driverId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getBizType() {
        return bizType;
    }

    public String getCountry() {
        return country;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public int getDataSourceType() {
        return dataSourceType;
    }

    /**
     * Empty values are skipped, so anything stored earlier under that key stays. apply commits the
     * edit without waiting for the write.
     */
    public void save(Context context) {
        SharedPreferences.Editor editor = Utils.editor(context);
        if (!TextUtils.isEmpty(country) ) {
            // The key is KeyUtil.key applied to driverId followed by the constant, so each driver
            // gets a separate entry.
            String key = KeyUtil.key(driverId + TrackerConstants.DRIVER_COUNTRY_KEY);
            editor.putString(key, Codec.encode(country));
        }
        if (!TextUtils.isEmpty(coordinate)) {
            String key = KeyUtil.key(driverId + TrackerConstants.DRIVER_COORDINATE_KEY);
            editor.putString(key, Codec.encode(coordinate));
        }
        editor.apply();
    }

    private String loadCountry(Context context) {
        SharedPreferences pref = Utils.prefs(context);
        String savedCountry = pref.getString(KeyUtil.key(driverId + TrackerConstants.DRIVER_COUNTRY_KEY), null);
        // A missing key makes savedCountry null, and that null is passed straight to Codec.decode.
        return Codec.decode(savedCountry);
    }

    private String loadCoordinate(Context context) {
        SharedPreferences pref = Utils.prefs(context);
        String savedCoordinate = pref.getString(KeyUtil.key(driverId + TrackerConstants.DRIVER_COORDINATE_KEY), null);
        return Codec.decode(savedCoordinate);
    }

    public boolean isCountryMatch(Context context) {
        // TextUtils.equals is also true when both sides are null.
        return TextUtils.equals(country, loadCountry(context));
    }

    public boolean isCoordinateMatch(Context context) {
        return TextUtils.equals(coordinate, loadCoordinate(context));
    }
}
