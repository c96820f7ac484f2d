package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** The carpool match-order list: its area and county filters and the presenter that loads it. */
class MatchOrderListFragment : Fragment() {
    private val scope = MainScope()
    val presenter = MatchOrderListPresenter(scope)
    var popularFilter: SFCFilterLayout? = null
        private set
    var countyFilter: SFCFilterLayout? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        popularFilter = SFCFilterLayout(context).apply { setOnItemClickListener(FilterItemClickListener()) }
        countyFilter = SFCFilterLayout(context).apply { setOnItemClickListener(FilterItemClickListener()) }
        return LinearLayout(context).apply {
            addView(popularFilter)
            addView(countyFilter)
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** A filter shows as selected while its choice is set. */
    fun updateFilterState() {
        popularFilter?.isSelected = presenter.childAddress != null
        countyFilter?.isSelected = presenter.countyAddress != null
    }

    fun buildFilterParams(filterType: String, content: String?): Map<String, Any?> =
        mapOf("filter_type" to filterType, "content" to content)

    fun handleSimpleSelect(item: SFCSimpleListDialog.PickItem) {
    }
}
