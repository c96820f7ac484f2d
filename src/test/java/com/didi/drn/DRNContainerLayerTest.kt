/*
 * Checks, under Robolectric, the DRN container layer. The exception interceptor chain picks which
 * error view a container shows, local events route by root view tag and event name, state
 * observers hear visibility calls in order, and a router callback receives its Result. A stub
 * Container records what the chain shows.
 */
package com.didi.drn

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.api.core.DRNContainer
import com.didi.drn.business.delegate.DRNBusinessDelegate
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.exception.errorview.DefaultErrorViewDelegate
import com.didi.drn.exception.interceptor.DevSupportExceptionInterceptor
import com.didi.drn.exception.interceptor.ErrorViewExceptionInterceptor
import com.didi.drn.exception.interceptor.ExceptionInterceptorChainImpl
import com.didi.drn.exception.interceptor.ExceptionRequest
import com.didi.drn.lifecycle.DRNState
import com.didi.drn.localevent.LocalEventModule
import com.didi.drn.router.adapter.DRNRouterCallback
import com.didi.drn.router.adapter.Result
import com.didi.drn.util.interceptor.Request
import com.facebook.drn.api.ErrorViewDelegate
import com.facebook.react.ReactHost
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DRNContainerLayerTest {

    /**
     * Only showErrorView and getDelegate matter to these tests; every other member is an inert
     * default.
     */
    private class Container(private val delegate: DRNBusinessDelegate?) : DRNContainer {
        /**
         * The last error view the chain asked to show, which stays null when none was shown.
         */
        var shown: ErrorViewDelegate? = null
        override fun showErrorView(errorViewDelegate: ErrorViewDelegate) { shown = errorViewDelegate }
        override fun getDelegate() = delegate
        override fun onResume(activity: Activity?) {}
        override fun onPause(activity: Activity?) {}
        override fun onDestroy(activity: Activity?) {}
        override fun acquirePageInfo() = JSONObject()
        override fun reload(context: Context, reason: String) = false
        override fun attachReactNative(reactHost: ReactHost) {}
        override fun fetchArguments(drnInstanceInfo: DRNInstanceInfo, args: JSONObject?) {}
        override fun getContainerState() = DRNContainer.RN_CONTAINER_STATE_NORMAL
        override fun getReactHost(): ReactHost? = null
        override fun setContainerState(state: Int) {}
        override fun setDelegate(delegate: DRNBusinessDelegate) {}
    }

    /**
     * Wraps the error info and the container into one request, then runs the dev-support
     * interceptor and then the error-view one, starting at index 0. It returns the chain's boolean
     * data.
     */
    private fun handle(errorInfo: JSONObject?, container: Container): Boolean {
        val request = Request(ExceptionRequest(errorInfo, container))
        val interceptors = listOf(DevSupportExceptionInterceptor(), ErrorViewExceptionInterceptor())
        return ExceptionInterceptorChainImpl(interceptors, 0, request).proceed(request).data
    }

    @Test
    fun exceptionChainShowsTheErrorViewOnlyForFatalErrors() {
        val plain = Container(null)
        // Without isFatal, the chain returns false and shows nothing.
        assertFalse(handle(JSONObject("""{"message":"soft"}"""), plain))
        assertNull(plain.shown)

        // A fatal error still yields false, but now an error view is shown; with no business
        // delegate, it is the default one.
        assertFalse(handle(JSONObject("""{"isFatal":true}"""), plain))
        var retried = false
        // The lambda stands in for the retry action, and the default view's button at child index
        // 1 must invoke it.
        val view = plain.shown!!.createContentView(RuntimeEnvironment.getApplication()) { retried = true }
        assertTrue(plain.shown is DefaultErrorViewDelegate)
        ((view as ViewGroup).getChildAt(1) as Button).performClick()
        assertTrue(retried)

        // For fatal errors, a view supplied by the business delegate replaces the default one.
        val own = object : ErrorViewDelegate {
            override fun createContentView(context: Context, onClick: () -> Any) = View(context)
        }
        val business = Container(object : DRNBusinessDelegate {
            override fun getErrorViewDelegate() = own
        })
        handle(JSONObject("""{"isFatal":true}"""), business)
        assertEquals(own, business.shown)
    }

    @Test
    fun localEventsInvokeTheRegisteredFunction() {
        // The function below ignores its callback, so an empty one is enough.
        val callback = object : DRNFunctionCallback {}
        // Registers a name-to-function map under root view tag 7, where sum adds the eventParam
        // fields a and b.
        LocalEventModule.registerLocalEvent(7, mapOf("sum" to DRNFunction { param, _ ->
            JSONObject().put("sum", param!!.getInt("a") + param.getInt("b"))
        }))
        val call = """{"rootViewTag":7,"localEvent":"sum","eventParam":{"a":2,"b":3}}"""
        // With a set to 2 and b set to 3, the call returns the function's object, so sum is 5.
        assertEquals(5, LocalEventModule.invokeLocalEvent(call, callback).getInt("sum"))
        // With a known tag but an unknown event name, an error object comes back instead of an
        // exception.
        val missing = LocalEventModule.invokeLocalEvent("""{"rootViewTag":7,"localEvent":"max"}""", callback)
        assertEquals("can not find localEvent", missing.getString("errMsg"))
        // After unregistering, the same call fails one step earlier, at the tag lookup, with
        // errCode -1.
        LocalEventModule.unRegisterLocalEvent(7)
        val gone = LocalEventModule.invokeLocalEvent(call, callback)
        assertEquals(-1, gone.getInt("errCode"))
        assertEquals("can not find rootViewTag", gone.getString("errMsg"))
    }

    @Test
    fun visibilityReachesAppAndContainerObservers() {
        // The listeners go into DRNState's static observer lists, so every test in the process
        // shares them.
        val heard = mutableListOf<String>()
        DRNState.addAppObserver(object : DRNState.DRNAppStateListener {
            override fun onActive() { heard += "active" }
            override fun onBackground() { heard += "background" }
        })
        DRNState.addDRNContainerObserver(object : DRNState.DRNContainerStateListener {
            override fun onAppear() { heard += "appear" }
            override fun onDisAppear() { heard += "disappear" }
        })
        // The calls alternate between app and container events, and the list shows each one
        // reached the matching listener, in call order.
        DRNState.onActive(); DRNState.onAppear(); DRNState.onDisAppear(); DRNState.onBackground()
        assertEquals(listOf("active", "appear", "disappear", "background"), heard)
    }

    @Test
    fun routerCallbackGetsTheRouterResult() {
        var got: Result? = null
        val callback = object : DRNRouterCallback {
            override fun onResult(result: Result) { got = result }
        }
        // Two separately built Results are compared, so the assertion relies on Result having
        // value equality.
        callback.onResult(Result(false, -1, "no page"))
        assertEquals(Result(false, -1, "no page"), got)
    }
}
