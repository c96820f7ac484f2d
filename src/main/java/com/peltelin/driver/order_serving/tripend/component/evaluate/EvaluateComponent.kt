/*
 * Shows one trip-end feedback block: a title, a row of answer options and an optional detail link.
 * Callers first pass the activity, order id, scene and travel id through initGlobalData, then call
 * one of the refresh methods to draw either a questionnaire or a satisfaction rating. Tapping an
 * option either uploads an answer and redraws locally, or opens a dialog fragment through
 * DialogManager. Those dialogs call back into refreshEvaluateData, which refetches the trip detail
 * and redraws. The feedbackSatisfaction field is written by both refreshEvaluateDetailEntrance and
 * the fetch callback, and the link's click handler reads it at tap time.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessLogger
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ServingToast
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionUploader
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDetailFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.SatisfactionDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest

/**
 * Each constructor inflates the layout into itself, so the lateinit view fields are set before any
 * data method can run.
 */
class EvaluateComponent : ConstraintLayout {

    // 满意度评价组件的根view
    private lateinit var mRootView: View
    /**
     * Force-unwrapped when dialogs or the toast are shown, so a non-null activity must be given to
     * initGlobalData before any option or link is tapped.
     */
    private var mActivity: FragmentActivity? = null

    // 评价标题
    private lateinit var mTvEvaluateTitle: KfTextView

    // 评价内容容器
    private lateinit var mContentContainer: LinearLayout

    // 进入评价详情入口
    private lateinit var detailEntrance: KfTextView

    // 评价对应的订单id
    private var oid: String? = null

    /**
     * Sent to fetchTripDetail as two flags, scene != 1 and scene == 3: scene 3 gives true, true;
     * scene 1 gives false, false; scene 0 gives true, false.
     */
    private var mScene = 0
    private var mTravelId: String? = null

