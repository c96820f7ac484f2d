// Stand-in for the login SDK (com.didi.unifylogin): the reply to a code request.
package com.didi.unifylogin.base.net.pojo.response;

public class CodeMtResponse extends BaseResponse {
    public int code_type;
    public String prompt;
    public boolean voiceSupport;
}
