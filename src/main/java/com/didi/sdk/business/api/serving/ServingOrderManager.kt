/*
 * Holds three pieces of shared state: the current serving order in OrderStore, the order-page
 * flag, and the resume callback. ServingManager derives isServing from the store.
 */
package com.didi.sdk.business.api.serving

/** The driver's current serving order, whether its page is showing, and who resumes serving it. */
object ServingOrderManager {

    /** What the order store needs of an order. */
    interface ServingOrder {
        fun getOrderId(): String
        fun isValid(): Boolean
    }

    class OrderStore {
        /**
         * Volatile, so a set on one thread is seen by readers on others; the store makes no id or
         * validity checks.
         */
        @Volatile
        private var order: ServingOrder? = null

        fun get(): ServingOrder? = order

        fun set(order: ServingOrder?) {
            this.order = order
        }
    }

    fun interface ServingCallback {
        fun onServingOrder(orderId: String)
    }

    private val orderStore = OrderStore()

    @Volatile
    private var orderPageShowing = false

    /**
     * Starts as a no-op, so getServingCallback never returns null before one is set.
     */
    private var servingCallback = ServingCallback { }

    @JvmStatic
    fun getInstance(): ServingOrderManager = this

    fun getOrderStore(): OrderStore = orderStore

    fun isOrderPageShowing(): Boolean = orderPageShowing

    fun setOrderPageShowing(showing: Boolean) {
        orderPageShowing = showing
    }

    fun getServingCallback(): ServingCallback = servingCallback

    fun setServingCallback(callback: ServingCallback) {
        servingCallback = callback
    }
}
