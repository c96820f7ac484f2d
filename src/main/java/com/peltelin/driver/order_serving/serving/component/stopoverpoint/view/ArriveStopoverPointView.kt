/*
 * Stopover-arrival card: it inflates its layout, shows an address, toggles its own visibility and
 * forwards confirm-button taps to a presenter. The presenter must be set through setPresenter
 * before taps have any effect, because clicks go through a nullable reference. When the theme
 * reports no gradient support, the constructor paints a fallback gradient on the gradient strip.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.didi.sdk.business.api.ThemeConfig
import com.didi.sdk.foundation.tools.DrawableUtil
import com.didi.sdk.tools.utils.ColorUtil
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/**
 * @file ArriveStopoverPointView
 * @description 到达经停点卡片
 **/
class ArriveStopoverPointView : RelativeLayout, View.OnClickListener, IArriveStopoverPointView {

    // presenter
    private var mPresenter: ArriveStopoverPointPresenter? = null
    // 渐变
    private val mGradientView: View
    // 地址文案
    private val mAddressTv: KfTextView
    // 确认按钮
    private val mConfirmBtn: KfTextView

    override fun getView(): ArriveStopoverPointView {
        return this
    }

    @JvmOverloads
    constructor(context: Context, attrs:AttributeSet? = null, defStyleAttr:Int = 0): super(context, attrs, defStyleAttr) {
        // Inflating with this card as root attaches the layout directly, so the lookups below
        // search the card's own children.
        val view = LayoutInflater.from(context).inflate(R.layout.hh_view_arrive_stopover_point, this)
        mGradientView = view.findViewById(R.id.arrive_stopover_point_gradient_view)
        mAddressTv = view.findViewById(R.id.arrive_stopover_point_address_tv)
        mConfirmBtn = view.findViewById(R.id.arrive_stopover_point_confirm_btn)
        if (!ThemeConfig.getInstance().isGradientSupported()) {
            setGradientView()
        }
        mConfirmBtn.setOnClickListener(this)
    }

    override fun setPresenter(presenter: ArriveStopoverPointPresenter) {
        mPresenter = presenter
    }

    override fun showView(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden card takes no layout space, and isShowing
        // reports true only for VISIBLE.
        visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun isShowing(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun refreshCardView(address: String?) {
        mAddressTv.text = address
    }

    private fun setGradientView() {
        val gradientColor = ThemeConfig.getInstance().themeColor
        // The top color is the theme color at 0.10 alpha, fading to white toward the bottom.
        val colorBefore = ColorUtil.getColorWithAlpha(gradientColor, 0.10f)
        mGradientView.setBackground(
            DrawableUtil.applyGradient(
                GradientDrawable(),
                colorBefore,
                Color.WHITE,
                GradientDrawable.Orientation.TOP_BOTTOM,
                ScreenUtil.dp2px(10f),
                ScreenUtil.dp2px(10f),
                0f,
                0f
            )
        )
    }

    override fun onClick(v: View?) {
        // Taps the utility reports as a fast repeat are dropped, so a rapid double tap does not
        // send ACTION_CONFIRM twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return
        }
        when(v?.id) {
            // Nothing happens if no presenter has been set yet.
            R.id.arrive_stopover_point_confirm_btn -> mPresenter?.onViewAction(ArriveStopoverPointPresenter.ACTION_CONFIRM)
        }
    }
}
