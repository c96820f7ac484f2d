package com.didi.sdk.business.api.serving.hundredelevengvayvb;

/**
 * Int constants for order states; the values are not contiguous and include 2011.
 */
public interface OrderState {
    int STATE_12 = 12;
    int STATE_2 = 2;
    int STATE_4 = 4;
    int STATE_1 = 1;
    int STATE_5 = 5;
    int STATE_7 = 7;
    int STATE_8 = 8;
    int STATE_11 = 11;
    int STATE_2011 = 2011;
}
