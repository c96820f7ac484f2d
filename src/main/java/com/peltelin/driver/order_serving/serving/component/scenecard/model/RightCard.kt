package com.peltelin.driver.order_serving.serving.component.scenecard.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The card on the right of the serving page's scene card. */
class RightCard(
    @SerializedName("title")
    val title: String?
) : Serializable
