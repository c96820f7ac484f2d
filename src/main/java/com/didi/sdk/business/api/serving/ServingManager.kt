/*
 * isServing is true only when the order store holds an order whose isValid returns true; an empty
 * store gives false.
 */
package com.didi.sdk.business.api.serving

/** Whether the driver is serving: the same state as [ServingOrderManager]'s order store. */
object ServingManager {

    @JvmStatic
    fun getInstance(): ServingManager = this

    fun isServing(): Boolean = ServingOrderManager.getOrderStore().get()?.isValid() == true
}
