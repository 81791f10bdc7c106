/*
 * Holds one row of the vote dialog; the constructor used fixes the type, 1 for an answer and 2 for
 * the comment box. Only checked can change after creation, so a list of these rows can track the
 * user's choices as they toggle them.
 */
package com.almelix.comunicapp.ui.adapters.models;

/**
 * Row of the vote dialog: type 1 an answer that can be checked, type 2 the comment box.
 */
public class VoteItem {
    private int type;
    private int idAnswer;
    private boolean checked;
    private String text;
    private String comment;

    public VoteItem(int idAnswer, boolean checked, String text, String comment) {
        this.type = 1;
        this.idAnswer = idAnswer;
        this.checked = checked;
        this.text = text;
        this.comment = comment;
    }

    /**
     * On the comment row idAnswer stays 0, checked false and text null.
     */
    public VoteItem(String comment) {
        this.type = 2;
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public int getIdAnswer() {
        return idAnswer;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public String getComment() {
        return comment;
    }
}
