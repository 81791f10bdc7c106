package com.almelix.comunicapp.rest.models.responses;

/**
 * Response that carries only the result code of a request.
 */
public class SimpleResponse {

    /**
     * Null when the response JSON has no code key.
     */
    private String code;

    public String getCode() {
        return code;
    }
}
