/*
 * In both methods the requestId is the request's full url. Errors carry errno -1, or the HTTP
 * status code for a non-success status.
 */
package com.didi.sdk.foundation.net;

/**
 * Answer of a request sent by {@link NetRequestClient}. The response type is the type argument;
 * a parsed body reaches onReceiveResponse whatever its errno, a failed call reaches onReceiveError.
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String requestId, T response);

    void onReceiveError(String requestId, BaseNetResponse error);
}
