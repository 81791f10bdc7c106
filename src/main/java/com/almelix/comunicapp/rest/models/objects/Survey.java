/*
 * Holds one survey question together with the answer recorded for it, as a Realm-persisted object.
 * Dates are Strings, the lifetime is a long, and the answer choice and deleted marker are ints.
 * Every accessor stores or returns its field unchanged, so nothing here derives the finish date
 * from the creation date and lifetime.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * As a RealmObject subclass, instances are stored by Realm. The class adds no primary-key or index
 * annotation.
 */
public class Survey extends RealmObject {

    private int surveyId;
    private String surveyPublicTag;
    private String surveyQuestionText;
    private String surveyCreationDate;
    /**
     * The only long field. This class does not fix its unit, and the empty constructor sets it to
     * 0L.
     */
    private long surveyTimeAlive;
    /**
     * Kept as its own String, independent of surveyCreationDate and surveyTimeAlive, so setting
     * one of them does not update the others.
     */
    private String surveyFinishDate;
    /**
     * An int choice, 0 by default, whose free-text comment is kept separately in
     * surveyAnswerComment. The class does not restrict its range.
     */
    private int surveyAnswerSelected;
    private String surveyAnswerComment;
    private int surveyDeleted;

    /**
     * The defaults give "" for each String and zero for each number, so an unfilled Survey reads
     * back as empty rather than null. Realm relies on this public no-argument constructor.
     */
    public Survey() {
        surveyId = 0;
        surveyPublicTag = "";
        surveyQuestionText = "";
        surveyCreationDate = "";
        surveyTimeAlive = 0L;
        surveyFinishDate = "";
        surveyAnswerSelected = 0;
        surveyAnswerComment = "";
        surveyDeleted = 0;
    }

    /**
     * Assigns the nine arguments in declaration order. Callers must match the types int, String,
     * String, String, long, String, int, String, int in exactly that order, and the five String
     * slots can be swapped without a compile error.
     */
    public Survey(int surveyId, String surveyPublicTag, String surveyQuestionText, String surveyCreationDate, long surveyTimeAlive, String surveyFinishDate, int surveyAnswerSelected, String surveyAnswerComment, int surveyDeleted) {
        this.surveyId = surveyId;
        this.surveyPublicTag = surveyPublicTag;
        this.surveyQuestionText = surveyQuestionText;
        this.surveyCreationDate = surveyCreationDate;
        this.surveyTimeAlive = surveyTimeAlive;
        this.surveyFinishDate = surveyFinishDate;
        this.surveyAnswerSelected = surveyAnswerSelected;
        this.surveyAnswerComment = surveyAnswerComment;
        this.surveyDeleted = surveyDeleted;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyPublicTag() {
        return surveyPublicTag;
    }

    public void setSurveyPublicTag(String surveyPublicTag) {
        this.surveyPublicTag = surveyPublicTag;
    }

    public String getSurveyQuestionText() {
        return surveyQuestionText;
    }

    public void setSurveyQuestionText(String surveyQuestionText) {
        this.surveyQuestionText = surveyQuestionText;
    }

    public String getSurveyCreationDate() {
        return surveyCreationDate;
    }

    public void setSurveyCreationDate(String surveyCreationDate) {
        this.surveyCreationDate = surveyCreationDate;
    }

    public long getSurveyTimeAlive() {
        return surveyTimeAlive;
    }

    public void setSurveyTimeAlive(long surveyTimeAlive) {
        this.surveyTimeAlive = surveyTimeAlive;
    }

    public String getSurveyFinishDate() {
        return surveyFinishDate;
    }

    public void setSurveyFinishDate(String surveyFinishDate) {
        this.surveyFinishDate = surveyFinishDate;
    }

    public int getSurveyAnswerSelected() {
        return surveyAnswerSelected;
    }

    public void setSurveyAnswerSelected(int surveyAnswerSelected) {
        this.surveyAnswerSelected = surveyAnswerSelected;
    }

    public String getSurveyAnswerComment() {
        return surveyAnswerComment;
    }

    public void setSurveyAnswerComment(String surveyAnswerComment) {
        this.surveyAnswerComment = surveyAnswerComment;
    }

    public int getSurveyDeleted() {
        return surveyDeleted;
    }

    public void setSurveyDeleted(int surveyDeleted) {
        this.surveyDeleted = surveyDeleted;
    }
}
