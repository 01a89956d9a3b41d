/*
 * Two payment strings: cps_context_id mapped to cpsContextId, and an unannotated paymentType;
 * getters only.
 */
package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AcsParams implements Serializable {
    @SerializedName("cps_context_id")
    private String cpsContextId;

    private String paymentType;

    public String getCpsContextId() {
        return cpsContextId;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
