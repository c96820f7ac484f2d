/*
 * Shows a non-cancelable dialog for an order-boom hook, with a title that can count down, a
 * height-capped list of privilege entries, and one or two buttons depending on the strategy. The
 * companion's show sets the shared intercept flag that bizController reports, and closeDialog or
 * onDestroyView clears it again. Button clicks are passed to the listener registered through
 * proxyInterceptDialogListener as codes 1 (close or cancel), 2 (left), 3 (right) or 4 (right under
 * strategy 3), then tracked. onCreateView builds the view in a fixed order: initView, then
 * initListener, then initData.
 */
package com.didi.sdk.business.core.carstatus.intercept

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.sdk.business.core.carstatus.OrderBoomTracker
import com.didi.sdk.business.core.carstatus.api.CarStatusApi
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.boom.IOrderBoomInterceptBizController
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.databinding.HhCarstatusOrderBoomInterceptDialogBinding
import com.didi.sdk.business.core.carstatus.intercept.binder.PrivilegeInfoViewBinder
import com.didi.sdk.business.core.home.api.HomeOrderApi
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.business.view.dialog.hh.style.HhDialogButtonStyle
import com.didi.sdk.tools.utils.LocalCountDownTimer
import com.didi.sdk.tools.utils.ScreenUtil
import com.didi.sdk.tools.utils.TimeFormatter
import com.didi.sdk.tools.widgets.dialog.SimpleBaseDialogFragment
import me.drakeet.multitype.MultiTypeAdapter

/**
 * Blocking dialog for a HookInfoBoom. The intercept flag and listener live in the companion, so
 * they are shared by every instance rather than held per dialog. A dialog that the framework
 * restores has an empty HookInfoBoom.
 */
