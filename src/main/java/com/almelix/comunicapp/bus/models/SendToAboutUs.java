/*
 * A bus message for AboutUsInfoFragment; a type of 1 makes it reload its record.
 */
package com.almelix.comunicapp.bus.models;

public class SendToAboutUs {
    private int type;

    public SendToAboutUs(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
