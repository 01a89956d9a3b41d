package com.cyrafen.foodplan.model.profile;

import unnamed.SerializedKey;

/**
 * Read-only with no setters; only instanceId has an explicit key.
 */
public class InstanceId {
    @SerializedKey(value = "instance_id")
    private String instanceId;

    private String status;

    private String error;

    public String getError() {
        return error;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getStatus() {
        return status;
    }
}
