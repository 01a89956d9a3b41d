/*
 * Response holding instance_id, a status and an error string; it has no setters, so only
 * reflection-based readers such as Gson can fill it.
 */
package com.cyrafen.foodplan.model.profile;

import com.google.gson.annotations.SerializedName;

public class InstanceId {
    @SerializedName("instance_id")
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
