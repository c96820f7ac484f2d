/*
 * Builds the whole page as one vertical list of rows: the first access to rows creates it and
 * makes it the content view, and every show method appends a full-width row and returns what it
 * added. While the activity lives it is the serving-order listener of BroadOrderDispatcher and
 * ServingOrderManager and the broadcast-order shower, and onDestroy undoes each registration.
 * Serving orders get one scene card each, found again by a view tag equal to the order id. At most
 * one broadcast-order row shows at a time: each new order replaces it, and a strive result for the
 * same id removes it.
 */
package com.peltelin.driver

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.didi.sdk.business.api.serving.ServingOrderManager
import com.didi.sdk.business.core.broadorder.BroadOrderManager
import com.didi.sdk.business.core.broadorder.dispatch.BroadOrderDispatcher
import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.home.view.fragment.SFCUnavailableFragment
import com.didi.sdk.business.core.sfc.home.view.fragment.order.MatchOrderListFragment
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutAroundCityViewBinding
import com.didi.sdk.business.core.sfc.databinding.HhSfcLayoutCityHeaderViewBinding
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.AroundCityViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.BaseViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.CityHeaderViewHolder
import com.didi.sdk.business.core.sfc.selectcity.view.viewholder.ItemViewType
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.msg.api.hundredelevengvayvb.Holder
import com.didi.sdk.business.core.msg.api.impl.MsgApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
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
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.container.InfoGatheringExplainContainer
import com.sdk.poibase.PoiSelectParam
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/** The home page: the launcher activity that hosts the app's screens. */
class MainActivity : FragmentActivity(), ICommuteItemContract.ICommuteActivity,
    BroadOrderDispatcher.ServingOrderListener, ServingOrderManager.ServingCallback {

    /** The page's rows, top to bottom. */
    private val rows by lazy {
        // Lazy, so the layout is made and set as the content view once, on first access, whichever
        // method touches rows first; until then no content view is set.
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // Inside apply, this is the new LinearLayout, so the list itself becomes the
            // activity's whole content view.
            setContentView(this)
        }
    }

    /**
     * Returns the same view it adds, so callers keep a typed handle on the row, as showSceneCard
     * and showFragment do.
     */
    private fun <T : View> show(view: T): T = view.also {
        // Each row fills the width and takes only the height its content needs; rows stack in the
        // order they are added.
        rows.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** The broadcast order on show (the broad-order cache holds one), its id in a row of its own. */
    private var broadOrderRow: TextView? = null

    /** While the page exists, it receives the broad-order recovery's results and the broadcast orders. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both registrations lead into onServingOrder, through onDispatchServingOrder or directly,
        // so a serving order reported by either path is shown the same way.
        BroadOrderDispatcher.servingOrderListener = this
        ServingOrderManager.setServingCallback(this)
        // runOnUiThread runs the change at once when already on the main thread and posts it
        // otherwise, so rows is only changed from the main thread whatever thread the broad-order
        // manager calls from.
        BroadOrderManager.orderShower = { runOnUiThread { showBroadOrder(it) } }
        // A strive result clears the row only if it names the order on show; see removeBroadOrder.
        BroadOrderManager.getOrderCache().striveResultListener = { runOnUiThread { removeBroadOrder(it) } }
    }

    override fun onDestroy() {
        // Every registration made in onCreate is undone before the activity goes, so none of these
        // managers keeps calling, or holding, a destroyed activity.
        BroadOrderDispatcher.servingOrderListener = null
        // Set to an empty callback rather than left pointing at this activity; later serving-order
        // calls then do nothing.
        ServingOrderManager.setServingCallback { }
        // Clears the flag that showSceneCard sets, since the page holding the scene cards is going
        // away.
        ServingOrderManager.setOrderPageShowing(false)
        BroadOrderManager.orderShower = null
        BroadOrderManager.getOrderCache().striveResultListener = null
        super.onDestroy()
    }

    /** A serving order to resume, dispatched and called back alike: its serving card, shown once. */
    override fun onDispatchServingOrder(orderId: String) = onServingOrder(orderId)

    override fun onServingOrder(orderId: String) {
        // findViewWithTag searches rows and every view inside it for a tag equal to orderId, and a
        // card is added only when none has it, so a second call for order "A" finds the first card
        // and adds nothing.
        if (rows.findViewWithTag<View>(orderId) == null) showSceneCard(orderId).tag = orderId
    }

    private fun showBroadOrder(order: BroadOrder) {
        // Drops the previous broadcast-order row, so a new order replaces the old one instead of
        // stacking; the new row goes at the bottom, not where the old one was.
        rows.removeView(broadOrderRow)
        // The row shows just the order id, which removeBroadOrder later compares against a strive
        // result.
        broadOrderRow = show(TextView(this).apply { text = order.getOrderId() })
    }

    private fun removeBroadOrder(result: BroadOrderStriveResult) {
        // Matches by the row's text, the id showBroadOrder put there: a result for order "A" while
        // "A" shows removes the row, a result for "B" leaves it. The field still refers to the
        // removed row until the next broadcast order replaces it.
        if (broadOrderRow?.text.toString() == result.orderId) rows.removeView(broadOrderRow)
    }

    fun showOrderBoomIntercept(hookInfo: HookInfoBoom) = OrderBoomInterceptDialog.show(this, hookInfo)

    fun showSfcGuide(listener: SFCGuideDialog.OnOperateListener) = SFCGuideDialog.show(listener)

    /** The message guide bubble under the page's title rows. */
    fun showMsgGuide(imageUrl: String, jumpUrl: String, text: String) =
        HomeTitleMsgGuidePop(rows).apply { show(imageUrl, jumpUrl, text) }

    /** Adds a home row made by its holder's build(root) and binds [item] to it. */
    fun <T : HHHomeListAdapter.AbsViewHolder> showHomeRow(build: (ViewGroup) -> T, item: HomeItemViewType.ItemData): T =
        build(rows).also {
            // The holder's view is attached here, after build returns, so build must inflate
            // without attaching to rows; a view that already has a parent makes addView throw.
            rows.addView(it.itemView)
            // The position passed is the new row's index: with three rows before, the row lands at
            // index 3 and childCount - 1 is 3.
            it.bind(item, rows.childCount - 1)
        }

    /** Adds a list of order-boom privileges shown by [binder]. */
    fun showPrivilegeRows(binder: ItemViewBinder<PrivilegeChildItem, *>, items: List<PrivilegeChildItem>) =
        show(RecyclerView(this).apply {
            // Laid out as a vertical list; the RecyclerView itself is a wrap-content row like the
            // others.
            layoutManager = LinearLayoutManager(context)
            // MultiTypeAdapter chooses a binder by each item's class; every item here is a
            // PrivilegeChildItem, so the one registered binder renders them all.
            adapter = MultiTypeAdapter(items).apply { register(PrivilegeChildItem::class.java, binder) }
        })

    /** Adds a carpool select-city row, the around-city grid or the city header by [item]'s type, and binds it. */
    fun showSelectCityRow(item: BaseViewHolder.ItemData): BaseViewHolder {
        // Only AROUND_CITY gets the around-city grid; every other type, not just a header type,
        // gets the city-header holder.
        val holder = if (item.getType() == ItemViewType.AROUND_CITY)
            // Inflated against rows for its layout params but not attached, since the row is added
            // explicitly below and a view with a parent can't be added again.
            AroundCityViewHolder(HhSfcLayoutAroundCityViewBinding.inflate(layoutInflater, rows, false))
        else CityHeaderViewHolder(HhSfcLayoutCityHeaderViewBinding.inflate(layoutInflater, rows, false))
        rows.addView(holder.itemView)
        // Same position rule as showHomeRow: the index of the row just added.
        holder.bind(item, rows.childCount - 1)
        return holder
    }

    /** The commute page's info-gathering explanation block for [param]. */
    fun showCommuteInfoGatheringExplain(param: PoiSelectParam<*, *>) =
        InfoGatheringExplainContainer(this).onCreateView(layoutInflater, rows, param)

    /** The serving page's drunk-passenger question for an order waiting for its passenger. */
    fun requestDrunkReport(orderId: String, callback: DrunkReportHelper.RequestReportInfoCallback) =
        DrunkReportHelper.requestWhenWaitPassenger(orderId, callback)

    /** A location while serving, [distanceToDestination] metres from the destination: the end-charge monitor starts. */
    fun onServingLocation(distanceToDestination: Int): EndChargeDelayBehaviorMonitor? {
        // With no current order in the cache there is nothing to monitor, and the caller gets
        // null.
        val order = OrderCacheManager.getInstance().currentOrder ?: return null
        // newInstance may also return null, and then nothing starts; a monitor that is made is
        // started before being returned, and the activity keeps no reference to it, so the caller
        // owns it.
        return EndChargeDelayBehaviorMonitor.newInstance(order, distanceToDestination)?.also { it.start() }
    }

    /** The serving orders have entered charge: the recover report caches them. */
    fun onIntoCharge() = RecoverReportManager.updateCacheByIntoCharge()

    /** The serving page's scene card for the order; while it shows, the order page is showing. */
    fun showSceneCard(orderId: String): SceneCardView {
        // Set on every call; nothing here clears it when a card goes, only onDestroy does.
        ServingOrderManager.setOrderPageShowing(true)
        // The card row is added before its presenter starts, so the card is on screen when the
        // presenter begins working on it.
        val view = show(SceneCardView(this))
        // The presenter gets its view first, then onCreatePage, then the request for orderId's
        // card info; only the view is returned, and the activity keeps no reference to the
        // presenter.
        SceneCardPresenter(this).apply {
            setView(view)
            onCreatePage()
            getSceneCardInfo(orderId)
        }
        return view
    }

    /** The arrive-at-stop-over card; the driver's confirmation runs [onConfirm]. */
    fun showArriveStopoverPoint(address: String?, onConfirm: () -> Unit): ArriveStopoverPointView {
        // As with the scene card, the view is on screen before its presenter shows the address,
        // which may be null.
        val view = show(ArriveStopoverPointView(this))
        // onConfirm goes to the presenter, which decides when the driver has confirmed; the
        // presenter itself is not kept here.
        ArriveStopoverPointPresenter(view, onConfirm).show(address)
        return view
    }

    /** A row of the modify-destination card. */
    fun showModifyDestinationItem(title: String?, content: String?, @DrawableRes iconRes: Int) =
        show(ModifyDestinationCardItemView(this, title = title, content = content, iconRes = iconRes))

    /** The trip-end evaluation of the order. */
    fun showEvaluate(orderId: String, scene: Int, travelId: String): EvaluateComponent =
        show(EvaluateComponent(this)).apply { initGlobalData(this@MainActivity, orderId, scene, travelId) }

    /** A message-list card, made by the message centre's card factory for [msg]'s type and bound to it. */
    fun showMsgCard(msg: HomeMsg): Holder? =
        MsgApi.instance.config?.cardFactory?.createCard(rows, msg.cardType, null)?.also {
            // Any step of the ?. chain can end it: no message-centre config, no card factory, or
            // no card made for msg.cardType each return null and add no row.
            rows.addView(it.itemView)
            // Bound only after it is attached, with the whole message.
            it.bind(msg)
        }

    /** The carpool tab's "unavailable" page, in a row of its own. */
    fun showSfcUnavailable(): Fragment = showFragment(SFCUnavailableFragment.newInstance())

    /** The carpool match-order list with its filters. */
    fun showMatchOrderList(): MatchOrderListFragment = showFragment(MatchOrderListFragment())

    /**
     * Each fragment gets its own FrameLayout row with a freshly generated id, because the fragment
     * manager places a fragment by container id and two containers must not share one.
     */
    private fun <T : Fragment> showFragment(fragment: T): T = fragment.also {
        val box = show(FrameLayout(this).apply { id = View.generateViewId() })
        // commitNow adds the fragment synchronously, so its view exists inside the row when this
        // returns; it throws if called after the activity has saved its state.
        supportFragmentManager.beginTransaction().add(box.id, it).commitNow()
    }
}
