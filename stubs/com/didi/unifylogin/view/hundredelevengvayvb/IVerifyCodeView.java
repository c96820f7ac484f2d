// Stand-in for the login SDK (com.didi.unifylogin): the verify-code screen.
package com.didi.unifylogin.view.hundredelevengvayvb;

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;

public interface IVerifyCodeView extends ILoginBaseFragment {
    void showLoading(String text);

    String getVerifyCode();

    void showToast(int resId);

    void finishWithResult(int resultCode);

    void showErrorMessage(String message);

    void clearInput();

    void startCountdown();
}
