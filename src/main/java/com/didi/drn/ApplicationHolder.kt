/*
 * Holds one Application for the DRN layer. It is null until setApplication runs, and the last call
 * wins.
 */
package com.didi.drn

import android.app.Application

/** The application of the DRN layer, set by the DRN start-up. */
object ApplicationHolder {

    @Volatile
    private var application: Application? = null

    fun setApplication(app: Application) {
        application = app
    }

    fun getApplication(): Application? = application
}
