// Stand-in for the login SDK (com.didi.unifylogin): a passport reply, errno 0 on success.
package com.didi.unifylogin.base.net.pojo.response;

public class BaseResponse {
    public int errno;
    public String error;
}
