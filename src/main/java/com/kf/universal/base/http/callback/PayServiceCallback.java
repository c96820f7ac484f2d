/*
 * A caller implements this to receive a pay request's outcome, typed by T, the type the response
 * data is parsed into.
 */
package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * Result of a pay request: the parsed data, or the error it failed with.
 */
public interface PayServiceCallback<T> {

    void onSuccess(T data);

    void onFail(Error error);
}
