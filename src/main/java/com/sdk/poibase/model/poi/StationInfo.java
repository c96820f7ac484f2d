package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * Station entry info of a POI.
 */
public class StationInfo implements Serializable {
}
