/*
 * Groups the panel's row types. The adapter reads type to pick a holder.
 */
package com.didi.sdk.business.core.hotmap.mode

/** The hot-map panel's rows. */
class KFPanelInfo {
    /** One row of the recommendation list: its view type and what it shows. */
    interface IMultiItemType {
        val type: Int
        val data: Any?
    }
}
