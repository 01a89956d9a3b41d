package com.cyrafen.foodplan.model.auth;

/**
 * Answer to send_pass: OK, or ERROR with a message.
 */
public class SendPassResult {
    private String error;
    private String result;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
