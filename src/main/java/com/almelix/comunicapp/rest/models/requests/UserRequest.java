package com.almelix.comunicapp.rest.models.requests;

/**
 * Request body for login, sign-up and password reset. A field left unset is sent as "".
 */
public class UserRequest {

    private String mail;
    private String pass;
    private String idTwitter;

    public UserRequest() {
        mail = "";
        pass = "";
        idTwitter = "";
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getIdTwitter() {
        return idTwitter;
    }

    /**
     * Passing null here drops the key from the request, unlike the "" default, because Gson skips
     * null fields unless told otherwise.
     */
    public void setIdTwitter(String idTwitter) {
        this.idTwitter = idTwitter;
    }
}
