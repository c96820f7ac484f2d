/*
 * A vertical, centred pair of a network icon over a text, drawn for each satisfaction choice. The
 * icon stays hidden until setIcon is called. The view keeps the order id, question id and answer
 * state it stands for, so these can be read back from it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.view

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

/** One choice of the evaluation: an icon over its words. */
class EvaluateContentView(context: Context) : LinearLayout(context) {

    private val icon = NetImageView(context)
    private val description = KfTextView(context)

    var oid: String? = null
        private set
    var questionId: String? = null
        private set
    var answerState = 0
        private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        icon.visibility = GONE
        addView(icon)
        addView(description)
    }

    fun setOid(oid: String?) {
        this.oid = oid
    }

    /** The answer this view stands for; an answered question's views are not enabled. */
    fun setAnswerData(answerStatus: Int, answerState: Int, answerText: String?, questionId: String?) {
        this.answerState = answerState
        this.questionId = questionId
        // The view is marked selected only when answerStatus is 1; any other value clears the
        // selection.
        isSelected = answerStatus == 1
    }

    fun setDescription(text: String?) {
        description.text = text
    }

    fun getDescription(): CharSequence = description.text

    /** Shows the satisfaction icon of [state] from [url]. */
    fun setIcon(state: Int, url: String?) {
        icon.visibility = VISIBLE
        // The state is kept in the icon's tag so it can be read back from the icon later.
        icon.tag = state
        icon.load(url)
    }

    fun setTextColorRes(colorRes: Int) {
        // The colour resource is resolved through the view's context, so an unknown id throws
        // Resources.NotFoundException.
        description.setTextColor(context.getColor(colorRes))
    }
}
