/*
 * Dialog that shows one satisfaction choice with its icon, words and explanation. When the trip is
 * not yet evaluated, it adds a submit button that uploads the choice's state through
 * QuestionUploader. On success it runs the refresh callback set by its host and closes; on failure
 * it only toasts the server's message and stays open.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ServingToast
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader

/**
 * One satisfaction choice in detail (arguments "is_evaluated", "data_evaluate", "order_id"). Before the
 * driver has evaluated, it submits the choice and then calls the refresh callback.
 */
class EvaluateDetailFragment : DialogFragment() {

    /**
     * Held only in memory, not in the arguments, and null until setRefreshCallback is called;
     * while it is null, a success only closes the dialog.
     */
    private var refreshCallback: (() -> Unit)? = null

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // A missing "data_evaluate" argument, or one of another type, makes this cast throw.
        val content = args.getSerializable("data_evaluate") as ContentEvaluate
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        root.addView(EvaluateContentView(requireContext()).apply {
            setIcon(content.stateEvaluate, content.iconUnchoseUrl)
            setDescription(content.iconText)
        })
        root.addView(KfTextView(requireContext()).apply { text = content.explainText })
        // getInt gives 0 for a missing key, so without "is_evaluated" the button is shown; any
        // non-zero value, such as 1, hides it.
        if (args.getInt("is_evaluated") == 0) {
            root.addView(Button(requireContext()).apply {
                setText(R.string.hh_main_review_evaluate_submit)
                setOnClickListener { submit(args.getString("order_id"), content.stateEvaluate) }
            })
        }
        return root
    }

    private fun submit(orderId: String?, state: Int) {
        QuestionUploader().uploadSatisfaction(orderId, state, object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                // A null response counts as a failure too, because null is not equal to 0.
                if (response?.errno != 0) {
                    ServingToast.showToast(response?.errmsg)
                    return
                }
                refreshCallback?.invoke()
                // dismissAllowingStateLoss avoids the exception that dismiss would throw if the
                // reply arrives after the activity has saved its state.
                dismissAllowingStateLoss()
            }

            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                ServingToast.showToast(response?.errmsg)
            }
        })
    }
}