class OrderBoomInterceptDialog(
    private val hookInfo: HookInfoBoom = HookInfoBoom()
) : SimpleBaseDialogFragment() {
    /**
     * Rebuilt by renderTitle and cancelled and nulled on close and in onDestroyView, so it does
     * not keep writing to the title after the view is gone.
     */
    private var titleCountDownTimer: LocalCountDownTimer? = null
    private val multiTypeAdapter = MultiTypeAdapter()

    companion object {
        @JvmField
        val bizController = object : IOrderBoomInterceptBizController {
            override fun isIntercepted(): Boolean {
                return isIntercepted
            }

            override fun proxyInterceptDialogListener(listener: IOrderBoomInterceptBizController.OnDialogListener?) {
                // Passing null removes the listener, so the buttons fall back to their default
                // paths: the left button re-applies the online state, and the other buttons only
                // close the dialog.
                Companion.listener = listener
            }
        }

        private var listener: IOrderBoomInterceptBizController.OnDialogListener? = null
        private var isIntercepted = false

        // The flag is set before the dialog is handed to DialogManager, so isIntercepted returns
        // true even before the dialog is visible.
        fun show(activity: FragmentActivity?, hookInfo: HookInfoBoom) {
            isIntercepted = true
            val dialog = OrderBoomInterceptDialog(hookInfo)
            DialogManager.getInstance().show(activity?.supportFragmentManager, dialog, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = HhCarstatusOrderBoomInterceptDialogBinding.inflate(inflater)
        initView(binding)
        initListener(binding)
        initData(binding)
        return binding.root
    }

    /**
     * Resets the flag and the timer here as well, which covers dismissals that do not go through
     * closeDialog.
     */
    override fun onDestroyView() {
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        super.onDestroyView()
    }

    private fun initView(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        val params = Params.Builder().apply {
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            setCancelable(false)
            // Returns true only when it handled the cancel, meaning a listener is set and the
            // fragment is cancelable; it then reports code 1 and closes. In every other case it
            // returns false.
            setOnCancel {
                if (listener != null && cancelable) {
                    listener?.onButtonClick(1, Bundle())
                    closeDialog()
                    true
                } else {
                    false
                }
            }
        }.build()

        applyParams(params)
        HhDialogButtonStyle.applyLeftStyle(binding.hhLeftButton)
        HhDialogButtonStyle.applyRightStyle(binding.hhRightButton)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(activity)
            adapter = multiTypeAdapter
            // Caps the list at half the window height, so a 2000 px window gives a list of at most
            // 1000 px that scrolls past that.
            setMaxHeight(ScreenUtil.getWindowHeight() * 1 / 2)
        }

        // Without this binder, the PrivilegeInfo items that initData supplies would have no view
        // type to render with.
        multiTypeAdapter.register(HookInfoBoom.PrivilegeInfo::class.java, PrivilegeInfoViewBinder())
    }

    private fun initListener(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        binding.hhCloseButton.setOnClickListener {
            listener?.onButtonClick(1, Bundle())
            closeDialog()
        }
        // With a listener, only code 2 is reported. Without one, the current online state is
        // rebuilt from its own state info and applied again. Either way, the dialog closes and the
        // click is tracked with the button's text.
        binding.hhLeftButton.setOnClickListener {
            if (listener != null) {
                listener?.onButtonClick(2, Bundle())
            } else {
                val stateInfo = CarStatusApi.onlineStateService().currentStateInfo()
                CarStatusApi.onlineStateService().updateState(
                    OnlineStateBusinessServiceProvider.StateInfo.from(
                        stateInfo
                    )
                )
            }
            closeDialog()
            OrderBoomTracker.trackClick(hookInfo.strategy, binding.hhLeftButton.text.toString())
        }
        binding.hhRightButton.setOnClickListener {
            // 策略为3时需额外提交请求并切换在线状态
            if (hookInfo.strategy == 3) {
                // The listener receives code 4 together with the calendar notice info. The submit
                // runs with a callback, and home orders are refreshed only if it succeeds; the
                // dialog closes without waiting for the result.
                listener?.onButtonClick(4, Bundle().apply {
                    putSerializable(IOrderBoomInterceptBizController.BUNDLE_KEY_CALENDAR_NOTICE_INFO, hookInfo.calendarNoticeInfo)
                })
                HomeOrderApi.getInstance().submit(hookInfo.requestData) { success ->
                    if (success) {
                        HomeOrderApi.getInstance().refresh()
                    }
                }
                val stateInfo = CarStatusApi.onlineStateService().currentStateInfo()
                CarStatusApi.onlineStateService().updateState(
                    OnlineStateBusinessServiceProvider.StateInfo.from(
                        stateInfo
                    )
                )
            } else {
                // For every strategy other than 3, the right button only reports code 3 before
                // closing.
                listener?.onButtonClick(3, Bundle())
            }
            closeDialog()
            OrderBoomTracker.trackClick(hookInfo.strategy, binding.hhRightButton.text.toString())
        }
    }

    private fun initData(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        renderTitle(binding)
        // Copies the entries into a List<Any> for the adapter; a null privilegeList leaves the
        // list empty.
        val privilegeInfos = mutableListOf<Any>()
        hookInfo.privilegeList?.forEach {
            privilegeInfos.add(it)
        }
        multiTypeAdapter.setItems(privilegeInfos)
        multiTypeAdapter.notifyDataSetChanged()

        with(binding) {
            // Strategy 3 shows a single right button labelled with singleButtonText; every other
            // strategy shows both buttons with their own texts.
            if (hookInfo.strategy == 3) {
                hhLeftButton.visibility = View.GONE
                hhRightButton.visibility = View.VISIBLE
                hhRightButton.text = hookInfo.singleButtonText
            } else {
                hhLeftButton.visibility = View.VISIBLE
                hhLeftButton.text = hookInfo.leftButtonText
                hhRightButton.visibility = View.VISIBLE
                hhRightButton.text = hookInfo.rightButtonText
            }
        }
        OrderBoomTracker.trackShow(hookInfo.strategy)
    }

    /**
     * 渲染title
     *
     * @param binding
     */
    private fun renderTitle(binding: HhCarstatusOrderBoomInterceptDialogBinding) {
        // Stops any earlier timer so a second call cannot leave two timers writing to the same
        // title.
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        val titleContent = hookInfo.title ?: ""
        // Counts down only when countDown is positive and the title contains %s. countDown is in
        // seconds: a value of 30 gives 30000 ms with a tick every 1000 ms. The first value is set
        // right away, so the title is not blank before the first tick.
        if (hookInfo.countDown != null && hookInfo.countDown > 0L && titleContent.contains("%s")
        ) {
            val timerInMillis = hookInfo.countDown * 1000
            binding.hhTitle.text =
                String.format(titleContent, TimeFormatter.formatMillis(timerInMillis))
            titleCountDownTimer =
                object : LocalCountDownTimer(timerInMillis, 1000L) {
                    override fun onTick(leftTimeInMilliseconds: Long) {
                        binding.hhTitle.text = String.format(
                            titleContent,
                            TimeFormatter.formatMillis(leftTimeInMilliseconds)
                        )
                    }

                    // Forwards the final tick to onTick so the title shows the zero value.
                    override fun onZeroTimeTick(leftTimeInMilliseconds: Long) {
                        onTick(leftTimeInMilliseconds)
                    }

                    // Only clears the field; the title keeps the last text it was given.
                    override fun onFinish() {
                        titleCountDownTimer = null
                    }
                }
            titleCountDownTimer?.start()
        } else {
            binding.hhTitle.text = titleContent
        }
    }

    /**
     * Clears the flag and the timer before dismiss. onDestroyView repeats both steps later, which
     * has no further effect because the timer is already null.
     */
    private fun closeDialog() {
        isIntercepted = false
        titleCountDownTimer?.cancel()
        titleCountDownTimer = null
        dismiss()
    }
}
