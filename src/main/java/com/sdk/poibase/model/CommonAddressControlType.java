package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * State of the common-address controls.
 */
public class CommonAddressControlType implements Serializable {
}
