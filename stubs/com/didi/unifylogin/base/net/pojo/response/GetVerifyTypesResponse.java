// Stand-in for the login SDK (com.didi.unifylogin): the verify types a user may choose from.
package com.didi.unifylogin.base.net.pojo.response;

import java.util.List;

public class GetVerifyTypesResponse extends BaseResponse {
    public List<Data> data;

    public static class Data {
        public int type;
        public String name;
    }
}
