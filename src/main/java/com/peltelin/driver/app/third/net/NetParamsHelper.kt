package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.CommonParams

/** The params every request of the app carries. */
object NetParamsHelper {

    /** The common params; the driver's token only when [withToken]. */
    @JvmStatic
    fun getParams(withToken: Boolean): Map<String, Any?> =
        CommonParams.instance.getParams().filterKeys { withToken || it != "token" }
}
