/*
 * Shows either a loading area or an error area, both inflated from one layout into this frame. The
 * constructor looks up every child view once. Callers may replace the loading content, switch
 * between the two states with showLoadingView and showErrorView, and attach a retry handler. The
 * error summary appears only when showErrorView asks for it.
 */
package com.didi.sdk.keyreport.ui.widge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.didi.sdk.keyreport.R

class ScenePromptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mLoadingContainer: ViewGroup
    private val mErrorContainer: View
    private val mErrorTitleView: View
    private val mErrorSummaryView: View
    private val mErrorRetryBtn: View

    init {
        // Passing this as root attaches the inflated children here, so the findViewById calls
        // below must run after it.
        LayoutInflater.from(context).inflate(R.layout.widget_scene_prompt_view, this)
        mLoadingContainer = findViewById(R.id.scene_prompt_loading_view)
        mErrorContainer = findViewById(R.id.scene_prompt_error_view)
        mErrorTitleView = findViewById(R.id.scene_prompt_error_title_view)
        mErrorSummaryView = findViewById(R.id.scene_prompt_error_summary_view)
        mErrorRetryBtn = findViewById(R.id.scene_prompt_error_retry_btn)
    }

    fun setLoadingView(loadingView: View) {
        mLoadingContainer.removeAllViews()
        // A view held by another parent is not added. A view that was already in this container is
        // detached by the clear above, so it is added again.
        if (loadingView.parent == null) {
            mLoadingContainer.addView(loadingView)
        }
    }

    fun showErrorView(showRetrySummary: Boolean = false) {
        mLoadingContainer.visibility = View.GONE
        mErrorContainer.visibility = View.VISIBLE
        if (showRetrySummary) {
            mErrorSummaryView.visibility = View.VISIBLE
        } else {
            mErrorSummaryView.visibility = View.GONE
        }
    }

    fun showLoadingView() {
        mLoadingContainer.visibility = View.VISIBLE
        mErrorContainer.visibility = View.GONE
    }

    /**
     * 点击重试
     *
     * @param clickListener click listener
     */
    fun setRetryClickListener(clickListener: View.OnClickListener) {
        mErrorRetryBtn.setOnClickListener(clickListener)
    }


}
