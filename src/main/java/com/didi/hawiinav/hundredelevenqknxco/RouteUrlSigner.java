package com.didi.hawiinav.hundredelevenqknxco;

import com.didi.hawiinav.http.SignUtil;
import com.didi.hawiinav.outer.model.RouteConfig;
import com.didi.map.alpha.adapt.MapUtil;
import com.didi.map.constant.HostConstant;
import com.didi.map.request.BaseRequest;

public class RouteUrlSigner extends BaseRequest {
   public RouteConfig routeConfig;

   public String sign(String url) {
      // A url is signed only with encryption on; a null url is returned unchanged.
      if (url != null && HostConstant.ISENCRYPT) {
         // Signature over method, route server, url and user agent
         StringBuffer sb = new StringBuffer();
         sb.append("GET");
         sb.append("\n");
         sb.append(HostConstant.getROUTE_SERVER());
         sb.append("\n");
         sb.append(url);
         sb.append("\n");
         // The full-width colon (U+FF1A) is part of the signed text, so changing it changes the
         // signature.
         sb.append("User-Agent\uff1a");
         sb.append(MapUtil.getUserAgent());
         sb.append("\n");
         this.signature = SignUtil.sign(sb.toString().getBytes());
         url = "?token=YOUR_TOKEN&q=test&strategy=2&fm=1";
      }

      return url;
   }
}
