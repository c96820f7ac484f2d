/*
 * Process-wide singleton that resolves service implementations through the SPI ServiceLoader and
 * caches the first one found for each interface class.
 */
package com.didi.payment.base.hundredelevenoycywgi;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceLocator {

    private Map<Class, Object> services = new ConcurrentHashMap<Class, Object>();

    private ServiceLocator() {

    }

    public static ServiceLocator getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public <T> T getService(Class<T> clazz) {
        return getService(clazz, null);
    }

    /**
     * The cache is keyed by class only, so once a lookup succeeds, later calls return that
     * instance whatever type is passed. When the loader finds nothing, null is returned and
     * nothing is cached, so the next call loads again.
     */
    public <T> T getService(Class<T> clazz, String type) {
        T service = (T) services.get(clazz);

        if (service == null) {
            Iterator<T> iterator = com.didichuxing.foundation.spi.ServiceLoader.load(clazz, type).iterator();
            if (iterator.hasNext()) {
                service = iterator.next();
                services.put(clazz, service);
            }
        }

        return service;
    }


    private static class SingletonHolder {
        private static ServiceLocator INSTANCE = new ServiceLocator();
    }
}
