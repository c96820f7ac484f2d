/*
 * Holds the Application used to configure broad-order business. It is built either through its
 * constructor or through a block applied to a Builder.
 */
package com.didi.sdk.business.core.broadorder.api

import android.app.Application

class BroadOrderBusinessConfig(val app: Application) {

    companion object{
        inline fun build(block: Builder.()->Unit): BroadOrderBusinessConfig{
            return Builder().apply(block).build()
        }
    }

    class Builder{

        private lateinit var app: Application

        fun app(app: Application):Builder{
            this.app = app
            return this
        }

        /**
         * app() must be called first, because reading the unset lateinit field throws
         * UninitializedPropertyAccessException.
         */
        fun build(): BroadOrderBusinessConfig{
            return BroadOrderBusinessConfig(app)
        }
    }
}
