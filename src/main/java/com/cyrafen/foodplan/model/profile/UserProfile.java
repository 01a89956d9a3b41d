/*
 * Same shape as ProfileSubscriptions plus a changeTypeDate string, but its list holds
 * UserProfileSubscriptions. The class is not Serializable, so passing it to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
package com.cyrafen.foodplan.model.profile;

import java.util.List;

/**
 * Пользователь
 */

public class UserProfile {
    private String email;
    private String name;
    private Boolean canChangeType;
    /**
     * A plain string; nothing here parses it or links it to canChangeType.
     */
    private String changeTypeDate;
    private String userId;
    /**
     * The setter stores the given list reference and the getter returns it unchanged; it is null
     * until set.
     */
    private List<UserProfileSubscriptions> subscriptions;

    public Boolean getCanChangeType() {
        return canChangeType;
    }

    public String getChangeTypeDate() {
        return changeTypeDate;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public List<UserProfileSubscriptions> getSubscriptions() {
        return subscriptions;
    }

    public String getUserId() {
        return userId;
    }

    public void setCanChangeType(Boolean canChangeType) {
        this.canChangeType = canChangeType;
    }

    public void setChangeTypeDate(String changeTypeDate) {
        this.changeTypeDate = changeTypeDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscriptions(List<UserProfileSubscriptions> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
