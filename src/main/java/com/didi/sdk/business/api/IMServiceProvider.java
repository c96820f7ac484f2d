/*
 * Declares the order status and type that the IM side reads from an order.
 */
package com.didi.sdk.business.api;

/** The IM service's view of an order. */
public interface IMServiceProvider {
    interface IMOrder {
        int getOrderStatus();

        int getOrderType();
    }
}
