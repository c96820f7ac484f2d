/*
 * Process-wide cache of serving orders. updateCurrentOrder adds or replaces an order by id and
 * makes it current, and an order-end broadcast removes it; enter and leave listeners are told of
 * each change. The list holds shared mutable objects, so callers of getOrder change the very
 * instance the cache keeps. The single instance is made when the class loads, and that also
 * registers the receiver.
 */
package com.peltelin.driver.order_serving.serving.ordercache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.serving.ServingOrderManager;
import com.didi.sdk.business.api.serving.hundredelevengvayvb.Serving;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The driver's serving orders and the current one among them. */
public final class OrderCacheManager {
    private static final OrderCacheManager INSTANCE = new OrderCacheManager();

    /**
     * Copy-on-write lists let one thread change them while another iterates, without a
     * ConcurrentModificationException.
     */
    private final List<NOrderInfo> servingOrders = new CopyOnWriteArrayList<>();
    private volatile NOrderInfo currentOrder;
    private final List<OrderEnterListener> orderEnterListeners = new CopyOnWriteArrayList<>();
    private final List<OrderLeaveListener> orderLeaveListeners = new CopyOnWriteArrayList<>();

    /** Hears an order that enters the cache. */
    public interface OrderEnterListener {
        void onOrderEnter(NOrderInfo order);
    }

    /** Hears an order that leaves the cache. */
    public interface OrderLeaveListener {
        void onOrderLeave(NOrderInfo order);
    }

    /** An order leaves the cache when it ends: charged, or cancelled by the driver or the passenger. */
    private OrderCacheManager() {
        BroadcastUtils.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // An intent without the id gives null, which getOrder never matches, so nothing is
                // removed.
                removeOrder(intent.getStringExtra(Serving.OrderEvent.Params.PARAM_OID));
            }
        }, "action_end_charge_success", Serving.OrderEvent.Actions.ACTION_ORDER_CANCELED_BY_DRIVER,
                Serving.OrderEvent.Actions.ACTION_ORDER_CANCEL_BY_PASSENGER);
    }

    public static OrderCacheManager getInstance() {
        return INSTANCE;
    }

    public List<NOrderInfo> getServingOrders() {
        return servingOrders;
    }

    public NOrderInfo getCurrentOrder() {
        return currentOrder;
    }

    /** Keeps the order (in place of the one with its id) as the current order. */
    public void updateCurrentOrder(NOrderInfo order) {
        // Example: with A and B cached, a new object for B replaces the old one, becomes current
        // and fires no enter event. An order with a new id C is appended and fires onOrderEnter.
        NOrderInfo cached = getOrder(order.mOrderId);
        if (cached != null) servingOrders.remove(cached);
        servingOrders.add(order);
        currentOrder = order;
        ServingOrderManager.getInstance().getOrderStore().set(order);
        if (cached == null) {
            for (OrderEnterListener listener : orderEnterListeners) listener.onOrderEnter(order);
        }
    }

    public void addOrderEnterListener(OrderEnterListener listener) {
        orderEnterListeners.add(listener);
    }

    public void addOrderLeaveListener(OrderLeaveListener listener) {
        orderLeaveListeners.add(listener);
    }

    private void removeOrder(String orderId) {
        NOrderInfo order = getOrder(orderId);
        if (order == null) return;
        servingOrders.remove(order);
        // The check is by reference. It matches because updateCurrentOrder stores the same
        // instance in the list and as current.
        if (currentOrder == order) currentOrder = null;
        // Leave listeners run after removal, so getOrder for that id already returns null.
        for (OrderLeaveListener listener : orderLeaveListeners) listener.onOrderLeave(order);
    }

    public NOrderInfo getOrder(String orderId) {
        for (NOrderInfo order : servingOrders) {
            // Returns the first order whose id equals orderId; a null or unknown id gives null.
            if (order.mOrderId != null && order.mOrderId.equals(orderId)) return order;
        }
        return null;
    }

    public void updateRecordStatus(String orderId, int recordStatus) {
        NOrderInfo order = getOrder(orderId);
        if (order != null) order.mRecordStatus = recordStatus;
    }
}
