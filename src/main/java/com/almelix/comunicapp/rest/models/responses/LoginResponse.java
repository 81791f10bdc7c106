package com.almelix.comunicapp.rest.models.responses;

/**
 * Response to a login: the result code and, when it succeeded, the user's id (0 otherwise).
 */
public class LoginResponse {

    /**
     * Only Gson fills these; if a key is absent, code stays null.
     */
    private String code;
    private int userid;

    public String getCode() {
        return code;
    }

    public int getUserid() {
        return userid;
    }
}
