/*
 * Payment request response with getters only: contract_amount and request_id are mapped to
 * camelCase fields, plus status, error and title by field name.
 */
package com.cyrafen.foodplan.model.profile;

import com.google.gson.annotations.SerializedName;

public class RequestExternal {
    /**
     * The amount stays a string; callers must parse it themselves.
     */
    @SerializedName("contract_amount")
    private String contractAmount;

    private String error;

    @SerializedName("request_id")
    private String requestId;

    private String status;

    private String title;


    public String getContractAmount() {
        return contractAmount;
    }

    public String getError() {
        return error;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
