/*
 * Declares presenter operations for fetching common verification types, verifying with chosen type
 * data, and starting common verification.
 */
package com.didi.unifylogin.presenter.ability

import com.didi.unifylogin.base.net.pojo.response.GetVerifyTypesResponse
import com.didi.unifylogin.base.presenter.ILoginBasePresenter

interface ISelectVerifyTypePresenter : ILoginBasePresenter {

    fun getCommonVerifyTypes()

    fun toVerify(data : GetVerifyTypesResponse.Data)

    fun toCommonVerify()

}
