/*
 * Subclasses bind one HomeMsg into their row each time RecyclerView reuses it.
 */
package com.didi.sdk.business.core.msg.api.hundredelevengvayvb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.core.msg.api.model.HomeMsg

/** A message card in the message list: binds one message into the row that [CardFactory] made. */
abstract class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(msg: HomeMsg)
}
