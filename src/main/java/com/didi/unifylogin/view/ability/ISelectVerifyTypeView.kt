/*
 * Login fragment contract that refreshes itself from a fetched verification-types response.
 */
package com.didi.unifylogin.view.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment

interface ISelectVerifyTypeView : ILoginBaseFragment {

    fun refreshResponse(response: GetVerifyTypesResponse)

}
