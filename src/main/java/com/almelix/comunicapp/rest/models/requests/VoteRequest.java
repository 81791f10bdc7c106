/*
 * Carries one vote as a plain mutable object outside Realm: a survey id, a user id, an int answer
 * choice and a text comment.
 */
package com.almelix.comunicapp.rest.models.requests;

public class VoteRequest {

    private int surveyId;
    private int userId;
    private int answerSelected;
    private String answerComment;

    /**
     * Sets all three ints to 0 and the comment to "", so an unfilled request holds no null fields.
     */
    public VoteRequest() {
        surveyId = 0;
        userId = 0;
        answerSelected = 0;
        answerComment = "";
    }

    /**
     * Stores the four arguments unchanged. The answer fields take the same types as in
     * SurveySelected, an int followed by a String.
     */
    public VoteRequest(int surveyId, int userId, int answerSelected, String answerComment) {
        this.surveyId = surveyId;
        this.userId = userId;
        this.answerSelected = answerSelected;
        this.answerComment = answerComment;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAnswerSelected() {
        return answerSelected;
    }

    public void setAnswerSelected(int answerSelected) {
        this.answerSelected = answerSelected;
    }

    public String getAnswerComment() {
        return answerComment;
    }

    public void setAnswerComment(String answerComment) {
        this.answerComment = answerComment;
    }
}
