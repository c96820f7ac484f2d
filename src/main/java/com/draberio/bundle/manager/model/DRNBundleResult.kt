package com.draberio.bundle.manager.model

import com.draberio.bundle.manager.core.GetBundleStatus

/** What getBundle answers: a [GetBundleStatus] code, a message and, on success, the bundle's meta. */
data class DRNBundleResult(
    var status: Int = GetBundleStatus.Success.create(),
    var message: String = "",
    var meta: DrnBundleMeta? = null
)
