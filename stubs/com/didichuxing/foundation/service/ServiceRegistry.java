// Stand-in for the service registry (com.didichuxing.foundation): providers registered by the app at start,
// then those of META-INF/services (through java.util.ServiceLoader).
package com.didichuxing.foundation.service;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class ServiceRegistry {
    private ServiceRegistry() {
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return ServiceLoader.load(service);
    }

    public static <S> void register(Class<S> service, S provider) {
        ServiceLoader.register(service, provider);
    }
}
