package com.didi.sdk.keyreport.userexp

import android.content.Context
import com.didi.sdk.keyreport.userexp.hundredelevengvayvb.UserExpCarCircleRepository

abstract class UserExpCarCircleServiceLocator {

    abstract fun getCarCircleServiceLocator(context: Context) : UserExpCarCircleRepository

    companion object {

        private var instance: UserExpCarCircleServiceLocator? = null

        /**
         * Created on first call and reused after that, so every caller shares one
         * CarCircleServiceLocator.
         */
        fun getInstance(): UserExpCarCircleServiceLocator {
            if (instance == null) {
                instance = CarCircleServiceLocator()
            }

            return instance!!
        }
    }
}
