/*
 * Inflates its layout into itself and fills the inner linear container with a card built from
 * dialog data, passing the card's button clicks on to a listener the caller sets. setData turns
 * the custom-view data into a model through the factory, and only an InterceptCustomModel yields a
 * child view. The listener is read when a click happens, so it may be set before or after setData.
 */
package com.didi.sdk.business.view.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.view.R
import com.didi.sdk.business.view.customview.model.CustomViewModelFactory
import com.didi.sdk.business.view.customview.model.InterceptCustomModel
import com.didi.sdk.business.view.customview.view.InterceptEndOffCustomView

class InterceptCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mLlCustom: LinearLayout
    private var actionListener: OnInterceptCustomActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.hh_intercept_custom_view, this, true)
        mLlCustom = findViewById(R.id.mLl_custom)

    }

    /**
     *  设置素材数据
     */
    fun setData(data: DialogServiceProvider.DialogInfo.CustomView?) {
        if (data == null) {
            return
        }
        // A null model stops the call with nothing added.
        val model = CustomViewModelFactory.create(data.viewType, data.customViewData) ?: return
        if (model is InterceptCustomModel) {
            val view = InterceptEndOffCustomView(context)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            view.setModel(model)
            view.setOnInterceptCustomActionListener(object :
                InterceptEndOffCustomView.OnInterceptCustomActionListener {
                override fun onButtonClick() {
                    // With no listener set, the click is dropped.
                    actionListener?.onButtonClick()
                }
            })
            // Each call appends a card without clearing earlier ones, so two calls show two cards.
            mLlCustom.addView(view, lp)
        }
    }

    fun setOnInterceptCustomActionListener(actionListener: OnInterceptCustomActionListener) {
        this.actionListener = actionListener
    }

    interface OnInterceptCustomActionListener {
        fun onButtonClick()
    }
}
