package com.almelix.comunicapp.rest.models.objects;

import io.realm.RealmObject;

/**
 * Realm model for a company. companyId is the primary key of its table.
 */
public class Company extends RealmObject {

    /**
     * An int, so the JSON id must be a whole number within int range; a larger value makes Gson
     * fail the parse.
     */
    private int companyId;
    private String companyName;
    private String companyColor;
    /**
     * Kept as an int flag, not a boolean. The default is 0.
     */
    private int companyLocked;

    /**
     * Realm needs this no-argument constructor. Strings start as "" so that a new object never
     * holds null.
     */
    public Company() {
        // Gson creates the object through this constructor, so a key missing from the JSON keeps
        // these values rather than null.
        companyId = 0;
        companyName = "";
        companyColor = "";
        companyLocked = 0;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyColor() {
        return companyColor;
    }

    public void setCompanyColor(String companyColor) {
        this.companyColor = companyColor;
    }

    public int getCompanyLocked() {
        return companyLocked;
    }

    public void setCompanyLocked(int companyLocked) {
        this.companyLocked = companyLocked;
    }
}
