package com.peltelin.driver.order_serving.serving.model;

/** A serving order as the order cache keeps it. */
public class NOrderInfo {
    /** {@link #mStatus} while the driver is on the way to pick the passenger up. */
    public static final int STATUS_PICKING_UP = 1;

    public String mOrderId;
    public String travelId;
    public int mStatus;
    public int mRecordStatus;
    public String mFromName;
    public double mFromLat;
    public double mFromLng;

    public boolean isPickingUp() {
        return mStatus == STATUS_PICKING_UP;
    }
}
