/*
 * Sends hook-related diagnostic events to OmegaSDK, each with a type or flag, the fixed sdk_ver
 * string and the value of WsgSecInfo.model(). The hook-error and init-error reports go out at most
 * once per install by checking and then setting a flag in SpUtils, so that gate depends on
 * SpUtils.instance.init having run. The message and abort reports are sent on every call.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.WsgSecInfo
import kotlin.jvm.JvmStatic

class ReportUtils {
    companion object{
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "0"
        const val TYPE_TI_HOOK_INIT_CHECK = "1"
        const val TYPE_TI_HOOK_NO_START_ERROR = "2"
        const val TYPE_TI_HOOK_START_ERROR = "3"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "4"

        /**
         * These reuse the same strings as the TYPE_TI_HOOK values, so a type only has meaning
         * together with the event it is sent under.
         */
        const val TYPE_ABORT_HOOK_ERROR = "0"
        const val TYPE_ABORT_HOOK_TIME_OUT = "1"
        const val TYPE_ABORT_HOOK_INIT = "4"

        private const val EVENT_IO_THREAD_ERROR = "tech_hook_io_thread_error"
        //hook初始化失败
        private const val EVENT_IO_THREAD_INIT_ERROR = "tech_hook_io_thread_init_error"
        //ti_hook上报
        private const val EVENT_IO_THREAD_MSG = "tech_hook_io_thread_msg"

        private const val EVENT_THREAD_SUSPEND_ABORT_HOOK = "tech_thread_suspend_abort_hook"

        @JvmStatic
        fun reportHookError(allow:Boolean){
            // The flag persists across launches; before SpUtils.init, getBoolean falls back to
            // false and putBoolean does nothing, so the event is then sent on every call.
            if (SpUtils.instance.getBoolean(SpUtils.IS_REPORTED, false)) {
                return
            }
            val params = HashMap<String, Any>()
            params["allow"]=allow
            params["sdk_ver"]="0.1.9"
            params["model"]= WsgSecInfo.model()
            OmegaSDK.trackEvent(EVENT_IO_THREAD_ERROR,params)
            // Set only after trackEvent returns, so an exception from it leaves the flag unset and
            // a later call tries again.
            SpUtils.instance.putBoolean(SpUtils.IS_REPORTED, true)
        }

        @JvmStatic
        fun reportInitError() {
            // Uses its own flag, separate from IS_REPORTED, so one init error and one hook error
            // can each be sent once.
            if (SpUtils.instance.getBoolean(SpUtils.IS_INIT_REPORTED, false)) {
                return
            }
            val params = HashMap<String, Any>()
            params["sdk_ver"] = "0.1.9"
            params["model"] = WsgSecInfo.model()
            OmegaSDK.trackEvent(EVENT_IO_THREAD_INIT_ERROR, params)
            SpUtils.instance.putBoolean(SpUtils.IS_INIT_REPORTED, true)
        }

        @JvmStatic
        fun reportTIHookMsg(type:String,msg:String){
            val params = HashMap<String, Any>()
            params["type"]=type
            params["msg"]=msg
            params["sdk_ver"]="0.1.9"
            params["model"]= WsgSecInfo.model()
            OmegaSDK.trackEvent(EVENT_IO_THREAD_MSG,params)
        }

        /**
         * @param type 0-abort,1-timeout
         */
        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String){
            val params = HashMap<String, Any>()
            params["type"] = type
            params["msg"] = msg
            params["sdk_ver"] = "0.1.9"
            params["model"] = WsgSecInfo.model()
            OmegaSDK.trackEvent(EVENT_THREAD_SUSPEND_ABORT_HOOK, params)
        }
    }

}
