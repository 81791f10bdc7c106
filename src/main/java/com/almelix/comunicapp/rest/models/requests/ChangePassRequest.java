package com.almelix.comunicapp.rest.models.requests;

/**
 * Request body for a change of password: the server checks the old password before it stores
 * the new one.
 */
public class ChangePassRequest {

    private int userId;
    private String oldPass;
    private String newPass;

    /**
     * No getters are needed: Gson writes the fields directly, and any field left unset goes out as
     * "".
     */
    public ChangePassRequest() {
        userId = 0;
        oldPass = "";
        newPass = "";
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setOldPass(String oldPass) {
        this.oldPass = oldPass;
    }

    public void setNewPass(String newPass) {
        this.newPass = newPass;
    }
}
