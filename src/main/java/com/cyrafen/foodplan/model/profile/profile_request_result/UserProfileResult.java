/*
 * Carries a user profile response with error and result strings and a UserProfile. The JSON key
 * profile maps to the field userProfile, so renaming the field keeps the key read, while changing
 * the annotation does not.
 */
package com.cyrafen.foodplan.model.profile.profile_request_result;

import com.cyrafen.foodplan.model.profile.UserProfile;

import com.google.gson.annotations.SerializedName;

public class UserProfileResult {

    @SerializedName("error")
    private String error;

    @SerializedName("result")
    private String result;

    @SerializedName("profile")
    private UserProfile userProfile;

    public String getError() {
        return error;
    }

    public String getResult() {
        return result;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }
}
