/*
 * Gathers string keys, string literal values, int codes and one Charset as static final fields on
 * a class that cannot be instantiated, so every member is reached as Constant.NAME and nothing
 * changes after class initialization. All fields except utf8Charset are compile-time constants,
 * which javac copies into each class that reads them, so a changed value reaches a caller only
 * when that caller is recompiled. Several names share one value, for example four pairs of keys
 * and the codes 0, 1, 1000 and -1, so a value alone cannot tell which name a caller used.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

public class Constant {

    /**
     * KEY_RESULT and KEY_RESPONSE_RESULT are both "result", so in any string-keyed container, such
     * as a Bundle or a JSON object, writing under one name replaces what was written under the
     * other.
     */
    public static final String KEY_RESULT = "result";
    public static final String KEY_RESPONSE_RESULT = "result";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    /**
     * KEY_PHONE_NUMBER and KEY_USER_PHONE_NUMBER are the same "phoneNumber" key, so a container
     * holds only one value under both names.
     */
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    public static final String KEY_USER_PHONE_NUMBER = "phoneNumber";
    /**
     * Same string as KEY_INTERFACE_ID further down; either name reads and writes one entry.
     */
    public static final String KEY_REQUEST_INTERFACE_ID = "interfaceId";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_ERROR_DESC = "errorDesc";
    public static final String KEY_VERIFY_MSG = "verifyMsg";
    public static final String KEY_VERIFY_STATUS = "verifyStatus";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_HOST_HASH = "hostHash";
    public static final String KEY_SESSION_KEY = "sessionKey";
    /**
     * A suffix rather than a whole key: the leading underscore lets it be appended to another
     * name, so "pin" + KEY_KEYBOARD_SUFFIX gives "pin_keyboard".
     */
    public static final String KEY_KEYBOARD_SUFFIX = "_keyboard";
    public static final String KEY_CALLBACK = "callback";
    public static final String KEY_CALLBACK_FLAG = "callbackFlag";
    public static final String KEY_PROGRESS_CALLBACK_FLAG = "progressCallbackFlag";
    public static final String KEY_INNER_INTERFACE_FLAG = "innerInterfaceFlag";
    public static final String KEY_INFO = "info";
    public static final String KEY_SIGNATURE = "signature";
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    public static final String KEY_TITLE = "title";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_TITLE_HEIGHT = "titleHeight";
    public static final String KEY_ROW = "row";
    public static final String KEY_COL = "col";
    /**
     * Each padding group gives the four sides separate keys. Lookups use the quoted string, so a
     * constant can be renamed without effect, but changing any quoted value changes which entry is
     * read or written.
     */
    public static final String KEY_OUT_PADDING_LEFT = "outPaddingLeft";
    public static final String KEY_OUT_PADDING_TOP = "outPaddingTop";
    public static final String KEY_OUT_PADDING_RIGHT = "outPaddingRight";
    public static final String KEY_OUT_PADDING_BOTTOM = "outPaddingBottom";
    public static final String KEY_INNER_PADDING_LEFT = "innerPaddingLeft";
    public static final String KEY_INNER_PADDING_TOP = "innerPaadingTop";
    public static final String KEY_INNER_PADDING_RIGHT = "innerPaddingRight";
    public static final String KEY_INNER_PADDING_BOTTOM = "innerPaddingBottom";
    public static final String KEY_CONFIRM_BTN_OUT_PADDING_RIGHT = "confirmBtnOutPaddingRight";
    public static final String KEY_CONFIRM_BTN_WIDTH = "confirmBtnWidth";
    public static final String KEY_CONFIRM_BTN_HEIGHT = "confirmBtnHeight";
    public static final String KEY_START_X = "startX";
    public static final String KEY_START_Y = "startY";
    public static final String KEY_IS_DEFAULT_POSITION = "isDefaultPosition";
    public static final String KEY_NUM_SIZE = "numSize";
    public static final String KEY_IS_AUDIO = "isAudio";
    public static final String KEY_IS_VIBRATE = "isVibrate";
    public static final String KEY_ENABLE_OK_BTN = "enableOKBtn";
    public static final String KEY_DONE_RIGHT = "doneRight";
    public static final String KEY_SECURE_WIDTH = "secureWidth";
    public static final String KEY_SECURE_HEIGHT = "secureHeight";
    public static final String KEY_TITLE_DRAWABLE_PADDING = "titleDrawablePadding";
    public static final String KEY_TITLE_COLOR = "titleColor";
    public static final String KEY_TITLE_SIZE = "titleSize";
    public static final String KEY_NUMBER_KEY_COLOR = "numberKeyColor";
    public static final String KEY_TITLE_FONT = "titleFont";
    public static final String KEY_ENABLE_LIGHT_STATUS_BAR = "enableLightStatusBar";
    public static final String KEY_ENABLE_DISMISS_ON_OUTSIDE_TOUCH = "enableDismissOnOutsideTouch";
    public static final String KEY_ENABLE_DISMISS_ON_CONFIRM_CLICK = "enableDismissOnConfirmClick";
    /**
     * The keyboard, title, done, del and num backgrounds each have three keys here and below, a
     * bitmap, a color and a nine-patch one; they are distinct strings, so all three can be set for
     * one element at the same time.
     */
    public static final String KEY_KEYBOARD_BG_BITMAP = "keyboardBgBitmap";
    public static final String KEY_TITLE_BG_BITMAP = "titleBgBitmap";
    public static final String KEY_TITLE_ICON_BITMAP = "titleIconBitmap";
    public static final String KEY_TITLE_DROP_BITMAP = "titleDropBitmap";
    public static final String KEY_DONE_FORE_BITMAP = "doneForeBitmap";
    public static final String KEY_DONE_BG_BITMAP = "doneBgBitmap";
    public static final String KEY_DEL_FORE_BITMAP = "delForeBitmap";
    public static final String KEY_DEL_BG_BITMAP = "delBgBitmap";
    public static final String KEY_NUM_BG_BITMAP = "numBgBitmap";
    public static final String KEY_NUM_FORE_BITMAPS = "numForeBitmaps";
    public static final String KEY_KEYBOARD_BG_COLOR = "keyboardBgColor";
    public static final String KEY_TITLE_BG_COLOR = "titleBgColor";
    public static final String KEY_DONE_BG_COLOR = "doneBgColor";
    public static final String KEY_DEL_BG_COLOR = "delBgColor";
    public static final String KEY_NUM_BG_COLOR = "numBgColor";
    public static final String KEY_KEYBOARD_BG_NINE_PATCH = "keyboardBgNinePatch";
    public static final String KEY_DEL_BG_NINE_PATCH = "delBgNinePatch";
    public static final String KEY_DONE_BG_NINE_PATCH = "doneBgNinePatch";
    public static final String KEY_NUM_BG_NINE_PATCH = "numBgNinePatch";
    public static final String KEY_TITLE_BG_NINE_PATCH = "titleBgNinePatch";
    public static final String KEY_SE_ID = "seId";
    /**
     * "_cardListStatus" is the leading part of "_cardListStatusNew", so an endsWith test keeps the
     * two kinds of key apart, while contains or indexOf on the shorter suffix also matches keys
     * built with the longer one.
     */
    public static final String KEY_CARD_LIST_STATUS_SUFFIX = "_cardListStatus";
    public static final String KEY_CARD_LIST_STATUS_NEW_SUFFIX = "_cardListStatusNew";
    public static final String KEY_ENCRYPT_DATA = "encryptData";
    public static final String KEY_APP_AID = "appAid";
    public static final String KEY_IS_QR_CARD = "isQRCard";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_APP_NAME = "appName";
    public static final String KEY_APP_ICON = "appIcon";
    public static final String KEY_LAST_DIGITS = "lastDigits";
    public static final String KEY_MPAN_STATUS = "mpanStatus";
    public static final String KEY_MPAN_ID = "mpanId";
    public static final String KEY_ISSUER_NAME = "issuerName";
    public static final String KEY_MPAN = "mpan";
    public static final String KEY_CARD_TYPE = "cardType";
    public static final String KEY_OP_STATUS = "opStatus";
    public static final String KEY_QUOTA = "quota";
    public static final String KEY_CALL_CENTER_NUMBER = "callCenterNumber";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_WEBSITE = "website";
    public static final String KEY_APK_ICON = "apkIcon";
    public static final String KEY_APK_NAME = "apkName";
    public static final String KEY_APK_PACKAGE_NAME = "apkPackageName";
    public static final String KEY_APK_DOWNLOAD_URL = "apkDownloadUrl";
    public static final String KEY_APK_SIGN = "apkSign";
    public static final String KEY_CARD_CAPABILITY = "cardCapability";
    public static final String KEY_TOKEN_ID = "tokenId";
    public static final String KEY_TAG = "tag";
    public static final String KEY_VENDOR_PAY_NAME = "vendorPayName";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "vendorPayAliasType";
    public static final String KEY_VENDOR_PAY_STATUS = "vendorPayStatus";
    public static final String KEY_VENDOR_PAY_STATUS_FOR_BANK_APP = "vendorPayStatusForBankApp";
    public static final String KEY_CARD_NUMBER = "cardNumber";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String KEY_ACCOUNT_STATUS = "accountStatus";
    public static final String KEY_UNSUPPORTED_DESC = "unsupportedDesc";
    public static final String KEY_GUIDE_TYPE = "guideType";
    public static final String KEY_NFC_STATUS = "nfcStatus";
    public static final String KEY_GET_CARD_INFO_CHANNELS = "getCardInfoChannels";
    public static final String KEY_LOGIN_STATUS = "loginStatus";
    public static final String KEY_PASSWORD_FOR_PAY_STATUS = "passwordForPayStatus";
    public static final String KEY_PAY_WITH_NFC_STATUS = "payWithNFCStatus";
    public static final String KEY_ORDER_NUMBER = "orderNumber";
    public static final String KEY_MERCHANT_NAME = "merchantName";
    public static final String KEY_MERCHANT_ID = "merchantId";
    public static final String KEY_ORDER_AMOUNT = "orderAmount";
    public static final String KEY_DISCOUNT_AMOUNT = "discountAmount";
    public static final String KEY_PAY_AMOUNT = "payAmount";
    public static final String KEY_SIGNED_DATA = "signedData";
    public static final String KEY_SIGN_KEY_INDEX = "signKeyIndex";
    public static final String KEY_CURRENCY_CODE = "currencyCode";
    public static final String KEY_MAC = "mac";
    public static final String KEY_MAC_KEY_INDEX = "macKeyIndex";
    public static final String KEY_ICC_DATA = "iccData";
    public static final String KEY_VERIFY_METHOD = "verifyMethod";
    public static final String KEY_SECRET_KEY = "secretKey";
    public static final String KEY_EXTRA_INFO = "extraInfo";
    public static final String KEY_SUPPORT_CARD_ATTR = "supportCardAttr";
    public static final String KEY_ISSUER_ID = "issuerId";
    public static final String KEY_CARD_STATUS = "cardStatus";
    public static final String KEY_DPAN = "dpan";
    public static final String KEY_FPAN = "fpan";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    public static final String KEY_CARD_INFO = "cardInfo";
    public static final String KEY_IS_START_IN_FOREGROUND = "isStartInForeground";
    /**
     * String values, not ints: VALUE_01 equals TYPE_01, and values taken from a parcel or parsed
     * text are separate String objects, so they match these only through equals, not ==.
     */
    public static final String VALUE_01 = "01";
    public static final String VALUE_00 = "00";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    public static final String KEY_TRANS_ID = "transId";
    public static final String KEY_TRANS_TYPE = "transType";
    public static final String KEY_TRANS_DATE = "transDate";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_ORDER_NO = "orderNo";
    public static final String KEY_MESSAGE_ID = "messageId";
    public static final String KEY_MESSAGE_DATE = "messageDate";
    public static final String KEY_EXPIRATION_DATE = "expirationDate";
    public static final String KEY_MESSAGE_PRIORITY = "messagePriority";
    public static final String KEY_WINDOW_SIZE = "windowSize";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_QUERY_ID = "queryId";
    public static final String KEY_LABEL = "label";
    public static final String KEY_VALUE = "value";
    public static final String KEY_AVAILABLE = "available";
    /**
     * Unlike the camel-case keys around them, these two use an underscore; keys are matched
     * exactly and case-sensitively, so "relValue" would not find this entry.
     */
    public static final String KEY_REL_VALUE = "rel_value";
    public static final String KEY_DISCOUNT_VALUE = "discount_value";
    public static final String KEY_PROMOTION_ID = "promotionId";
    public static final String KEY_PARAMS = "params";
    public static final String KEY_OTP_EXPIRATION_DATE = "otpExpirationDate";
    public static final String KEY_USER_NAME = "userName";
    /**
     * Same "merchantId" string as KEY_MERCHANT_ID, so values written under either name share one
     * entry.
     */
    public static final String KEY_USER_MERCHANT_ID = "merchantId";
    public static final String KEY_WALLET_PHONE_NO = "walletPhoneNo";
    public static final String KEY_SIM_NUM = "simNum";
    public static final String KEY_SIM_NO = "simNo";
    public static final String KEY_SIM_NO2 = "simNo2";
    public static final String KEY_ROOT_FLAG = "rootFlag";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_SCENE = "scene";
    public static final String KEY_USER_REAL_NAME = "userRealName";
    public static final String KEY_USER_ID_CARD = "userIDCard";
    public static final String KEY_ACTION_TYPE = "actionType";
    /**
     * FLAG_0 equals STATUS_0 and FLAG_1 equals STATUS_1; all four are one-character Strings, so an
     * int 1 must become "1" through String.valueOf(1) before it compares equal.
     */
    public static final String FLAG_0 = "0";
    public static final String FLAG_1 = "1";
    public static final String STATUS_1 = "1";
    public static final String STATUS_0 = "0";
    /**
     * A prefix with a trailing underscore, so KEY_PASSWORD_KEYBOARD_PREFIX + 2 yields
     * "passwordKeyBoard_2"; any key matched against it must keep the same capitals.
     */
    public static final String KEY_PASSWORD_KEYBOARD_PREFIX = "passwordKeyBoard_";
    /**
     * Resolved once during class initialization; forName ignores case for "utf-8", and UTF-8 is a
     * charset every Java platform must provide, so this lookup does not throw. As a method result
     * it is not a compile-time constant and is read at run time rather than copied into callers.
     */
    public static final Charset utf8Charset = Charset.forName("utf-8");
    /**
     * Int codes from different groups overlap: RESULT_CODE_0, CODE_0, STATE_0, ACTION_TYPE_0,
     * BUTTON_TYPE_0 and TYPE_0 are all 0, so one switch cannot use two of them as case labels,
     * because javac rejects duplicate case values.
     */
    public static final int RESULT_CODE_0 = 0;
    public static final int RESULT_CODE_MINUS_1 = -1;
    public static final int RESULT_CODE_1000 = 1000;
    /**
     * CODE_0 to CODE_19 run without gaps, then jump to 111 and to 1000 through 1004; a range test
     * such as code <= CODE_19 therefore excludes CODE_111 and the 1000s.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;
    public static final int CODE_11 = 11;
    public static final int CODE_12 = 12;
    public static final int CODE_13 = 13;
    public static final int CODE_14 = 14;
    public static final int CODE_15 = 15;
    public static final int CODE_16 = 16;
    public static final int CODE_17 = 17;
    public static final int CODE_18 = 18;
    public static final int CODE_19 = 19;
    public static final int CODE_111 = 111;
    /**
     * CODE_1000 matches RESULT_CODE_1000 and KEYBOARD_CODE_1000, and CODE_1001 matches
     * KEYBOARD_CODE_1001, so a value of 1000 alone does not show which of these names produced it.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1004 = 1004;
    /**
     * Every ERROR_CODE_ value is negative while every CODE_ value is zero or positive, so the two
     * groups never collide; -1 is also RESULT_CODE_MINUS_1 and STATUS_CODE_MINUS_1.
     */
    public static final int ERROR_CODE_MINUS_1 = -1;
    public static final int ERROR_CODE_MINUS_2 = -2;
    public static final int ERROR_CODE_MINUS_3 = -3;
    public static final int ERROR_CODE_MINUS_4 = -4;
    public static final int ERROR_CODE_MINUS_5 = -5;
    public static final int ERROR_CODE_MINUS_6 = -6;
    public static final int ERROR_CODE_MINUS_7 = -7;
    public static final int ERROR_CODE_MINUS_8 = -8;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    /**
     * The ACTION_TYPE_ fields sit between STATE_0 and STATE_1, but declaration order does not
     * change constant values; STATE_0 through STATE_4 still form the run 0 to 4.
     */
    public static final int STATE_0 = 0;
    public static final int ACTION_TYPE_0 = 0;
    public static final int ACTION_TYPE_1 = 1;
    public static final int ACTION_TYPE_2 = 2;
    public static final int STATE_1 = 1;
    public static final int STATE_2 = 2;
    public static final int STATE_3 = 3;
    public static final int STATE_4 = 4;
    public static final int KEYBOARD_CODE_1000 = 1000;
    public static final int KEYBOARD_CODE_1001 = 1001;
    public static final int KEYBOARD_SIZE_245 = 245;
    public static final int KEYBOARD_SIZE_3 = 3;
    public static final int KEYBOARD_SIZE_12 = 12;
    public static final int KEYBOARD_SIZE_6 = 6;
    public static final int KEYBOARD_COUNT_3 = 3;
    public static final int KEYBOARD_COUNT_10 = 10;
    public static final int KEYBOARD_COUNT_20 = 20;
    /**
     * The button labels are case-sensitive Strings, "OK" and "Del", while BUTTON_TYPE_0 to
     * BUTTON_TYPE_3 are the ints 0 to 3 and share values with the other zero-based groups.
     */
    public static final String BUTTON_OK = "OK";
    public static final String BUTTON_DEL = "Del";
    public static final int BUTTON_TYPE_0 = 0;
    public static final int BUTTON_TYPE_1 = 1;
    public static final int BUTTON_TYPE_2 = 2;
    public static final int BUTTON_TYPE_3 = 3;
    /**
     * TYPE_01 is the String "01" but TYPE_0 to TYPE_2 are ints: Integer.parseInt(TYPE_01) gives 1,
     * equal to TYPE_1, while "01".equals(String.valueOf(TYPE_1)) is false because valueOf(1) is
     * "1".
     */
    public static final String TYPE_01 = "01";
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    /**
     * Includes the dot, so "pay.jar".endsWith(JAR_SUFFIX) is true but
     * "payjar".endsWith(JAR_SUFFIX) is false.
     */
    public static final String JAR_SUFFIX = ".jar";
    public static final String VENDOR_XIAOMI = "Xiaomi";
    /**
     * 2000 to 2002 sit above every CODE_ value, which stops at 1004, and the fourth member, -1,
     * equals ERROR_CODE_MINUS_1.
     */
    public static final int STATUS_CODE_2000 = 2000;
    public static final int STATUS_CODE_2001 = 2001;
    public static final int STATUS_CODE_2002 = 2002;
    public static final int STATUS_CODE_MINUS_1 = -1;

    public static final String KEY_START_ACTIVITY = "startActivity";
    public static final String KEY_ACTIVITY_PATH = "activityPath";
    public static final String KEY_ACTIVITY_PACKAGE_NAME = "activityPackageName";
    public static final String KEY_START_ACTIVITY_FLAG = "startActivityFlag";
    /**
     * START_ACTIVITY_CODE is the int 1, equal to CODE_1 but never equals to FLAG_1, which is the
     * String "1".
     */
    public static final int START_ACTIVITY_CODE = 1;
    /**
     * Distinct strings, so values under both keys can sit in one container side by side.
     */
    public static final String KEY_SM2_ENCRYPT_SE_ID = "sm2EncryptSeId";
    public static final String KEY_RSA_ENCRYPT_SE_ID = "rsaEncryptSeId";
    public static final String TSM_CLIENT_PACKAGE = "com.miui.tsmclient";
    public static final String ALL_ZERO_ID = "0000000000000000000000";
    /**
     * Upper case, unlike the camel-case status strings below; String.equals is case-sensitive, so
     * "Debit" would not match CARD_TYPE_DEBIT.
     */
    public static final String CARD_TYPE_DEBIT = "DEBIT";
    public static final String CARD_TYPE_CREDIT = "CREDIT";
    /**
     * The status strings come in groups of two or three alternatives (enabled, setup, login, NFC,
     * guide type, account); each is matched exactly and case-sensitively, so its spelling must be
     * copied as written.
     */
    public static final String DISABLED = "disabled";
    public static final String ENABLED = "enabled";
    public static final String SETUP_INCOMPLETE = "setupInComplete";
    public static final String SETUP_COMPLETE = "setupComplete";
    public static final String NOT_LOGGED_IN = "notLoggedIn";
    public static final String LOGGED_IN = "loggedIn";
    public static final String NO_NFC = "noNfc";
    public static final String NFC_WITHOUT_SE = "nfcWithoutSE";
    public static final String NFC_WITH_SE = "nfcWithSE";
    public static final String GUIDE_TYPE_VENDOR_PAY = "guideTypeVendorPay";
    public static final String GUIDE_TYPE_UNION_PAY = "guideTypeUnionPay";
    public static final String GUIDE_TYPE_NONE = "guideTypeNone";
    public static final String ACCOUNT_ABNORMAL_OTHER_REASON = "accountAbnormalOtherReason";
    public static final String ACCOUNT_ABNORMAL_NEED_GUIDE = "accountAbnormalNeedGuide";
    public static final String ACCOUNT_NORMAL = "accountNormal";
    /**
     * VERSION_CODE_47 is an int, while the VERSION_ strings use three fixed-width, zero-padded
     * groups; with equal widths, String.compareTo ranks these five in the same order as their
     * numbers, for instance "01.00.40" after "01.00.38".
     */
    public static final int VERSION_CODE_47 = 47;
    public static final String VERSION_01_00_40 = "01.00.40";
    public static final String VERSION_01_00_38 = "01.00.38";
    public static final String VERSION_01_00_31 = "01.00.31";
    public static final String VERSION_01_00_19 = "01.00.19";
    public static final String VERSION_01_00_02 = "01.00.02";

    /**
     * Private and empty, so the class cannot be instantiated from outside; every member is static
     * and reached through the class name.
     */
    private Constant() {
    }
}
