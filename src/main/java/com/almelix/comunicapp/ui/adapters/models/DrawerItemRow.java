package com.almelix.comunicapp.ui.adapters.models;

/**
 * Entry of the navigation drawer: a string resource id for its title, a drawable id for its icon,
 * whether it needs a signed-in user and whether it opens the tabbed pager.
 */
public class DrawerItemRow {
    private int title;
    private int icon;
    private boolean needsLogin;
    private boolean withTabs;

    /**
     * The title and icon are resource ids kept as given; withTabs is what DrawerItem.isWithTabs
     * reports for an entry.
     */
    public DrawerItemRow(int title, int icon, boolean needsLogin, boolean withTabs) {
        this.title = title;
        this.icon = icon;
        this.needsLogin = needsLogin;
        this.withTabs = withTabs;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isWithTabs() {
        return withTabs;
    }
}
