package com.sdk.poibase;

import java.io.Serializable;

/**
 * The address page's manager callback. Serializable, as the page parameter that holds it is.
 */
public interface ManagerCallback extends Serializable {
}
