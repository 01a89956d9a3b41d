package com.cyrafen.foodplan.model.profile.profile_request_result;

/**
 * Answer to profile_update, recurrent_cancel, change_subscription_type and user_rating: OK, or ERROR with a message.
 */
public class UpdateProfileResult {
    private String error;
    private String result;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }
}
