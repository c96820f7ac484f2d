/*
 * Connects a scene card view to the network result. Call setView, then onCreatePage, to link the
 * two. getSceneCardInfo then fetches the card for an order and shows or hides the view depending
 * on the outcome.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.presenter

import android.content.Context
import android.view.View

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.order_serving.serving.component.scenecard.net.SceneCardRequest
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView

class SceneCardPresenter(context: Context) {

    /**
     * Nullable, so results that arrive with no view set are dropped.
     */
    private var mView: ISceneCardView? = null

    fun setView(view: ISceneCardView) {
        mView = view
    }

    fun onCreatePage() {
        mView?.setPresenter(this)
    }

    fun onDestroyPage() {
    }

    /**
     * Each call makes a new request and keeps no handle to it. Overlapping calls each update the
     * view as they return.
     */
    fun getSceneCardInfo(oid: String) {
        val request = SceneCardRequest()
        request.getSceneCard(oid, object : NetRequestCallback<SceneCardResponse?> {
            override fun onReceiveResponse(tag: String?, data: SceneCardResponse?) {
                handleResponse(tag, data)
            }

            // Errors hide the card, the same as an unusable response.
            override fun onReceiveError(tag: String?, response: BaseNetResponse?) {
                mView?.setViewVisible(View.GONE)
            }

            private fun handleResponse(tag: String?, response: SceneCardResponse?) {
                // Only errno 0 counts as success. A response with errno 1, for example, hides the
                // card.
                if (response == null || response.errno != 0) {
                    mView?.setViewVisible(View.GONE)
                    return
                }

                mView?.setViewVisible(View.VISIBLE)
                // data may still be null or lack rightCard. It is passed to the view as it is,
                // after the card is made visible.
                mView?.setSceneCardInfo(response.data)
            }
        })
    }
}
