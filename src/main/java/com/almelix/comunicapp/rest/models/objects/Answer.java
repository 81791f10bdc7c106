package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * Realm model for one answer of a survey. answerId is the primary key of its table, and
 * answerSurveyId holds the surveyId of the Survey it belongs to.
 */
public class Answer extends RealmObject {

    private int answerId;
    /**
     * A plain int, not a link to the Survey object, so finding the survey takes a query on
     * surveyId.
     */
    private int answerSurveyId;
    private String answerText;
    /**
     * The number of votes the answer has received.
     */
    private int answerVotes;

    /**
     * Realm needs this no-argument constructor. The text starts as "" so that a new object never
     * holds null.
     */
    public Answer() {
        // Gson builds objects with this constructor, so a key missing from the JSON keeps these
        // defaults instead of null.
        answerId = 0;
        answerSurveyId = 0;
        answerText = "";
        answerVotes = 0;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public int getAnswerSurveyId() {
        return answerSurveyId;
    }

    public void setAnswerSurveyId(int answerSurveyId) {
        this.answerSurveyId = answerSurveyId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public int getAnswerVotes() {
        return answerVotes;
    }

    public void setAnswerVotes(int answerVotes) {
        this.answerVotes = answerVotes;
    }
}
