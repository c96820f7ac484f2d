package com.didi.sdk.tools.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue

class ScreenUtil private constructor() {

    /* ====================================== Companion ====================================== */

    companion object {

        /**
         * Get screen density.
         * @return The default value is 1 if there's a problem.
         */
        fun getScreenDensity(): Any {
            // The fallback is an Int while scaledDensity is a Float, so the result is typed Any
            // and callers get either a boxed Float or the Int 1.
            return Resources.getSystem().displayMetrics?.scaledDensity ?: 1
        }

        // Reads the system resources; the context is not used.
        fun getScreenDensity(context: Context): Float {
            return Resources.getSystem().displayMetrics.scaledDensity
        }
        /* ========== Screen height & width ========== */

        /**
         * Get screen width in pixel.
         */
        fun getWindowWidth(): Int {
            return Resources.getSystem().displayMetrics?.widthPixels ?: 0
        }

        fun getWindowWidth(context: Context): Int {
            // Reads the given context's resources, not the system ones used by the no-argument
            // overload.
            return context.resources.displayMetrics.widthPixels
        }

        /**
         * Get screen height in pixel.
         */
        fun getWindowHeight(): Int {
            return Resources.getSystem().displayMetrics?.heightPixels ?: 0
        }


        fun getWindowHeight(context: Context): Int {
            return context.resources.displayMetrics.heightPixels
        }
        /**
         * Convert dp to px with the system display metrics.
         */
        @JvmStatic
        fun dp2px(dp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

        /* ====================================== Status bar ====================================== */

        // Cached status bar height, 0 until first read.
        private var sStatusBarHeight: Int = 0

        /**
         * Get status bar height in pixel, it initiated by [com.android.internal.R.dimen.status_bar_height]
         * @return Height for status bar in pixel.
         */
        @JvmStatic
        fun getStatusBarHeight(): Int {
            // Zero means "not read yet", so a lookup that yields 0 is repeated on every call.
            if (sStatusBarHeight != 0) return sStatusBarHeight
            val resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen is not found; the height then stays 0.
            if (resourceId > 0) {
                sStatusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId)
            }
            return sStatusBarHeight
        }

        /**
         * Get status bar height from [Activity].
         * @return Height for status bar in pixel.
         */
        @JvmStatic
        fun getStatusBarHeight(activity: Activity): Int {
            val r = Rect()
            // Uses the top of the window's visible frame. This value is not cached, unlike the
            // overload above.
            activity.window.decorView.getWindowVisibleDisplayFrame(r)
            return r.top
        }
    }
}
