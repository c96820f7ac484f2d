/*
 * Forwards a filter-layout click as a FilterClickEvent on the default EventBus, so subscribers
 * react without holding this listener.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.event.FilterClickEvent
import com.didi.sdk.business.core.sfc.home.widget.SFCFilterLayout

import org.greenrobot.eventbus.EventBus

class FilterItemClickListener : SFCFilterLayout.OnItemClickListener {
    override fun onReceiveClick() {
        EventBus.getDefault().post(FilterClickEvent())
    }
}
