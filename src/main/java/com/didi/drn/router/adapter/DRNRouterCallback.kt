package com.didi.drn.router.adapter

/**
 * Callers implement this to learn whether a router jump succeeded.
 */
interface DRNRouterCallback {

    /**
     * DRN Router 跳转结果
     *
     * @param result 具体的跳转结果，用于表示是否跳转成功
     */
    fun onResult(result: Result)

}
