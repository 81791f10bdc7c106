/*
 * A bus message holding a type code and an optional id, both set when the message is built.
 */
package com.almelix.comunicapp.bus.models;

public class SendToNews {
    private int type;
    private int id;

    /**
     * With this constructor, id stays 0.
     */
    public SendToNews(int type) {
        this.type = type;
    }

    public SendToNews(int type, int id) {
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
