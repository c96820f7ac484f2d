/*
 * Reduces local bundle metas to the name and version pairs sent to the server, keeping their
 * order.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DrnBundleMeta

internal object BundleMetaConverter {
    /** The name and version of each local bundle, as the server is told them. */
    fun convert(metas: List<DrnBundleMeta>): List<BundleInfo> =
        metas.map { meta -> BundleInfo().apply { name = meta.name; version = meta.version } }
}
