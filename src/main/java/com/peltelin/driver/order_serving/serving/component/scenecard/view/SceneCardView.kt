/*
 * Implements the scene card as one text view showing the right card's title. Visibility and
 * content are set from outside through the ISceneCardView calls.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import android.content.Context
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

/** The scene card: the title of its right card, shown or hidden by [SceneCardPresenter]. */
class SceneCardView(context: Context) : KfTextView(context), ISceneCardView {

    private var presenter: SceneCardPresenter? = null

    override fun setPresenter(presenter: SceneCardPresenter) {
        this.presenter = presenter
    }

    override fun setViewVisible(visibility: Int) {
        // This is View.setVisibility, so VISIBLE, INVISIBLE and GONE act as on any view.
        setVisibility(visibility)
    }

    override fun setSceneCardInfo(data: SceneCardResponse.Data?) {
        // A null data, right card or title clears the text, because the ?. chain yields null.
        text = data?.rightCard?.title
    }
}
