/*
 * Holds string constants for the router adapter: a default container class name, intent or bundle
 * parameter keys, and scheme host and path parts.
 */
package com.didi.drn.router.adapter

object Const {
    /**
     * A fully qualified class name kept as a string, so the compiler does not check it.
     */
    const val DRN_DEFAULT_CONTAINER = "com.didi.drn.container.DRNActivity"
    const val DRN_DELEGATE_PARAM = "drnDelegate"
    const val DRN_BUNDLE_PARAM = "drnBundle"
    const val DRN_IS_NEW_BUNDLE_MANAGER_PARAM = "isNewBundleManager"
    const val DRN_PAGE_PARAM = "drnPage"
    const val DRN_URL_PARAM = "drnUrl"
    const val DRN_URLS_PARAM = "drnURLs"
    const val DRN_CONTAINER_DELEGATE = "DRN_CONTAINER_DELEGATE"
    const val DRN_INSTANCE_CONFIG = "DRN_INSTANCE_CONFIG"
    const val DRN = "drn"
    const val DRN_DEV_PATH = "dev"
    const val SCHEME_DRN_HOST = "router"
    const val SCHEME_DRN_PATH = "/page"
}
