// Stand-in for the service-provider framework's loader under the name its payment callers use
// (com.didichuxing.foundation): the spi ServiceLoader's lookup by service and alias.
package com.didichuxing.foundation.hundredelevenkhtbi;

import com.didichuxing.foundation.spi.ServiceLoader;

public final class hundredelevengvayvb_2 {
    private hundredelevengvayvb_2() {
    }

    public static <S> ServiceLoader<S> hundredelevengvayvb(Class<S> service, String alias) {
        return ServiceLoader.load(service, alias);
    }
}
