package com.peltelin.driver

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.peltelin.driver.order_serving.modifydestination.widget.ModifyDestinationCardItemView
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter
import com.peltelin.driver.order_serving.serving.component.scenecard.view.SceneCardView
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.ArriveStopoverPointPresenter
import com.peltelin.driver.order_serving.serving.component.stopoverpoint.view.ArriveStopoverPointView
import com.peltelin.driver.order_serving.serving.ordercache.OrderCacheManager
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.other.recoverreport.RecoverReportManager

/** The home page: the launcher activity that hosts the app's screens. */
class MainActivity : FragmentActivity() {

    private fun <T : View> show(view: T): T = view.also {
        addContentView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** The serving page's drunk-passenger question for an order waiting for its passenger. */
    fun requestDrunkReport(orderId: String, callback: DrunkReportHelper.RequestReportInfoCallback) =
        DrunkReportHelper.requestWhenWaitPassenger(orderId, callback)

    /** The serving page's location update: near the destination, the end-charge delay monitor starts. */
    fun onServingLocation(distanceToDestination: Int): EndChargeDelayBehaviorMonitor? {
        val order = OrderCacheManager.getInstance().currentOrder ?: return null
        return EndChargeDelayBehaviorMonitor.newInstance(order, distanceToDestination)?.also { it.start() }
    }

    /** The serving orders have entered charge: the recover report caches them. */
    fun onIntoCharge() = RecoverReportManager.updateCacheByIntoCharge()

    /** The serving page's scene card for the order. */
    fun showSceneCard(orderId: String): SceneCardView {
        val view = show(SceneCardView(this))
        SceneCardPresenter(this).apply {
            setView(view)
            onCreatePage()
            getSceneCardInfo(orderId)
        }
        return view
    }

    /** The arrive-at-stop-over card; the driver's confirmation runs [onConfirm]. */
    fun showArriveStopoverPoint(address: String?, onConfirm: () -> Unit): ArriveStopoverPointView {
        val view = show(ArriveStopoverPointView(this))
        ArriveStopoverPointPresenter(view, onConfirm).show(address)
        return view
    }

    /** A row of the modify-destination card. */
    fun showModifyDestinationItem(title: String?, content: String?, @DrawableRes iconRes: Int) =
        show(ModifyDestinationCardItemView(this, title = title, content = content, iconRes = iconRes))

    /** The trip-end evaluation of the order. */
    fun showEvaluate(orderId: String, scene: Int, travelId: String): EvaluateComponent =
        show(EvaluateComponent(this)).apply { initGlobalData(this@MainActivity, orderId, scene, travelId) }
}
