/*
 * Serves a dynamic proxy by invoking each proxied call reflectively on the wrapped service, with
 * the same method and arguments.
 */
package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Hands every call on to the wrapped RPC service, rethrowing what the service throws.
 */
public class ServiceInvocationHandler implements InvocationHandler {
    private final Object service;

    public ServiceInvocationHandler(Object service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Reflection wraps the service's own exception, and unwrapping it lets callers catch
            // the declared type instead of InvocationTargetException.
            throw e.getCause();
        }
    }
}
