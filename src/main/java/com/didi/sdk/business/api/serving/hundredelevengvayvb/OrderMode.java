/*
 * Int constants 0, 1 and 2 for an order mode value.
 */
package com.didi.sdk.business.api.serving.hundredelevengvayvb;

public interface OrderMode {
    int VALUE_1 = 1;

    int VALUE_2 = 2;

    int VALUE_0 = 0;
}
