/*
 * Drives the stop-over arrival card: show fills in the address and opens the card, and a confirm
 * from the view closes it, then runs onConfirm.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint

import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.IArriveStopoverPointView

/** Shows the arrive-at-stop-over card and hands the driver's confirmation on. */
class ArriveStopoverPointPresenter(
    private val view: IArriveStopoverPointView,
    private val onConfirm: () -> Unit
) {

    init {
        view.setPresenter(this)
    }

    fun show(address: String?) {
        view.refreshCardView(address)
        view.showView(true)
    }

    fun onViewAction(action: Int) {
        // Checking isShowing first keeps a confirm on a hidden card from running onConfirm.
        if (action == ACTION_CONFIRM && view.isShowing()) {
            view.showView(false)
            onConfirm()
        }
    }

    companion object {
        const val ACTION_CONFIRM = 2
    }
}
