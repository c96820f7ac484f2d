package com.sdk.poibase;

import java.io.Serializable;

/**
 * The common-address page's callback. Serializable, as the page parameter that holds it is.
 */
public interface CommonAddressCallback extends Serializable {
}