    // 行程单传入的满意度评价信息
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initGlobalView()
    }

    /**
     * 初始化通用view
     */
    private fun initGlobalView() {
        // With attachToRoot true, the layout's children are added to this component, and inflate
        // returns the component itself, so the lookups below search this view.
        mRootView = LayoutInflater.from(context).inflate(
            R.layout.hh_main_view_component_evaluate, this, true
        )

        mTvEvaluateTitle = mRootView.findViewById(R.id.component_tv_evaluate_title)
        mContentContainer = mRootView.findViewById(R.id.component_container_evaluate_content)
        detailEntrance = mRootView.findViewById(R.id.component_tv_toDetail)

    }

    /**
     * Must run before the refresh methods, because oid is read by uploads, dialogs and
     * refreshEvaluateData.
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?,scene: Int, travelId: String) {
        mActivity = activity
        this.oid = oid
        mTravelId = travelId
        mScene = scene
    }

    /**
     * 刷新句子评价view
     */
    fun refreshQuestionEvaluateView(
        shouldChain: Boolean,
        questionnaireList: List<FeedbackQuestionnaire>,
        requestIndex: Int
    ) {
        // An index past the end returns silently, which is how a chain of recursive calls stops
        // after the last questionnaire.
        if (requestIndex >= questionnaireList.size) return
        val questionnaire = questionnaireList[requestIndex]
        mTvEvaluateTitle.text = questionnaire.questionBody
        val questionAnswerStatus = questionnaire.questionAnswerStatus
        // The title and container are shared by all indexes, so every call replaces whatever an
        // earlier index drew.
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        questionnaire.answerList.forEach { answer ->
            answer ?: return@forEach
            // Only answers whose answerIsChosen equals the question's status are drawn: status 1
            // keeps the answers marked 1, and status 0 keeps those marked 0.
            if (questionAnswerStatus == answer.answerIsChosen) {
                val evaluateContentView = EvaluateContentView(mContentContainer.context).apply {
                    // Zero width with weight 1 splits the container width equally among the drawn
                    // options.
                    layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    setOid(oid)
                    setAnswerData(
                        questionAnswerStatus,
                        answer.answerState,
                        answer.answerText,
                        questionnaire.questionId
                    )
                    setDescription(answer.answerText)
                }
                // An answered question shows its choice disabled. With shouldChain, it recurses to
                // the next index, which clears the container and draws the next questionnaire in
                // its place. The recursion runs once for each matching answer.
                if (questionAnswerStatus == 1) {
                    evaluateContentView.isEnabled = false
                    mContentContainer.addView(evaluateContentView)
                    if (shouldChain) {
                        refreshQuestionEvaluateView(
                            true,
                            questionnaireList,
                            requestIndex + 1
                        )
                    }
                } else {
                    evaluateContentView.isEnabled = true
                    evaluateContentView.setOnClickListener {
                        // Rapid repeated taps are dropped, so one tap sends one upload.
                        if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                        // Throws if initGlobalData was given a null order id.
                        QuestionUploader().uploadQuestion(
                            oid!!,
                            questionnaire.questionId,
                            questionnaire.questionBody,
                            questionnaire.questionStage,
                            answer.answerState,
                            answer.answerText,
                            object : NetRequestCallback<BaseNetResponse> {
                                override fun onReceiveResponse(tag: String?, response: BaseNetResponse?) {
                                    // On success the answer and question are marked as answered in
                                    // memory instead of refetching. The current index is then
                                    // redrawn as a disabled choice, and the next index is drawn
                                    // over it; if there is no next index, that second call returns
                                    // and the answered view stays.
                                    answer.answerIsChosen = 1
                                    questionnaire.questionAnswerStatus = 1
                                    refreshQuestionEvaluateView(
                                        false,
                                        questionnaireList,
                                        requestIndex
                                    )
                                    refreshQuestionEvaluateView(
                                        false,
                                        questionnaireList,
                                        requestIndex + 1
                                    )
                                }

                                // Failure is only logged; the option stays enabled and can be
                                // tapped again.
                                override fun onReceiveError(
                                    tag: String?,
                                    response: BaseNetResponse?
                                ) {
                                    BusinessLogger.getInstance()
                                        .log("fail to upload feedback question data")
                                }
                            })
                    }
                    mContentContainer.addView(evaluateContentView)
                }
            }
        }
    }

    /**
     * 刷新评价详情入口
     */
    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        // Kept in the field because the click handler reads it when tapped, and
        // refreshEvaluateData may have replaced it by then.
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // The link is hidden when there is no link text or no satisfaction data.
        if (StringUtil.isEmpty(
                evaluateInfo.feedbackChangeText
            ) || feedbackSatisfaction == null
        ) {
            detailEntrance.visibility = GONE
        } else {
            detailEntrance.visibility = VISIBLE
            detailEntrance.text = evaluateInfo.feedbackChangeText
            detailEntrance.setOnClickListener {
                if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                // A tap does nothing when the satisfaction title is empty.
                if (StringUtil.isEmpty(
                        feedbackSatisfaction?.titleEvaluate
                    )
                ) return@setOnClickListener
                // For an unrated order, opens the rating dialog with the satisfaction data and
                // order id. After a submit, the data is refetched.
                if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 0) {
                    //弹出评价框
                    val fragment = SatisfactionDialogFragment()
                    val args = Bundle()
                    args.putSerializable(
                        "data_feedbackSatisfaction",
                        feedbackSatisfaction
                    )
                    args.putString("order_id", oid)
                    fragment.arguments = args
                    fragment.setSubCommitListener(object : SubCommitListener {
                        override fun onSubmitCommit() {
                            refreshEvaluateData()
                        }
                    })
                    DialogManager.getInstance().show(
                        mActivity!!.supportFragmentManager,
                        fragment,
                        0
                    )
                } else if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 1) {
                    // Starts from the first option as a fallback, then takes the first option
                    // whose isChosen equals isReplied (1). An empty collection throws at the
                    // index. isReplied values other than 0 and 1 make the tap do nothing.
                    var contentEvaluate: ContentEvaluate = feedbackSatisfaction!!.contentEvaluateCollection[0]
                    for (content in feedbackSatisfaction!!.contentEvaluateCollection) {
                        if (content.isChosen == feedbackSatisfaction!!.isReplied) {
                            contentEvaluate = content
                            break
                        }
                    }
                    showEvaluateDialog(feedbackSatisfaction!!.isReplied, contentEvaluate)
                }
            }
        }
    }

    /**
     * 刷新评价view
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        mTvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (mContentContainer.childCount > 0) {
            mContentContainer.removeAllViews()
        }
        feedbackSatisfaction.contentEvaluateCollection.forEach { evaluate ->
            evaluate ?: return@forEach
            // Uses the same filter as questionnaires: an unrated order shows the options marked 0,
            // and a rated one shows the option whose isChosen matches isReplied.
            if (evaluate.isChosen == feedbackSatisfaction.isReplied) {
                val evaluateContentView = EvaluateContentView(mContentContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    setIcon(evaluate.stateEvaluate, evaluate.iconUnchoseUrl)
                    // Unrated: tapping an option opens its detail dialog and records its state,
                    // and the detail link is hidden. Each drawn option sets the link's visibility,
                    // so the last one drawn decides it.
                    if (feedbackSatisfaction.isReplied == 0) {
                        // 未评价
                        setDescription(evaluate.iconText)
                        setTextColorRes(R.color.color_333333)
                        setOnClickListener {
                            if (!DoubleClickUtil.isFastDoubleClick()) {
                                showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                                EvaluateTracker.trackEvaluateState(evaluate.stateEvaluate)
                            }
                        }
                        detailEntrance.visibility = GONE
                    } else {
                        // 已经评价过
                        setDescription(evaluate.explainText)
                        // State 3 gets one color; every other state gets the other.
                        setTextColorRes(
                            if (evaluate.stateEvaluate == 3)
                                R.color.color_FA6528
                            else
                                R.color.color_FE2D21
                        )
                        // Rated: the detail link is given a fixed text, and its listener replaces
                        // any set by refreshEvaluateDetailEntrance. Tapping it opens the chosen
                        // option's dialog and shows a toast with the same text.
                        detailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                        detailEntrance.setOnClickListener {
                            if (!DoubleClickUtil.isFastDoubleClick()) {
                                showEvaluateDialog(feedbackSatisfaction.isReplied, evaluate)
                                ServingToast.showToast(mActivity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                            }
                        }
                        detailEntrance.visibility = VISIBLE
                    }
                }
                mContentContainer.addView(evaluateContentView)
            }
        }
    }

    /**
     * Passes the rated flag, the option and the order id as fragment arguments. The refresh
     * callback refetches after the dialog changes anything.
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        val args = Bundle()
        args.putInt("is_evaluated", isEvaluate)
        args.putSerializable("data_evaluate", content)
        args.putString("order_id", oid)
        val fragment = EvaluateDetailFragment()
        fragment.arguments = args
        fragment.setRefreshCallback { refreshEvaluateData() }
        DialogManager.getInstance().show(
            mActivity!!.supportFragmentManager,
            fragment,
            0
        )
    }

    /**
     * 单独获取订单满意度评价信息
     */
    fun refreshEvaluateData() {
        // Without an order id nothing is fetched and no loading indicator appears.
        if (StringUtil.isEmpty(oid)) return

        // Both callbacks hide the loading indicator, so it never stays up after a reply or an
        // error.
        LoadingManager.getInstance().showLoading(mActivity)
        TripDetailRequest().fetchTripDetail(
            oid!!,
            mTravelId,
            mScene != 1,
            mScene == 3,
            object : NetRequestCallback<NTripDetailResponse> {
                override fun onReceiveResponse(tag: String?, response: NTripDetailResponse?) {
                    LoadingManager.getInstance().hideLoading()
                    // A null response or a missing evaluateInfo hides the loading indicator and
                    // redraws nothing.
                    val evaluateInfo = response?.data?.evaluateInfo
                    evaluateInfo?.let {
                        // When questionnaires exist, only the field used by the detail link is
                        // updated, and the questionnaire view is left as drawn. Otherwise the
                        // satisfaction view is redrawn from the fresh data, and the field is not
                        // touched.
                        if (!it.feedbackQuestionnaireList.isNullOrEmpty()) {
                            feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                        } else {
                            refreshEvaluateView(it.feedbackSatisfaction)
                        }
                    }
                }

                // Shows the server's error message as a toast; the current view is left unchanged.
                override fun onReceiveError(tag: String?, response: BaseNetResponse) {
                    LoadingManager.getInstance().hideLoading()
                    ServingToast.showToast(response.errmsg)
                }
            })
    }

}
