// Stand-in for the service-provider framework's loader (com.didichuxing.foundation): hands on to
// java.util.ServiceLoader and the META-INF/services files the app ships, plus providers registered at run time.
package com.didichuxing.foundation.spi;

import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The providers of one service, those registered first; with an alias, only those whose annotation names it. */
public final class ServiceLoader<S> implements Iterable<S> {
    private static final Map<Class<?>, List<Object>> REGISTERED = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private final List<S> providers = new ArrayList<>();

    private ServiceLoader(Class<S> service, String alias) {
        for (Object provider : REGISTERED.getOrDefault(service, new ArrayList<>())) {
            if (matches(provider.getClass(), alias)) providers.add(service.cast(provider));
        }
        for (java.util.ServiceLoader.Provider<S> p : java.util.ServiceLoader.load(service, service.getClassLoader())
                .stream().toList()) {
            if (matches(p.type(), alias)) providers.add(service.cast(INSTANCES.computeIfAbsent(p.type(), t -> p.get())));
        }
    }

    private static boolean matches(Class<?> type, String alias) {
        if (alias == null || alias.isEmpty()) return true;
        ServiceProvider annotation = type.getAnnotation(ServiceProvider.class);
        return annotation != null && alias.equals(annotation.alias());
    }

    public static <S> ServiceLoader<S> load(Class<S> service) {
        return new ServiceLoader<>(service, null);
    }

    public static <S> ServiceLoader<S> load(Class<S> service, String alias) {
        return new ServiceLoader<>(service, alias);
    }

    /** Adds a provider made at run time; it comes before those of META-INF/services. */
    public static <S> void register(Class<S> service, S provider) {
        REGISTERED.computeIfAbsent(service, s -> new CopyOnWriteArrayList<>()).add(0, provider);
    }

    /** The first provider, or null when there is none. */
    public S get() {
        return providers.isEmpty() ? null : providers.get(0);
    }

    @Override
    public Iterator<S> iterator() {
        return providers.iterator();
    }
}
