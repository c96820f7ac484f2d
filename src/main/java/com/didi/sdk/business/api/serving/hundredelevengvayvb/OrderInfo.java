/*
 * Describes an order as read by the IM and order services at once, adding route points, driver,
 * payment and many state flags. getOrderStatus and getOrderType are declared again with @Override,
 * so they must match the parent contracts.
 */
package com.didi.sdk.business.api.serving.hundredelevengvayvb;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

public interface OrderInfo extends IMServiceProvider.IMOrder, OrderServiceProvider.Order {
    int VALUE_1 = 1;
    int VALUE_0 = 0;
    /**
     * Equal to VALUE_1, so the two cannot be told apart in comparisons.
     */
    int VALUE_ONE = 1;

    String getOrderId();

    @Override
    int getOrderStatus();

    @Override
    int getOrderType();

    int getServiceType();

    MapServiceProvider.Poi getStartPoi();

    MapServiceProvider.Poi getEndPoi();

    /**
     * Intermediate stops between the start and end points.
     */
    List<MapServiceProvider.Poi> getWaypoints();

    String getDriverName();

    boolean isCancelable();

    String getRemark();

    int getPayType();

    boolean isPaid();

    boolean isTipped();

    boolean isRated();

    boolean isInvoiceRequired();

    boolean isInvoiceIssued();

    boolean isRouteChanged();

    boolean isHighlighted();

    boolean isDestinationSet();

    boolean isChargeable();

    boolean isDispatching();

    boolean isDriverArrived();

    boolean isSurgeActive();

    boolean isFinished();

    boolean isCancelled();

    boolean isEditable();

    boolean isCarpool();

    boolean isNewUser();

    boolean isReserved();

    boolean isShared();
}
