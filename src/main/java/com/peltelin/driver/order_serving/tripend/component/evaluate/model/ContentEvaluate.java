/*
 * Gson model of one satisfaction choice, passed as a Serializable fragment argument. stateEvaluate
 * is the value uploaded when the choice is picked, and it also becomes the icon's tag.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One satisfaction choice of a trip: its icon, its words and whether the driver chose it. */
public class ContentEvaluate implements Serializable {
    @SerializedName("state_evaluate")
    public int stateEvaluate;
    @SerializedName("is_chosen")
    public int isChosen;
    @SerializedName("icon_text")
    public String iconText;
    @SerializedName("explain_text")
    public String explainText;
    @SerializedName("icon_unchose_url")
    public String iconUnchoseUrl;
}
