package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city that an address is chosen in.
 */
public class RpcCity implements Serializable {
}
