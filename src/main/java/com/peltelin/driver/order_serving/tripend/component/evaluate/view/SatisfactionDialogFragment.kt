/*
 * Dialog listing the satisfaction choices of a FeedbackSatisfaction in one row of equal-width
 * EvaluateContentViews under the title. A tap uploads that choice's state at once through
 * QuestionUploader. When the server answers with errno 0, the SubCommitListener is told and the
 * dialog closes. Any other outcome toasts the server's message and leaves the dialog open, so the
 * driver can tap again.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.ServingToast
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader

/**
 * The satisfaction question (arguments "data_feedbackSatisfaction", "order_id"): tapping a choice submits
 * it and tells the [SubCommitListener].
 */
class SatisfactionDialogFragment : DialogFragment() {

    private var subCommitListener: SubCommitListener? = null

    fun setSubCommitListener(listener: SubCommitListener) {
        subCommitListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // The cast is to a non-null type, so a missing argument makes it throw.
        val satisfaction = args.getSerializable("data_feedbackSatisfaction") as FeedbackSatisfaction
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(KfTextView(requireContext()).apply { text = satisfaction.titleEvaluate })
        val row = LinearLayout(requireContext())
        // A null collection adds no choices and null entries are skipped, so the row may end up
        // empty.
        satisfaction.contentEvaluateCollection?.filterNotNull()?.forEach { content ->
            row.addView(EvaluateContentView(requireContext()).apply {
                // Width 0 with weight 1 splits the row equally; three choices each take a third.
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setIcon(content.stateEvaluate, content.iconUnchoseUrl)
                setDescription(content.iconText)
                // Each tap sends its own upload, and the order id is read from the arguments when
                // the tap happens.
                setOnClickListener { submit(args.getString("order_id"), content.stateEvaluate) }
            })
        }
        root.addView(row)
        return root
    }

    private fun submit(orderId: String?, state: Int) {
        QuestionUploader().uploadSatisfaction(orderId, state, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                // Only errno 0 counts as success; a null response also takes this branch.
                if (response?.errno != 0) {
                    ServingToast.showToast(response?.errmsg)
                    return
                }
                subCommitListener?.onSubmitCommit()
                // dismissAllowingStateLoss keeps a reply that arrives after the activity saved its
                // state from throwing on dismiss.
                dismissAllowingStateLoss()
            }

            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                ServingToast.showToast(response?.errmsg)
            }
        })
    }
}
