/*
 * Keeps one lazily built instance per class in a shared map, created through the no-argument
 * constructor (made accessible, so a private one also works) on the first getInstance call for
 * that class; remove and clear make the next call build a fresh one.
 */
package com.kf.universal.base.cache;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceCache {

    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> clazz) {
        T instance = (T) INSTANCES.get(clazz);
        if (instance != null) {
            return instance;
        }
        // Locking on the Class object and checking again stops two threads from each creating an
        // instance for the same class.
        synchronized (clazz) {
            instance = (T) INSTANCES.get(clazz);
            if (instance == null) {
                try {
                    Constructor<T> constructor = clazz.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    instance = constructor.newInstance();
                    INSTANCES.put(clazz, instance);
                } catch (Exception e) {
                    // 无法实例化时返回 null
                }
            }
            // This is null when there is no no-arg constructor or it throws; nothing is cached
            // then, so a later call tries again.
            return instance;
        }
    }

    public static void remove(Class<?> clazz) {
        INSTANCES.remove(clazz);
    }

    public static void clear() {
        INSTANCES.clear();
    }

}
