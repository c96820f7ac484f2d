package com.sdk.poibase;

import java.io.Serializable;

/**
 * Hands the address page's search text to the caller. Serializable, as the page parameter that holds it is.
 */
public interface SearchTextCallback extends Serializable {
}
