/*
 * A bus message for BusinessDirectoryFragment: type 1 with an id opens that entry's detail, and
 * type 2 reloads the list.
 */
package com.almelix.comunicapp.bus.models;

public class SendToBusinessDirectory {
    private int type;
    private int id;

    /**
     * With this constructor, id stays 0.
     */
    public SendToBusinessDirectory(int type) {
        this.type = type;
    }

    public SendToBusinessDirectory(int type, int id) {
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
