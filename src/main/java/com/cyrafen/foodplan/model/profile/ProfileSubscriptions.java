/*
 * Groups a user's email, name, id and change-type permission with the list of ProfileSubscription
 * entries. No annotations are present, so any Gson read matches keys to the field names.
 */
package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;
import java.util.List;

public class ProfileSubscriptions implements Serializable {
    private String email;
    private String name;
    /**
     * Boxed Boolean that is null when unset, so unboxing getCanChangeType straight into a boolean
     * can throw NullPointerException.
     */
    private Boolean canChangeType;
    private String userId;
    private List<ProfileSubscription> subscriptions;

    public Boolean getCanChangeType() {
        return canChangeType;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public List<ProfileSubscription> getSubscriptions() {
        return subscriptions;
    }

    public String getUserId() {
        return userId;
    }

    public void setCanChangeType(Boolean canChangeType) {
        this.canChangeType = canChangeType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptions(List<ProfileSubscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
