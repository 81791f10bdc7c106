/*
 * Holds one news item as a Realm-persisted object: an int id, five text fields and an int deleted
 * marker. Each field is read and written through a plain getter and setter pair with no checks or
 * derived values.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * Extending RealmObject lets Realm store instances of this class. The fields stay private and are
 * reached only through the accessors below.
 */
public class New extends RealmObject {

    private int newsId;
    private String newsTitle;
    private String newsImage;
    private String newsDescriptionShort;
    private String newsDescriptionLong;
    /**
     * The publish date is kept as a String, so this class neither parses nor validates its format.
     */
    private String newsDatePublish;
    /**
     * Held as an int rather than a boolean, and this class places no limit on which values it
     * holds.
     */
    private int newsDeleted;

    /**
     * Every String starts as "" rather than null and both ints start at 0. Realm builds objects
     * through a public no-argument constructor, so this one has to stay.
     */
    public New() {
        newsId = 0;
        newsTitle = "";
        newsImage = "";
        newsDescriptionShort = "";
        newsDescriptionLong = "";
        newsDatePublish = "";
        newsDeleted = 0;
    }

    /**
     * Copies each argument as given, so a null passed for a String field is stored as null instead
     * of the "" default.
     */
    public New(int newsId, String newsTitle, String newsImage, String newsDescriptionShort, String newsDescriptionLong, String newsDatePublish, int newsDeleted) {
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsImage = newsImage;
        this.newsDescriptionShort = newsDescriptionShort;
        this.newsDescriptionLong = newsDescriptionLong;
        this.newsDatePublish = newsDatePublish;
        this.newsDeleted = newsDeleted;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImage() {
        return newsImage;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public String getNewsDescriptionShort() {
        return newsDescriptionShort;
    }

    public void setNewsDescriptionShort(String newsDescriptionShort) {
        this.newsDescriptionShort = newsDescriptionShort;
    }

    public String getNewsDescriptionLong() {
        return newsDescriptionLong;
    }

    public void setNewsDescriptionLong(String newsDescriptionLong) {
        this.newsDescriptionLong = newsDescriptionLong;
    }

    public String getNewsDatePublish() {
        return newsDatePublish;
    }

    public void setNewsDatePublish(String newsDatePublish) {
        this.newsDatePublish = newsDatePublish;
    }

    public int getNewsDeleted() {
        return newsDeleted;
    }

    public void setNewsDeleted(int newsDeleted) {
        this.newsDeleted = newsDeleted;
    }
}
