package com.cyrafen.foodplan.model.profile.profile_request_result;

import com.cyrafen.foodplan.model.profile.ProfileSubscriptions;

import unnamed.od;

/**
 * Pairs the result and error strings with the subscription profile. Unlike AddOrderResult, every
 * field also has a setter.
 */
public class ProfileSubscriptionResult {

    @od(a = "error")
    private String error;

    @od(a = "profile")
    private ProfileSubscriptions profile;

    @od(a = "result")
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
