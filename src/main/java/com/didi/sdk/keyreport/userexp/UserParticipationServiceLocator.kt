/*
 * The companion's instance() creates a DefaultServiceLocator on first use and keeps it. Subclasses
 * build the user participation repository for a given context.
 */
package com.didi.sdk.keyreport.userexp

import android.content.Context

import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserEXPRepository

/**
 * 用户参与服务定位器
 */
abstract class UserParticipationServiceLocator {

    abstract fun getUserParticipationServiceLocator(context: Context): UserEXPRepository

    companion object {
        private var instance: UserParticipationServiceLocator? = null

        fun instance(): UserParticipationServiceLocator {
            if (instance == null) {
                instance = DefaultServiceLocator()
            }
            // After the null branch above, instance is always assigned, so this assertion holds.
            return instance!!
        }
    }
}
