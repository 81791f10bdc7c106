/*
 * Keeps one chosen answer, made of an int choice and a text comment and keyed by an int id, as a
 * small Realm-persisted object with plain getters and setters.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * Its answer fields have the same types as those in Survey and VoteRequest. The class holds no
 * reference to a Survey object, only an int id.
 */
public class SurveySelected extends RealmObject {

    private int surveySelectedId;
    private int surveySelectedAnswerSelected;
    private String surveySelectedAnswerComment;

    /**
     * The defaults are 0, 0 and "", so no field starts as null. Realm needs this public
     * no-argument constructor.
     */
    public SurveySelected() {
        surveySelectedId = 0;
        surveySelectedAnswerSelected = 0;
        surveySelectedAnswerComment = "";
    }

    public SurveySelected(int surveySelectedId, int surveySelectedAnswerSelected, String surveySelectedAnswerComment) {
        this.surveySelectedId = surveySelectedId;
        this.surveySelectedAnswerSelected = surveySelectedAnswerSelected;
        this.surveySelectedAnswerComment = surveySelectedAnswerComment;
    }

    public int getSurveySelectedId() {
        return surveySelectedId;
    }

    public void setSurveySelectedId(int surveySelectedId) {
        this.surveySelectedId = surveySelectedId;
    }

    public int getSurveySelectedAnswerSelected() {
        return surveySelectedAnswerSelected;
    }

    public void setSurveySelectedAnswerSelected(int surveySelectedAnswerSelected) {
        this.surveySelectedAnswerSelected = surveySelectedAnswerSelected;
    }

    public String getSurveySelectedAnswerComment() {
        return surveySelectedAnswerComment;
    }

    public void setSurveySelectedAnswerComment(String surveySelectedAnswerComment) {
        this.surveySelectedAnswerComment = surveySelectedAnswerComment;
    }
}
