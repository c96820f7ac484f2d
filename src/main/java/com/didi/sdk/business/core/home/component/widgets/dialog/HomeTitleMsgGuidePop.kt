/*
 * Shows a guide bubble anchored to a view, with an image, shortened text and a click target that
 * dispatches a jump URL. show stores the offsets and inflates the layout once. It rebuilds the
 * GuidePop when the text or URL changed since the last call, then starts the image load. The
 * bubble appears only from the load callback, and the image is hidden if the load fails. hide
 * dismisses the bubble when it is showing.
 */
package com.didi.sdk.business.core.home.component.widgets.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View

import com.didi.sdk.business.api.ActionDispatcher
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.core.home.R
import com.didi.sdk.business.core.home.util.HomeTracker
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.widgets.GuidePop
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/**
 * 首页消息入口引导气泡
 */
class HomeTitleMsgGuidePop(private val anchorView: View) {
    private var mContext = anchorView.context
    private var mGuidePop: GuidePop? = null
    private var mContentView: View? = null
    private var mTvMsg: KfTextView? = null
    private var mNetImageView: NetImageView? = null
    /**
     * Set by show when the text or URL changed, and cleared once initGuidePop has rebuilt the pop.
     */
    private var needReInitGuidePop = false
    private var mHomeMsgPopView: View? = null
    /**
     * The previous jump URL and bubble text, compared on the next show to decide whether the pop
     * is rebuilt.
     */
    private var mJumpUrl = ""
    private var mBubbleText = ""
    /**
     * Offsets handed to GuidePop.show in innerShow.
     */
    private var mX = 0
    private var mY = 0

    /**
     * @param imageUrl   图片地址
     * @param jumpUrl  跳转地址
     * @param bubbleText  气泡文案
     * @param x        X轴偏移
     * @param y        Y轴偏移
     */
    fun show(imageUrl :String, jumpUrl :String, bubbleText :String, x :Int = 0, y :Int = 0) {
        mX = x
        mY = y

        if (mGuidePop == null) {
            initView()
        }

        // Compared before the fields are overwritten just below, otherwise a change would never be
        // detected.
        if (mBubbleText != bubbleText
                || mJumpUrl != jumpUrl) {
            needReInitGuidePop = true
        }

        mJumpUrl = jumpUrl
        mBubbleText = bubbleText

        if (mGuidePop == null || needReInitGuidePop) {
            initGuidePop()
            needReInitGuidePop = false
        }
        // Both callbacks call innerShow, so the bubble appears only after the load succeeds or
        // fails, never before.
        mNetImageView?.load(imageUrl, callback = object : ImageLoader.DisplayCallback {
            override fun onLoadFail(): Boolean {
                BusinessLogger.getInstance().info("$TAG load guide pop onLoadFail, url=" + imageUrl)
                mNetImageView?.setVisibility(View.GONE)
                innerShow()
                return false
            }

            override fun onLoadSucceed(drawable : Drawable?) :Boolean{
                mNetImageView?.setVisibility(View.VISIBLE)
                innerShow()
                return false
            }
        })
    }

    fun hide() {
        if (mGuidePop != null && mGuidePop!!.isShowing()) {
            mGuidePop?.dismiss()
        }
    }

    private fun cutText(text :String) :String{
        // A 15-character text becomes its first 11 characters plus "...", 14 characters in all.
        // Texts of 11 or fewer characters are returned unchanged.
        if (text.length > 11) {
            return text.substring(0, 11) + "..."
        }
        return text
    }

    /**
     * 弹框视图
     */
    private fun initView() {
        // Inflated without a parent, because this view becomes the GuidePop content in
        // buildGuidePop.
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.hh_home_layout_home_msg_guide_pop, null)
        mNetImageView = mContentView?.findViewById(R.id.niv_image)
        mTvMsg = mContentView?.findViewById(R.id.tv_msg)
        mHomeMsgPopView = mContentView?.findViewById(R.id.home_msg_pop)
    }

    private fun initGuidePop() {
        mTvMsg?.setText(cutText(mBubbleText))
        mHomeMsgPopView?.setOnClickListener(View.OnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) {
                return@OnClickListener  // 双击过滤
            }
            // mJumpUrl is read at click time, so the click follows the latest URL given to show.
            ActionDispatcher.getInstance().dispatch(mContext, mJumpUrl)
            HomeTracker.trackClick()
        })
        if (mGuidePop == null) {
            buildGuidePop()
        }
        if (needReInitGuidePop) {
            mGuidePop?.dismiss()
            buildGuidePop()
        }
    }

    /**
     * 构建引导气泡
     */
    private fun buildGuidePop() {
        mGuidePop = GuidePop.Builder().setContentView(mContentView).setCancelable(false).setFocusable(true).setOutsideTouchable(false).build(mContext)
    }

    private fun innerShow() {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        mGuidePop?.show(anchorView, mX, mY)
        // Recorded on every display, including those after a failed image load.
        HomeTracker.trackShow()
    }

    companion object {
        private const val TAG = "TitleMsgGuidePop"
    }
}
