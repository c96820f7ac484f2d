/*
 * Groups string constants for order events: Params holds the keys for event data and Actions holds
 * the event names. Both are plain interface constants, so a sender and a receiver match only when
 * the strings are exactly equal.
 */
package com.didi.sdk.business.api.serving.hundredelevengvayvb;

public interface Serving {

    interface OrderEvent {

        /**
         * The keys follow no single pattern: some begin with params_, others do not, and one is
         * camelCase.
         */
        interface Params {
            String PARAM_OID = "params_oid";
            String PARAM_PAY_STATUS = "params_pay_status";
            String PARAM_TRAVEL_ID = "params_travel_id";
            String PARAM_ORDER_PASSENGER_ID = "order_passenger_id";
            String PARAM_O_STATE = "o_state";
            String PARAM_DATA = "params_data";
            String PARAM_IM_PRODUCT_ID = "im_product_id";
            String PARAM_IS_ORDER_PRE_FINISHED = "isOrderPreFinished";
            String PARAM_ORDER_BUSINESS_ID = "order_business_id";
        }

        interface Actions {
            /**
             * Unlike the other actions this value is upper case, and comparisons are
             * case-sensitive.
             */
            String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
            String ACTION_ORDER_CANCEL_BY_PASSENGER = "action_order_cancel_by_passenger";
            String ACTION_ORDER_FINISH_SUCCESS = "action_order_finish_success";
            String ACTION_ORDER_CANCELED_BY_DRIVER = "action_order_canceled_by_driver";
            String ACTION_ORDER_STATUS_CHANGED = "action_order_status_changed";
            String ACTION_ORDER_CHANGE_ROUTE = "action_order_change_route";
            String ACTION_ORDER_STATUS_ERROR = "action_order_status_error";
            String ACTION_ORDER_SERVING_ACTIVITY_FINISHED = "action_order_serving_activity_finished";
        }
    }

}
