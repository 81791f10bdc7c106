/*
 * Holds the data for one row of an event's detail list, with an int type that a caller reads
 * through getType to choose how to show it. Each of the four constructors fills a different set of
 * fields and leaves the rest at null or 0, so a getter for a field its constructor did not set
 * returns that default.
 */
package com.almelix.comunicapp.ui.adapters.models;

/**
 * Row of an event's detail: 0 the header card, 1 the long description, 2 a section title, 3 a
 * related event and 4 the text shown when there is none.
 */
public class EventDetailItem {
    private int type;
    private int id;
    private String image;
    private String title;
    private String description;
    private String address;
    private String date;
    private double length;
    private double latitude;
    private String text;

    /**
     * The type comes from the caller, so nothing here ties these fields to one row type; date
     * comes last in this constructor, after address.
     */
    public EventDetailItem(int type, int id, String image, String title, String description, String address, String date) {
        this.type = type;
        this.id = id;
        this.image = image;
        this.title = title;
        this.description = description;
        this.address = address;
        this.date = date;
    }

    public EventDetailItem(int type, String date, String address, String description, double length, double latitude) {
        this.type = type;
        this.date = date;
        this.address = address;
        this.description = description;
        this.length = length;
        this.latitude = latitude;
    }

    /**
     * Takes the same id, image, title and description as the first constructor but no address, and
     * date comes second, so swapped string arguments would still compile.
     */
    public EventDetailItem(int type, int id, String date, String image, String title, String description) {
        this.type = type;
        this.id = id;
        this.date = date;
        this.image = image;
        this.title = title;
        this.description = description;
    }

    /**
     * Only type and text are set; id stays 0 and every other string null.
     */
    public EventDetailItem(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
