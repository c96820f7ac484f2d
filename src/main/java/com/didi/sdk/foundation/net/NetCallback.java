package com.didi.sdk.foundation.net;

/** A {@link NetRequestCallback} under the name that the coroutine requests use. */
public interface NetCallback<T> extends NetRequestCallback<T> {
}
