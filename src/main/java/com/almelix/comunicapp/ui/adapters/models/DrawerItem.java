package com.almelix.comunicapp.ui.adapters.models;

import com.almelix.comunicapp.ui.adapters.NavigationDrawerAdapter;

/**
 * One row of the navigation drawer, either the header or an entry; its type is the adapter's
 * view type.
 */
public class DrawerItem {
    private int type;
    private DrawerItemHeader header;
    private DrawerItemRow row;
    private boolean selected;

    public DrawerItem(DrawerItemHeader header) {
        this.type = NavigationDrawerAdapter.ND_TYPE_HEADER;
        this.header = header;
    }

    public DrawerItem(DrawerItemRow row) {
        this.type = NavigationDrawerAdapter.ND_TYPE_ITEM_ROW;
        this.row = row;
    }

    public int getType() {
        return type;
    }

    /**
     * String resource id: the header's name, or the entry's title.
     */
    public int getName() {
        // The constructors set exactly one of header and row, so a null header means this item is
        // an entry and row is set.
        return header != null ? header.getName() : row.getTitle();
    }

    public int getTitle() {
        return getName();
    }

    public int getIcon() {
        return header != null ? header.getIcon() : row.getIcon();
    }

    public boolean isWithTabs() {
        // A header item has no row, so it always reports false here.
        return row != null && row.isWithTabs();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Not set by either constructor, so every item starts unselected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
