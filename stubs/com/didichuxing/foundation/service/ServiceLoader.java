// Stand-in for the service registry's loader (com.didichuxing.foundation): the same lookup as the spi ServiceLoader.
package com.didichuxing.foundation.service;

public final class ServiceLoader {
    private ServiceLoader() {
    }

    public static <S> com.didichuxing.foundation.spi.ServiceLoader<S> load(Class<S> service) {
        return com.didichuxing.foundation.spi.ServiceLoader.load(service);
    }
}
