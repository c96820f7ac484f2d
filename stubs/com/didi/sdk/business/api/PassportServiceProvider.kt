// Stand-in for the login SDK's passport service as business.api fronts it (outside code): the login
// state (the stored login, as UserInfoStore reads it) and the push params that a sign-in would give.
package com.didi.sdk.business.api

class PassportServiceProvider private constructor() {

    private val passportService = PassportService()

    fun getPassportService(): PassportService? = passportService

    class PassportService {
        /** The params a signed-in passport adds to the push-id upload. */
        var pushParams: Map<String, Any?>? = null

        fun isLogin() = UserInfoStore.getInstance().isLogin()

        fun getPushParamsProvider(): PushParamsProvider? = PushParamsProvider { pushParams }
    }

    fun interface PushParamsProvider {
        fun getParams(): Map<String, Any?>?
    }

    companion object {
        private val INSTANCE = PassportServiceProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
