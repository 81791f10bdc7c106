/*
 * Holds one schedule entry as a Realm-persisted object, with int id and module values, four text
 * fields and an int deleted marker. Each is exposed through a getter and setter that store or
 * return the value unchanged.
 */
package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * Realm stores subclasses of RealmObject, so instances can be saved and queried locally. There is
 * no primary-key annotation, so nothing in this class keeps schedulesId unique.
 */
public class Schedule extends RealmObject {

    private int schedulesId;
    private String schedulesTitle;
    /**
     * Held as a plain int with no range check, so any value is accepted, including the 0 set by
     * the empty constructor.
     */
    private int schedulesModule;
    private String schedulesImage;
    private String schedulesDescriptionShort;
    private String schedulesDescriptionLong;
    private int schedulesDeleted;

    /**
     * Starts the text fields at "" and the ints at 0, so a fresh Schedule returns empty strings
     * rather than null until its setters run. Realm needs this public no-argument constructor.
     */
    public Schedule() {
        schedulesId = 0;
        schedulesTitle = "";
        schedulesModule = 0;
        schedulesImage = "";
        schedulesDescriptionShort = "";
        schedulesDescriptionLong = "";
        schedulesDeleted = 0;
    }

    /**
     * Assigns all seven arguments in declaration order. The two int parameters sit in first and
     * third place, so a caller that swaps id and module still compiles.
     */
    public Schedule(int schedulesId, String schedulesTitle, int schedulesModule, String schedulesImage, String schedulesDescriptionShort, String schedulesDescriptionLong, int schedulesDeleted) {
        this.schedulesId = schedulesId;
        this.schedulesTitle = schedulesTitle;
        this.schedulesModule = schedulesModule;
        this.schedulesImage = schedulesImage;
        this.schedulesDescriptionShort = schedulesDescriptionShort;
        this.schedulesDescriptionLong = schedulesDescriptionLong;
        this.schedulesDeleted = schedulesDeleted;
    }

    public int getSchedulesId() {
        return schedulesId;
    }

    public void setSchedulesId(int schedulesId) {
        this.schedulesId = schedulesId;
    }

    public String getSchedulesTitle() {
        return schedulesTitle;
    }

    public void setSchedulesTitle(String schedulesTitle) {
        this.schedulesTitle = schedulesTitle;
    }

    public int getSchedulesModule() {
        return schedulesModule;
    }

    public void setSchedulesModule(int schedulesModule) {
        this.schedulesModule = schedulesModule;
    }

    public String getSchedulesImage() {
        return schedulesImage;
    }

    public void setSchedulesImage(String schedulesImage) {
        this.schedulesImage = schedulesImage;
    }

    public String getSchedulesDescriptionShort() {
        return schedulesDescriptionShort;
    }

    public void setSchedulesDescriptionShort(String schedulesDescriptionShort) {
        this.schedulesDescriptionShort = schedulesDescriptionShort;
    }

    public String getSchedulesDescriptionLong() {
        return schedulesDescriptionLong;
    }

    public void setSchedulesDescriptionLong(String schedulesDescriptionLong) {
        this.schedulesDescriptionLong = schedulesDescriptionLong;
    }

    public int getSchedulesDeleted() {
        return schedulesDeleted;
    }

    public void setSchedulesDeleted(int schedulesDeleted) {
        this.schedulesDeleted = schedulesDeleted;
    }
}
