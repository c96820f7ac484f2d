/*
 * Contract between SceneCardPresenter and the scene card: the presenter registers itself, sets the
 * card's visibility and passes it the scene data to draw.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The serving page's scene card. */
interface ISceneCardView {
    fun setPresenter(presenter: SceneCardPresenter)

    fun setViewVisible(visibility: Int)

    fun setSceneCardInfo(data: SceneCardResponse.Data?)
}
