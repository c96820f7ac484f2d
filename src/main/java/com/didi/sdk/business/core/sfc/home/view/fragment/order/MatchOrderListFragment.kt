/*
 * Shows the match-order list. onCreateView builds two filter views above a column of card rows,
 * all in code. onViewCreated asks the presenter to load, and the presenter passes each answer to
 * showCards, which replaces the rows. The presenter runs on a MainScope owned here and cancelled
 * in onDestroy, and its chosen addresses drive both the filters' selected state and the request.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout
import com.didi.sdk.business.core.sfc.home.widget.SFCSimpleListDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** The carpool match-order list: its area and county filters, the presenter that loads it and its rows. */
class MatchOrderListFragment : Fragment() {
    /**
     * MainScope dispatches on the main thread, so results can touch views directly. It lives as
     * long as the fragment, not just its view.
     */
    private val scope = MainScope()
    /**
     * Created with the fragment, so a chosen area and county survive the view being rebuilt.
     */
    val presenter = MatchOrderListPresenter(scope, ::showCards)
    var popularFilter: SFCFilterLayout? = null
        private set
    var countyFilter: SFCFilterLayout? = null
        private set
    /**
     * Kept so showCards can replace rows. It is null before onCreateView, and a result arriving
     * then is dropped.
     */
    private var cardRows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        popularFilter = SFCFilterLayout(context).apply { setOnItemClickListener(FilterItemClickListener()) }
        countyFilter = SFCFilterLayout(context).apply { setOnItemClickListener(FilterItemClickListener()) }
        cardRows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(LinearLayout(context).apply {
                addView(popularFilter)
                addView(countyFilter)
            })
            addView(cardRows)
        }
    }

    /** The list loads once when the page opens. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.refresh()
    }

    /** One row per passenger card, its title text over its sub text, in place of the rows before. */
    private fun showCards(cards: List<SFCOrderResponse.PassengerCard>) {
        val rows = cardRows ?: return
        rows.removeAllViews()
        // A missing title or sub text becomes an empty line, never the word null.
        cards.forEach { rows.addView(TextView(rows.context).apply { text = "${it.title?.text.orEmpty()}\n${it.subText.orEmpty()}" }) }
    }

    override fun onDestroy() {
        // Cancels the coroutines the presenter launched on scope before the fragment goes away.
        scope.cancel()
        super.onDestroy()
    }

    /** A filter shows as selected while its choice is set. */
    fun updateFilterState() {
        popularFilter?.isSelected = presenter.childAddress != null
        countyFilter?.isSelected = presenter.countyAddress != null
    }

    /**
     * Pairs a filter type with its content. For example, ("county", "12") gives
     * {filter_type=county, content=12}; content may be null.
     */
    fun buildFilterParams(filterType: String, content: String?): Map<String, Any?> =
        mapOf("filter_type" to filterType, "content" to content)

    fun handleSimpleSelect(item: SFCSimpleListDialog.PickItem) {
    }
}
