package com.cyrafen.foodplan.model.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to register_user: OK with the new user's id, or ERROR with a message.
 */
public class RegisterResult {
    private String error;
    private String result;
    @SerializedName("user_id")
    private String userId;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public String getUserId() {
        return userId;
    }
}
