/*
 * Extension helpers that resolve resource ids through the app context from SpiDepsApi, convert dp
 * to px, inflate layouts, fetch ViewModels and parse color strings. These are member extensions,
 * so callers need an ExtFunctionUtil receiver in scope, for example inside with(...).
 */
package com.didi.sdk.foundation.tools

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

/**
 * 一些通用的处理扩展方法
 */
class ExtFunctionUtil {

    /**
     * Ids of zero or below return an empty string without any lookup.
     */
    fun Int.getAsString(): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().getString(this)
    }

    fun Int.getAsString(vararg params: Any?): String {
        return if (this <= 0) "" else SpiDepsApi.getAppContext().resources.getString(this, *params)
    }

    /**
     * A non-positive id returns 0, which looks the same as a fully transparent color.
     */
    fun Int.getAsColor(): Int {
        return if (this <= 0) 0 else SpiDepsApi.getAppContext().resources.getColor(this)
    }

    /**
     * Unlike the string and color helpers, this does not guard against non-positive ids.
     */
    fun Int.getAsDrawable(): Drawable {
        return SpiDepsApi.getAppContext().resources.getDrawable(this)
    }

    /**
     * 获取尺寸
     * @receiver Int
     * @return Int
     */
    fun Int.getAsPixels(): Int {
        return SpiDepsApi.getAppContext().resources.getDimensionPixelSize(this)
    }

    /**
     * Convert Number value from dp to px
     * @receiver Number
     * @return Int
     */
    fun Number.dp2px(): Int {
        // Uses the system display metrics, and toInt truncates, e.g. 1.5 dp at density 1.5 gives
        // 2.25, which becomes 2.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * inflate布局资源
     * @receiver Int
     * @param parent ViewGroup?
     * @param attachToParent Boolean
     * @return View
     */
    fun Int.inflate(parent: ViewGroup? = null, attachToParent: Boolean = false): View {
        // The shared inflater comes from the application context, so inflated views get the app
        // theme.
        return layoutInflater.inflate(this, parent, attachToParent)
    }

    /**
     * inflate页面元素
     * @receiver ViewGroup
     * @param layout Int
     * @param attachToParent Boolean
     * @return View
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> ViewGroup.inflate(layout: Int, attachToParent: Boolean = false): T {
        // The cast to T is unchecked; a wrong T fails where the caller uses the result.
        return layoutInflater.inflate(layout, this, attachToParent) as T
    }

    /**
     * 获取自己本身声明的ViewModel
     * @return ViewModel
     */
    inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
        // The provider returns the same instance for the same owner and class, so configLiveData
        // runs again on every call.
        return ViewModelProvider(this).get(T::class.java).apply {
            configLiveData()
        }
    }

    /**
     * 获取其它绑定的ViewModel
     * @param owner ViewModelStoreOwner
     * @return ViewModel
     */
    inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T {
        return ViewModelProvider(owner).get(T::class.java).apply {
            configLiveData()
        }
    }

    /**
     * 解析颜色值
     * @receiver String?
     * @param default Int
     * @return Int
     */
    fun String?.parseAsColor(default: Int = 0): Int {
        // A null string gives default, and a malformed one such as "#zz" makes parseColor throw,
        // which also yields default.
        return if (this == null) {
            default
        } else {
            runCatching {
                Color.parseColor(this)
            }.getOrElse { default }
        }
    }

    companion object {
        /**
         * Created once on first use by the inflate helpers.
         */
        @JvmStatic
        private val layoutInflater by lazy {
            LayoutInflater.from(SpiDepsApi.getAppContext())
        }
    }
}
