// Stand-in for the login SDK (com.didi.unifylogin): the base of its presenters.
package com.didi.unifylogin.base.presenter;

public interface ILoginBasePresenter {
}
