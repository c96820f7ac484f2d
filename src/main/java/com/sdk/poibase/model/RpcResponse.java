/*
 * A generic envelope whose result field holds the payload of type T.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * A POI service response carrying its result.
 */
public class RpcResponse<T> implements Serializable {
    public T result;
}
