/*
 * Collects shared string keys and integer codes as constants. Interface fields are implicitly
 * public, static and final, so any class can read them by name or implement the interface to use
 * them unqualified.
 */
package com.peltelin.driver.util;

public interface DriverConstants {

    /**
     * These are compile-time constants, so their values are copied into each class that uses them,
     * and changing one means rebuilding those classes.
     */
    String msgPay = "msg_pay";
    String paramPayStatus = "params_pay_status";
    String paramPayTypeText = "params_pay_type_txt";
    String paramTravelId = "params_travel_id";
    String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";
    String paramRunningOrderResult = "param_running_order_result";

    String msgActionAnnounce = "msg_action_announce";
    String paramMsg = "params_msg";
    String actionRunningOrderResult = "action_running_order_result";

    String paramEndChargeResponse = "params_end_charge_response";

    String paramNewOrder = "params_new_order";
    String paramGopickNewOrder = "params_gopick_new_order";
    String paramOrderType = "params_order_type";
    String paramOid = "params_oid";
    String paramOids = "params_oids";
    String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";
    String paramScene = "params_scene";

    String udacheDevFile = "udache_dev.txt";

    /**
     * These hold setting key names as strings, not the addresses or URLs themselves.
     */
    String pushIp = "push_ip";
    String pushPort = "push_port";
    String apiUrl = "api_url";
    String apiV2Url = "api_v2_url";
    String apiV2OtherUrl = "api_v2_other_url";
    String servStandardUrl = "serv_standard_url";
    String feeDetailUrl = "fee_detail_url";
    String passportUrl = "passport_url";

    String emptyString = "";

    String paramCollectInfo = "param_collect_info";

    String showDialogCard = "show_dialog_card";
    String paramTts = "params_tts";
    int stateOff = 0;

    int valueMinusOne = -1;


    /**
     * Declares two separate constants in one statement, both equal to one.
     */
    int value1a = 0x1, value1b = 0x1  ;
    int value3 = 0x3  ;
    int value10 = 0xa  ;
    int value100 = 0x64  ;

    int value258 = 258;
    int runningCode = 283;
    int value260 = 260 ;
    int value276 = 276;

    int value280 = 280;
    /**
     * The sum 256 + 56 is folded at compile time to 312, so it is still a constant expression.
     */
    int value312 = 256 + 56 ;
    int value1h = 213 + 100 ;
    int value450 = 450;

}
