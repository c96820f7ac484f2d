package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A recommended geofence.
 */
public class FenceInfo implements Serializable {
}
