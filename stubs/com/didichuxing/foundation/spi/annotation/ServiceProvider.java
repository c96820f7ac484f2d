// Stand-in for the service-provider framework's registration annotation (com.didichuxing.foundation).
package com.didichuxing.foundation.spi.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a provider of a service; it is listed in META-INF/services under the service's name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceProvider {
    Class<?> value() default Void.class;

    Class<?> service() default Void.class;

    String alias() default "";
}
