/*
 * Wraps Android resource lookups, color parsing, dp conversion, layout inflation and ViewModel
 * retrieval as Kotlin extensions resolved against the application context from SpiDepsApi. The
 * extensions are members of ExtFunctionUtil, so callers need an instance in scope, which the
 * top-level wrappers get by building one per call inside `with`. Inflation shares one companion
 * LayoutInflater, created from appContext on first use.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.foundation.tools.SpiDepsApi
import com.didi.sdk.tools.utils.ScreenUtil

class ExtFunctionUtil {
    companion object{
        @JvmStatic
        private val layoutInflater: LayoutInflater by lazy{ LayoutInflater.from(appContext) }
    }

    fun Int.getAsString(): String {
        // A non-positive id returns "" without any lookup, so 0 gives "".
        return if (this <= 0) "" else appContext.getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else appContext.resources.getString(this, *params)
    }

    fun Int.getAsColor(): Int {
        // A non-positive id gives 0, which as a color int is fully transparent.
        return if (this <= 0) 0 else appContext.resources.getColor(this)
    }

    fun Int.getAsDrawable(): Drawable {
        return appContext.resources.getDrawable(this)
    }

    fun Int.getAsPixels(): Int {
        return appContext.resources.getDimensionPixelSize(this)
    }

    fun String?.parseAsColor(default: Int = 0): Int {
        // Null text and text that Color.parseColor rejects both yield default, so "zz" returns 0
        // unless another default is passed.
        return this?.let { colorTxt ->
            runCatching {
                Color.parseColor(colorTxt)
            }.getOrDefault(default)
        } ?: default
    }

    fun Number.dp2px(): Int {
        // Uses the system display metrics, not appContext's, and toInt truncates, so 3 dp at
        // density 1.5 gives 4.5 and then 4.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(), Resources.getSystem().displayMetrics
        ).toInt()
    }

    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): View {
        return layoutInflater.inflate(this, parent, attachToParent)
    }

    fun <T: View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    inline fun <reified T : ViewModel> getViewModel(
        owner: ViewModelStoreOwner,
        configLiveData: T.() -> Unit = {}
    ): T {
        // The provider hands back any instance already in the owner's store, so configLiveData
        // runs again on a reused ViewModel at every call.
        return ViewModelProvider(owner)[T::class.java].apply(configLiveData)
    }

    // Same as getViewModel, using the receiver as the store owner
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(
        configLiveData: T.() -> Unit = {}
    ): T {
        return ViewModelProvider(this)[T::class.java].apply(configLiveData)
    }
}

/** The application context. */
val appContext: Context
    get() = SpiDepsApi.getAppContext()

/** Dimension resource id → pixels. */
fun Int.dimenPx(): Int = with(ExtFunctionUtil()) { getAsPixels() }

/** String resource id → text, "" for a non-positive id. */
fun Int.getAsString(): String = with(ExtFunctionUtil()) { getAsString() }

/** Screen height in pixels. */
fun screenHeight(): Int = ScreenUtil.getWindowHeight()
