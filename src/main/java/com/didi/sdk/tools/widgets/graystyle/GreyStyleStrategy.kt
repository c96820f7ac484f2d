package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GreyStyleStrategy {

    /**
     * Takes the Application, not a single Activity.
     */
    fun apply(app: Application)

}
