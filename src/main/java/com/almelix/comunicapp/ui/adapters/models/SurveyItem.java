package com.almelix.comunicapp.ui.adapters.models;

/**
 * Row of the surveys list: 0 a separator, 1 a survey (open or finished), 2 a section title and 3
 * the text shown when a section is empty.
 */
public class SurveyItem {
    private int type;
    private int id;
    private boolean finished;
    private String publicTag;
    private String question;
    private String finishDate;
    private String text;

    /**
     * A separator carries only its type; every other field stays unset.
     */
    public SurveyItem() {
        this.type = 0;
    }

    /**
     * Section title or empty-section text (type 2 or 3); only text is set.
     */
    public SurveyItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * Always type 1. finished tells an open survey from a finished one.
     */
    public SurveyItem(int id, boolean finished, String publicTag, String question, String finishDate) {
        this.type = 1;
        this.id = id;
        this.finished = finished;
        this.publicTag = publicTag;
        this.question = question;
        this.finishDate = finishDate;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public boolean isFinished() {
        return finished;
    }

    public String getPublicTag() {
        return publicTag;
    }

    public String getQuestion() {
        return question;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public String getText() {
        return text;
    }
}
