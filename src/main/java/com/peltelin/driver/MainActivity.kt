package com.peltelin.driver

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.carstatus.api.boom.model.HookInfoBoom
import com.didi.sdk.business.core.carstatus.intercept.OrderBoomInterceptDialog
import com.didi.sdk.business.core.home.HHHomeListAdapter
import com.didi.sdk.business.core.home.api.HomeItemViewType
import com.didi.sdk.business.core.home.component.widgets.dialog.HomeTitleMsgGuidePop
import com.didi.sdk.business.core.home.component.widgets.sfcguide.SFCGuideDialog
import com.didi.sdk.business.core.home.orderboom.model.PrivilegeListResponse.PrivilegeData.PrivilegeChildItem
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/** The home page: the launcher activity that hosts the app's screens. */
class MainActivity : FragmentActivity() {

    /** The page's rows, top to bottom. */
    private val rows by lazy {
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setContentView(this)
        }
    }

    fun showOrderBoomIntercept(hookInfo: HookInfoBoom) = OrderBoomInterceptDialog.show(this, hookInfo)

    fun showSfcGuide(listener: SFCGuideDialog.OnOperateListener) = SFCGuideDialog.show(listener)

    /** The message guide bubble under the page's title rows. */
    fun showMsgGuide(imageUrl: String, jumpUrl: String, text: String) =
        HomeTitleMsgGuidePop(rows).apply { show(imageUrl, jumpUrl, text) }

    /** Adds a home row made by its holder's build(root) and binds [item] to it. */
    fun <T : HHHomeListAdapter.AbsViewHolder> showHomeRow(build: (ViewGroup) -> T, item: HomeItemViewType.ItemData): T =
        build(rows).also {
            rows.addView(it.itemView)
            it.bind(item, rows.childCount - 1)
        }

    /** Adds a list of order-boom privileges shown by [binder]. */
    fun showPrivilegeRows(binder: ItemViewBinder<PrivilegeChildItem, *>, items: List<PrivilegeChildItem>) =
        RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MultiTypeAdapter(items).apply { register(PrivilegeChildItem::class.java, binder) }
            rows.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
}
