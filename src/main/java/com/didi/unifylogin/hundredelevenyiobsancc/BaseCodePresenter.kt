/*
 * Shared base for the verify-code presenters: subclasses check a typed code, handle a code that
 * did not arrive and request new ones, and saveCodeType records the chosen code type in the
 * screen's messenger.
 */
package com.didi.unifylogin.hundredelevenyiobsancc

import android.content.Context
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.view.hundredelevengvayvb.IVerifyCodeView

/**
 * Base of the verify-code steps: the screen, its context and the login state the screen carries.
 */
abstract class BaseCodePresenter(protected val view: IVerifyCodeView, protected val context: Context) {

    protected val messenger: FragmentMessenger = view.getMessenger()

    /** Checks the code the user typed. */
    abstract fun nextOperate()

    abstract fun notReceiveCode()

    /** Asks for a code to be sent. */
    abstract fun requestSms(codeType: Int)

    protected fun saveCodeType(codeType: Int) {
        messenger.setCodeType(codeType)
    }
}
