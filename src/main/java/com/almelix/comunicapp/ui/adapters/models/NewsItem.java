/*
 * Holds one row of the news list with its type as the view type. The no-argument constructor makes
 * a type 0 row with every other field null or 0, while the other constructor takes the type from
 * the caller, so nothing here keeps it to 1 or 2.
 */
package com.almelix.comunicapp.ui.adapters.models;

/**
 * Row of the news list: type 0 is a divider, 1 a news row and 2 the featured news.
 */
public class NewsItem {
    private int type;
    private int id;
    private String imageUrl;
    private String title;
    private String description;
    private String date;

    public NewsItem() {
        this.type = 0;
    }

    public NewsItem(int type, int id, String imageUrl, String title, String description, String date) {
        this.type = type;
        this.id = id;
        this.imageUrl = imageUrl;
        this.title = title;
        this.description = description;
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
