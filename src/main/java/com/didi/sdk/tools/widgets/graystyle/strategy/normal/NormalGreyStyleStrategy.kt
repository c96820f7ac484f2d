package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy

/** Greys a whitelisted page (by the activity's simple name) by drawing its window without colour. */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    private var whitePage: List<String> = emptyList()

    /** Pages are greyed one by one as they are hooked: nothing app-wide to set. */
    override fun apply(app: Application) {
    }

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    override fun hookActivity(activity: Activity) {
        if (activity.javaClass.simpleName !in whitePage) return
        val paint = Paint().apply {
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
