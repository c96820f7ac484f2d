/*
 * Any implementation must itself survive serialization, including whatever state it captures.
 */
package com.sdk.poibase;

import java.io.Serializable;

/**
 * Gives the address page the user's token and id. Serializable, as the page parameter that holds it is.
 */
public interface UserInfoCallback extends Serializable {
    String getToken();

    String getUserId();
}
