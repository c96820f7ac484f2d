/*
 * Shows a CommonHeadIconBean as one RecyclerView row in a multitype list. onCreateViewHolder
 * inflates the view-binding layout once per holder, and onBindViewHolder passes the bean's url to
 * the image view's load call.
 */
package com.didi.sdk.business.core.statedetection.viewbinder.commonblock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.statedetection.data.CommonHeadIconBean
import com.didi.sdk.business.core.statedetection.databinding.HhStateDetectionItemCommomHeadIconBinding
import me.drakeet.multitype.ItemViewBinder

class CommonHeadIconViewBinder : ItemViewBinder<CommonHeadIconBean, CommonHeadIconViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = HhStateDetectionItemCommomHeadIconBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CommonHeadIconBean) {
        holder.binding.ivHeadIcon.load(item.url)
    }

    /**
     * The holder keeps the generated binding, so bind code reaches its views directly.
     */
    class ViewHolder(val binding: HhStateDetectionItemCommomHeadIconBinding) : RecyclerView.ViewHolder(binding.root)

}
