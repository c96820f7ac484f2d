/*
 * Runs an SMS multi-factor check: requestSms asks the server to send a code, and nextOperate
 * submits what the user typed. Both build their request from the shared messenger's token, phone
 * and related values plus the app ID from LoginConfig. The server reply goes to a
 * LoginServiceCallback bound to the view. A good send stores the code type, prompt and voice
 * support on the messenger and starts the countdown. A good verify closes the screen with
 * RESULT_OK, and error codes that no branch handles close it with RESULT_CANCELED.
 */
package com.didi.unifylogin.hundredelevenyiobsancc

import android.app.Activity
import android.content.Context
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.api.LoginApi
import com.didi.unifylogin.base.model.LoginModel
import com.didi.unifylogin.base.net.pojo.request.CommonVerifyParam
import com.didi.unifylogin.base.net.pojo.request.MfaCodeMtParam
import com.didi.unifylogin.base.net.pojo.response.BaseResponse
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse
import com.didi.unifylogin.hundredelevenhzsckbt.LoginConfig
import com.didi.unifylogin.utils.EventTracker
import com.didi.unifylogin.utils.LoginUtils
import com.didi.unifylogin.utils.hundredelevenkhtbi.LoginServiceCallback
import com.didi.unifylogin.view.hundredelevengvayvb.IVerifyCodeView

class MultiFactorPresenter(view: IVerifyCodeView, context: Context) : BaseCodePresenter(view, context) {

    override fun nextOperate() {
        this.view.showLoading(this.context.getString(R.string.login_unify_code_verifying))
        // Stores the typed code on the messenger before the request so it is kept along with the
        // token and phone; the request reads the same value from the view again.
        messenger.setVerifyCode(view.getVerifyCode())
        val param = CommonVerifyParam(this.context, this.messenger.getToken())
        param.setAppId(LoginConfig.getInstance().getAppId())
        param.setCountryCode(this.messenger.getCountryCode())
        param.setPhone(this.messenger.getPhone())
        param.setVerifyCode(this.view.getVerifyCode())
        LoginModel.getInstance(this.context).verifyCode(param, object : LoginServiceCallback<BaseResponse>(this.view) {
            override fun handleResponse(response: BaseResponse): Boolean {
                // Every reply is tracked with its errno, including 0, before any branch runs.
                EventTracker("pub_passport_mfa_sms_result_sw").put("error", response.errno).send()
                when (response.errno) {
                    0 -> {
                        (view as IVerifyCodeView).showToast(R.string.login_unify_verify_success)
                        (view as IVerifyCodeView).finishWithResult(Activity.RESULT_OK)
                        // Handled branches return true, and only the fallback branch returns
                        // false.
                        return true
                    }
                    // Show the server's message and clear the input so the user can retry
                    41073 -> {
                        (view as IVerifyCodeView).showErrorMessage(response.error)
                        (view as IVerifyCodeView).clearInput()
                        return true
                    }
                    else -> {
                        (view as IVerifyCodeView).finishWithResult(Activity.RESULT_CANCELED)
                        return false
                    }
                }
            }
        })
    }

    /**
     * Left empty, so a "code not received" action does nothing in this flow.
     */
    override fun notReceiveCode() {
    }

    override fun requestSms(codeType: Int) {
        val param = MfaCodeMtParam(this.context, this.messenger.getToken())
        param.setType(0)
        param.setAppId(LoginConfig.getInstance().getAppId())
        param.setPhone(this.messenger.getPhone())
        // Exactly one of the two fields is set, and both come from the messenger's secure token,
        // either encrypted through LoginUtils or passed as is.
        if (LoginApi.isPhoneEncrypted()) {
            param.setEncryptedPhone(LoginUtils.encrypt(this.context, this.messenger.getSecureToken()))
        } else {
            param.setSecureToken(this.messenger.getSecureToken())
        }
        LoginModel.getInstance(this.context).sendMfaCode(param, object : LoginServiceCallback<CodeMtResponse>(this.view) {
            override fun handleResponse(response: CodeMtResponse): Boolean {
                if (response.errno == 0) {
                    // The code type and messenger fields are saved before the countdown starts, so
                    // later steps can read them.
                    saveCodeType(response.code_type)
                    messenger.setPrompt(response.prompt)
                    messenger.setVoiceSupport(response.voiceSupport)
                    (view as IVerifyCodeView).startCountdown()
                    (view as IVerifyCodeView).showToast(R.string.login_unify_send_sms_code_success)
                    return true
                } else {
                    (view as IVerifyCodeView).finishWithResult(Activity.RESULT_CANCELED)
                    return false
                }
            }
        })
    }

}
