// Stand-in for the login SDK (com.didi.unifylogin): the reply handler of a passport call, for the screen that made it.
package com.didi.unifylogin.utils.hundredelevenkhtbi;

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;

public abstract class LoginServiceCallback<T> {
    protected final ILoginBaseFragment view;

    public LoginServiceCallback(ILoginBaseFragment view) {
        this.view = view;
    }

    /** Handles the reply; false when it is not a success. */
    public abstract boolean handleResponse(T response);
}
