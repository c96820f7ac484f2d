/*
 * Groups the map-side data types: an empty Poi marker and two immutable holders, with NavInfo
 * wrapping a LocationInfo plus its coordinates.
 */
package com.didi.sdk.business.api;

/** Map-service data types. */
public interface MapServiceProvider {
    /** A place on the map: an order's start, end or stop-over. */
    interface Poi {
    }

    /** A place to navigate to, by its name, address and the title shown for it. */
    class LocationInfo {
        public final String name;
        public final String address;
        public final String title;

        /**
         * Fields are final and set only here; null arguments are kept as given.
         */
        public LocationInfo(String name, String address, String title) {
            this.name = name;
            this.address = address;
            this.title = title;
        }
    }

    /** Where a navigation goes: its place and coordinates. */
    class NavInfo {
        public final LocationInfo location;
        public final double lat;
        public final double lng;

        /**
         * lat and lng are plain doubles stored as passed, with no range check.
         */
        public NavInfo(LocationInfo location, double lat, double lng) {
            this.location = location;
            this.lat = lat;
            this.lng = lng;
        }
    }
}
