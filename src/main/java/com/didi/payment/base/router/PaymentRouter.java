/*
 * Navigation contract: finish with a result code, or open a native page, web or H5 page, deep link
 * or native dialog with a data map.
 */
package com.didi.payment.base.router;

import java.util.Map;

public interface PaymentRouter {


    void finishWithCode(int route_finish_code);

    void openNativePage(String uri, Map<String, Object> data);

    void openWebPage(String url, Map<String, Object> data);


    void openDeepLink(String deepLink, Map<String, Object> data);

    void openH5Page(String resId, Map<String, Object> data);

    void openNativeDialog(String uri, Map<String, Object> params);


}
