/*
 * Holds the response to an order request: error and result strings plus an order identifier, which
 * Gson reads from the JSON key order_id.
 */
package com.cyrafen.foodplan.model.profile.profile_request_result;

import com.google.gson.annotations.SerializedName;

public class AddOrderResult {
    private String error;
    @SerializedName("order_id")
    private String orderId;
    private String result;

    public String getError() {
        return error;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getResult() {
        return result;
    }
}
