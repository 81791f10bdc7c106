/*
 * An immutable bus message pairing a type code with an id, both set when the message is built.
 */
package com.almelix.comunicapp.bus.models;

public class SendToEventDetail {
    private int type;
    private int id;

    public SendToEventDetail(int type, int id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
