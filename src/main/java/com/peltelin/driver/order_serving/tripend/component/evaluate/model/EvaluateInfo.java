/*
 * Gson model read from the trip detail's evaluate_info. It is Serializable so its parts can travel
 * in a Bundle, and any of its three parts is null when the server omits it.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The trip's evaluation: satisfaction, questionnaire and the detail entrance's text. */
public class EvaluateInfo implements Serializable {
    @SerializedName("feedback_satisfaction")
    public FeedbackSatisfaction feedbackSatisfaction;
    @SerializedName("feedback_questionnaire_list")
    public List<FeedbackQuestionnaire> feedbackQuestionnaireList;
    @SerializedName("feedback_change_text")
    public String feedbackChangeText;
}
