package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * The user's account data as the sync sends it and as HelpersAccess keeps it in the preferences.
 * It extends RealmObject only because it travels in a RealmList; it is never stored in Realm.
 */
public class User extends RealmObject {

    private int userId;
    private String mail;
    private String pass;
    /**
     * A String field also accepts a numeric id in the JSON, which Gson reads as text.
     */
    private String idTwitter;
    private String twitterScreenName;

    /**
     * Strings start as "", the value HelpersAccess treats as not set.
     */
    public User() {
        // Gson uses this constructor, so a key missing from the sync JSON leaves "" here, which
        // HelpersAccess reads as not set, and userId as 0.
        userId = 0;
        mail = "";
        pass = "";
        idTwitter = "";
        twitterScreenName = "";
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getIdTwitter() {
        return idTwitter;
    }

    public void setIdTwitter(String idTwitter) {
        this.idTwitter = idTwitter;
    }

    public String getTwitterScreenName() {
        return twitterScreenName;
    }

    public void setTwitterScreenName(String twitterScreenName) {
        this.twitterScreenName = twitterScreenName;
    }
}
