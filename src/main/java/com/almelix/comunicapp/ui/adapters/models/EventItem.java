/*
 * Carries one row of the events list; the constructor used fixes the type, 2 for the calendar row
 * and 1 for an event row, and the fields the other kind uses stay null or 0.
 */
package com.almelix.comunicapp.ui.adapters.models;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Row of the events list: type 2 is the calendar header with the selected day, type 1 an event of
 * that day.
 */
public class EventItem {
    private int type;
    private CalendarDay dateSelected;
    private int id;
    private String time;
    private String image;
    private String title;
    private String eventTitle;
    private String description;

    /**
     * Only dateSelected is set here; id stays 0 and every string null.
     */
    public EventItem(CalendarDay dateSelected) {
        this.type = 2;
        this.dateSelected = dateSelected;
    }

    /**
     * dateSelected stays null on these rows, and title and eventTitle are kept as two separate
     * strings.
     */
    public EventItem(int id, String time, String image, String title, String eventTitle, String description) {
        this.type = 1;
        this.id = id;
        this.time = time;
        this.image = image;
        this.title = title;
        this.eventTitle = eventTitle;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public CalendarDay getDateSelected() {
        return dateSelected;
    }

    /**
     * The only setter, so the calendar row's day can change in place while every other field stays
     * as built.
     */
    public void setDateSelected(CalendarDay dateSelected) {
        this.dateSelected = dateSelected;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getEventTitle() {
        return eventTitle;
    }

    public String getDescription() {
        return description;
    }
}
