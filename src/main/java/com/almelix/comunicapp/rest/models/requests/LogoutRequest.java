package com.almelix.comunicapp.rest.models.requests;

/**
 * Request body for a logout. The device id goes along so that the server stops sending push
 * messages for this user to that device.
 */
public class LogoutRequest {

    private int userId;
    private String googleId;
    private int idCompany;

    public LogoutRequest(int userId, String googleId, int idCompany) {
        this.userId = userId;
        // Gson leaves null fields out by default, so a null googleId is not sent.
        this.googleId = googleId;
        this.idCompany = idCompany;
    }
}
