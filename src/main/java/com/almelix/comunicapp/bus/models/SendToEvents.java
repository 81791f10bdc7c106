/*
 * A bus message holding a type code and, depending on the constructor, an id or a CalendarDay.
 * Each constructor sets only one of those two extra values, so the other keeps its default (0 or
 * null).
 */
package com.almelix.comunicapp.bus.models;

import com.prolificinteractive.materialcalendarview.CalendarDay;

public class SendToEvents {
    private int type;
    private int id;
    private CalendarDay calendarDay;

    /**
     * With this constructor, id stays 0 and calendarDay stays null.
     */
    public SendToEvents(int type) {
        this.type = type;
    }

    /**
     * With this constructor, calendarDay stays null.
     */
    public SendToEvents(int type, int id) {
        this.type = type;
        this.id = id;
    }

    /**
     * With this constructor, id stays 0.
     */
    public SendToEvents(int type, CalendarDay calendarDay) {
        this.type = type;
        this.calendarDay = calendarDay;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public CalendarDay getCalendarDay() {
        return calendarDay;
    }
}
