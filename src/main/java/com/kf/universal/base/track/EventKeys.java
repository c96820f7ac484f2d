/*
 * Defines the string names used for payment analytics. Element holds event ids, which are passed
 * as the eventId of PayTracker.trackEvent. Param holds keys for the params map sent with them.
 * Most ids end in _sw for something being shown and _ck for a click, as the inline comments pair
 * them. There is no logic here; only the string values are reported, never the constant names.
 */
package com.kf.universal.base.track;

/**
 * 记录计费的埋点id和参数名
 */
public class EventKeys {

    // 事件id
    public static class Element {
        // 行程结束页，计费说明上tips
        public final static String KF_END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";
        /**
         * This is the display event for the same tips whose click id is just above.
         */
        public final static String KF_END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";

        // 行程结束页，计费说明弹层出现
        public final static String KF_END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";
        // 行程结束页，计费说明弹层关闭
        public final static String KF_END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";

        //订单悬浮球发单气泡
        public final static String KF_BUBBLE_PAYWAY_SW = "kf_bubble_payWay_sw";//曝光
        /**
         * The value keeps the mixed-case segment payWay while the constant name is upper case. The
         * value is what gets reported, so its case must stay exactly as written.
         */
        public final static String KF_BUBBLE_PAYWAY_ITEM_CK = "kf_bubble_payWay_item_ck";// 支付方式切换
        public final static String KF_BUBBLE_PAYWAY_OK_CK = "kf_bubble_payWay_ok_ck";// ok按钮点击

        // 预付气泡展示
        public final static String KF_BUBBLE_PREPAY_SW = "kf_bubble_prePay_sw";
        // 用户点击预付
        public final static String KF_BUBBLE_PREPAY_OK_CK = "kf_bubble_prePay_ok_ck";
        // 用户点击预付阅读协议
        public final static String KF_BUBBLE_PREPAY_AGREE_CK = "kf_bubble_prePay_agree_ck";
        // 小卡片曝光
        public final static String KF_BUBBLE_PREPAY_MONTHPAY_SW = "kf_bubble_prePay_monthPay_sw";
        // 用户点击支付方式
        public final static String KF_BUBBLE_PREPAY_ITEM_CK = "kf_bubble_prePay_item_ck";

        /**
         * These ids use a fin_pay_ prefix rather than the kf_ prefix used by the rest of Element.
         */
        public final static String FIN_PAY_XZYF_CASHIER_SW = "fin_pay_xzyf_cashier_sw";//收银台支付页相关曝光
        public final static String FIN_PAY_XZYF_CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck"; // 免密协议复选框点击
        public final static String FIN_PAY_XZYF_CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw"; // 协议展示
        public final static String FIN_PAY_XZYF_CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck"; // 协议点击


        //预付页
        public final static String KF_PAY_PAYIT_CK = "kf_pay_payIt_ck";// 点击支付按钮

        // 行程结束、例行询问页
        public final static String KF_PAY_PAYWAY_CK = "kf_pay_payWay_ck";// 支付方式选择
        public final static String KF_PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";// 曝光
        public final static String KF_PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";// 支付按钮点击

        public final static String KF_PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";// 特惠价点击
        public final static String KF_PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";// 特惠价曝光

        // 经济券相关
        public final static String KF_PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";// 支付页-经济券曝光
        public final static String KF_PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";// 支付页-经济券按钮点击

        // 详细账单
        public final static String KF_PAY_BILL_SW = "kf_pay_bill_sw";// 详细账单曝光
        public final static String KF_PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";//详细账单tips点击,交易未完成状态
        public final static String KF_PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";// 详细账单tips点击,交易完成状态退款提示

        public final static String KF_PAY_PAYIT_SUCCESS_SW = "kf_pay_payIt_success_sw";// 支付按钮点击跳转支付成功
        /**
         * Unlike its neighbours, this id ends in neither _sw nor _ck.
         */
        public final static String KF_PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";// 被动展开支付方式

    }

    // 参数
    public static class Param {
        // 公共参数字段
        public final static String TITLE = "title";
        /**
         * BUSINESS_ID through CARLEVEL are filled in by PayTracker.trackEvent on every event
         * whenever pay params are held. Any value a caller put under these keys is overwritten.
         */
        public final static String BUSINESS_ID = "business_id";
        public final static String ORDER_ID = "order_id";
        public final static String ORDER_STATUS = "order_status";
        /**
         * The key is carlevel with no underscore, unlike the other multi-word keys.
         */
        public final static String CARLEVEL = "carlevel";

        /**
         * PayTracker does not add the keys from here to REALNAME_NAME or later keys, except
         * SOURCE. Callers put them in the params map themselves.
         */
        public final static String TYPE = "type";
        public final static String PAY_CHANNEL = "pay_channel";
        public final static String STATUS = "status";// 支付的具体状态
        public final static String DEFAULT_CHECKBOX = "default_checkbox";// 支付方式选择页 多渠道展开的时候 默认展开的渠道

        public final static String PAY_TYPE = "pay_type";
        public final static String IS_FULL_SCREEN = "is_full_screen";
        public final static String PAY_MODEL = "pay_model";
        public final static String SKU_ID = "sku_id";
        public final static String SKU_TYPE = "sku_type";
        public final static String DETAIL_ID = "detail_id";//账单ID
        public final static String BILL_STATUS = "bill_status";//账单状态
        public final static String FEE_TIP_TYPE = "fee_tip_type";//小费类型
        public final static String AUTHORIZATION_STATUS = "authorization_status";//资质审核状态
        public final static String REALNAME_STATUS = "realname_status";//实名认证状态
        public final static String REALNAME_NAME = "realname_name";
        public final static String CONTRACT_NAME = "contract_name";//协议名称
        public final static String SCENE = "scene";//无需支付页触发场景Scene
        public final static String CASH_SHOW_STATUS = "cash_show_status";// 无需支付页填充数据加载状态

        /**
         * PayTracker also sets this key alongside the order keys, so a caller's own source value
         * is replaced whenever pay params are held.
         */
        public final static String SOURCE = "source";
    }
}
