/*
 * Groups a company id, a user id, a user-company id and two date strings into one plain mutable
 * object that Realm does not store.
 */
package com.almelix.comunicapp.rest.models.requests;

public class SyncAllDataRequest {

    private int idCompany;
    private String dateApp;
    private int idUser;
    private int idUserCompany;
    private String dateAppPriv;

    /**
     * This is the only constructor and it takes all five values, so no empty default instance
     * exists. The argument order is int, String, int, int, String. Because dateApp and dateAppPriv
     * are both Strings they can be swapped silently, and the setters can replace any value later.
     */
    public SyncAllDataRequest(int idCompany, String dateApp, int idUser, int idUserCompany, String dateAppPriv) {
        this.idCompany = idCompany;
        this.dateApp = dateApp;
        this.idUser = idUser;
        this.idUserCompany = idUserCompany;
        this.dateAppPriv = dateAppPriv;
    }

    public int getIdCompany() {
        return idCompany;
    }

    public void setIdCompany(int idCompany) {
        this.idCompany = idCompany;
    }

    public String getDateApp() {
        return dateApp;
    }

    public void setDateApp(String dateApp) {
        this.dateApp = dateApp;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdUserCompany() {
        return idUserCompany;
    }

    public void setIdUserCompany(int idUserCompany) {
        this.idUserCompany = idUserCompany;
    }

    public String getDateAppPriv() {
        return dateAppPriv;
    }

    public void setDateAppPriv(String dateAppPriv) {
        this.dateAppPriv = dateAppPriv;
    }
}
