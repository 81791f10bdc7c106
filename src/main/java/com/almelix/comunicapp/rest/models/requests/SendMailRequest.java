package com.almelix.comunicapp.rest.models.requests;

/**
 * Request body for a mail that the server sends on the app's behalf.
 */
public class SendMailRequest {

    private String from;
    private String to;
    private String subject;
    private String body;

    /**
     * Any argument passed as null is omitted from the JSON, since Gson skips nulls by default.
     */
    public SendMailRequest(String from, String to, String subject, String body) {
        this.from = from;
        this.to = to;
        this.subject = subject;
        this.body = body;
    }
}
