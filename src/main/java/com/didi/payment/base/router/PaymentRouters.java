/*
 * Hands out one shared router, created when the nested Holder class is first loaded; the
 * constructor throws, so even reflective instantiation fails.
 */
package com.didi.payment.base.router;

public class PaymentRouters {
    private PaymentRouters() {
        throw new RuntimeException(getClass().getSimpleName() + " should not be instantiated");
    }

    public static PaymentRouter getRouter() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        public static PaymentRouterImpl INSTANCE = new PaymentRouterImpl();
    }
}
