package com.didi.drn.business.delegate

import com.facebook.drn.api.ErrorViewDelegate

/** What a business hands a DRN container. */
interface DRNBusinessDelegate {
    /** The business's own error view; null for the default one. */
    fun getErrorViewDelegate(): ErrorViewDelegate?
}
