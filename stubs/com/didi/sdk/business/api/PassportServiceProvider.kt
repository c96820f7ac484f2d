// Stand-in for the login SDK's passport service as business.api fronts it (outside code): the login
// state and push params that a sign-in would give. Nobody is logged in until a run or test signs in.
package com.didi.sdk.business.api

class PassportServiceProvider private constructor() {

    private val passportService = PassportService()

    fun getPassportService(): PassportService? = passportService

    class PassportService {
        /** Set by a sign-in. */
        var login = false

        /** The params a signed-in passport adds to the push-id upload. */
        var pushParams: Map<String, Any?>? = null

        fun isLogin() = login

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
