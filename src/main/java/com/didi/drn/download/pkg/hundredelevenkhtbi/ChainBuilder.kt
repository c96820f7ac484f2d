/*
 * Runs the steps of a bundle install as a chain. Each DownloadInterceptor reads chain.request and
 * does its work. It then either returns a failed result or calls proceed, which hands the same
 * request to the next step.
 */
package com.didi.drn.download.pkg.hundredelevenkhtbi

import com.didi.drn.download.pkg.hundredelevenqknxco.BundleDownloadResult
import com.didi.drn.download.pkg.hundredelevenqknxco.DownloadRequest

/** One step of a bundle install: ends the chain with its own result, or proceeds. */
interface DownloadInterceptor {
    fun intercept(chain: DownloadChain): BundleDownloadResult
}

/** The steps from [index] on; past the last one the install has succeeded. */
class DownloadChain(private val interceptors: List<DownloadInterceptor>, private val index: Int) {

    lateinit var request: DownloadRequest
        private set

    /**
     * Steps read the request from the chain, so the next chain's request is set before intercept
     * runs. With three steps, step 2's proceed reaches index 3 and returns success.
     */
    fun proceed(request: DownloadRequest): BundleDownloadResult {
        this.request = request
        if (index >= interceptors.size) return BundleDownloadResult(true)
        return interceptors[index].intercept(DownloadChain(interceptors, index + 1).also { it.request = request })
    }
}

class ChainBuilder {
    private val interceptors = mutableListOf<DownloadInterceptor>()

    fun add(interceptor: DownloadInterceptor) = apply { interceptors.add(interceptor) }

    fun build() = DownloadChain(interceptors.toList(), 0)
}
