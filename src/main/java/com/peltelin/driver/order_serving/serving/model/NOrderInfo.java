/*
 * Mutable order record shared by reference through the order cache. Its public fields are written
 * in place by push handlers and read by the serving pages.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.business.api.serving.ServingOrderManager;

/** A serving order as the order cache keeps it. */
public class NOrderInfo implements ServingOrderManager.ServingOrder {
    /** {@link #mStatus} while the driver is on the way to pick the passenger up. */
    public static final int STATUS_PICKING_UP = 1;

    public String mOrderId;
    public String travelId;
    public int mStatus;
    public int mRecordStatus;
    public String mFromName;
    public double mFromLat;
    public double mFromLng;
    public double mToLat;
    public double mToLng;

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    /** An order is valid once it has an id. */
    @Override
    public boolean isValid() {
        // An empty id is as invalid as a null one.
        return mOrderId != null && !mOrderId.isEmpty();
    }

    public boolean isPickingUp() {
        return mStatus == STATUS_PICKING_UP;
    }
}
