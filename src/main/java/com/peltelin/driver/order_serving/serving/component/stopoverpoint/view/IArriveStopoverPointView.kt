/*
 * Contract for the stopover-arrival card that a presenter drives: it takes its presenter, toggles
 * and reports visibility, and refreshes the shown address, which may be null.
 */
package com.peltelin.driver.order_serving.serving.component.stopoverpoint.view

import com.didi.sdk.business.view.base.IView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter

/**
 * @file IArriveStopoverPointView
 * @description 到达经停点卡片抽象实现
 **/
interface IArriveStopoverPointView: IView {

    fun setPresenter(presenter: ArriveStopoverPointPresenter)

    fun showView(show: Boolean)

    fun isShowing(): Boolean

    fun refreshCardView(address: String?)
}
