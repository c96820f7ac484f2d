// Stand-in for the login SDK (com.didi.unifylogin): the base of its screens, holding the messenger that carries the login state from step to step.
package com.didi.unifylogin.base.view.ability;

import com.didi.unifylogin.base.model.FragmentMessenger;

public interface ILoginBaseFragment {
    FragmentMessenger getMessenger();
}
