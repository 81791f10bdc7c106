package com.almelix.comunicapp.ui.adapters.models;

/**
 * Row of the places list (type 0 with id, image, title and address) or of a place's detail
 * (type 0 with title and address, type 1 with its long HTML text as title).
 */
public class PlacesOfInterestItem {
    private int type;
    private int id;
    private String image;
    private String title;
    private String address;

    public PlacesOfInterestItem(int type, int id, String image, String title, String address) {
        this.type = type;
        this.id = id;
        this.image = image;
        this.title = title;
        this.address = address;
    }

    /**
     * Detail header of a place: id stays 0 and image stays null.
     */
    public PlacesOfInterestItem(int type, String title, String address) {
        this.type = type;
        this.title = title;
        this.address = address;
    }

    /**
     * Long-text row of the detail. The HTML is stored as the title, so getTitle returns markup and
     * not plain text.
     */
    public PlacesOfInterestItem(int type, String title) {
        this.type = type;
        this.title = title;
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

    public String getAddress() {
        return address;
    }
}
