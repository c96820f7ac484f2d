/*
 * Declares an order's status and type as plain ints for the order side.
 */
package com.didi.sdk.business.api;

/** The order service's view of an order. */
public interface OrderServiceProvider {
    interface Order {
        int getOrderStatus();

        int getOrderType();
    }
}
