package com.almelix.comunicapp.ui.adapters.models;

/**
 * Header of the navigation drawer: a string resource id for its name and a drawable id for its
 * image (-1 keeps the layout's image).
 */
public class DrawerItemHeader {
    private int name;
    private int icon;

    /**
     * Both values are resource ids and are stored without any check.
     */
    public DrawerItemHeader(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
