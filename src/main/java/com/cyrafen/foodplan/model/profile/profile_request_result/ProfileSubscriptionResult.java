/*
 * Carries a profile subscription response: error and result strings plus a ProfileSubscriptions
 * object, each mapped by @SerializedName to the JSON keys error, result and profile. Unlike the
 * order and coupon results, it also has setters, so callers can build or change one in code.
 */
package com.cyrafen.foodplan.model.profile.profile_request_result;

import com.cyrafen.foodplan.model.profile.ProfileSubscriptions;

import com.google.gson.annotations.SerializedName;

public class ProfileSubscriptionResult {

    @SerializedName("error")
    private String error;

    @SerializedName("profile")
    private ProfileSubscriptions profile;

    @SerializedName("result")
    private String result;

    public String getError() {
        return error;
    }

    public ProfileSubscriptions getProfile() {
        return profile;
    }

    public String getResult() {
        return result;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setProfile(ProfileSubscriptions profile) {
        this.profile = profile;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
