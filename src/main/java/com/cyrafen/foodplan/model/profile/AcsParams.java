package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;

import unnamed.SerializedKey;

public class AcsParams implements Serializable {
    @SerializedKey(value = "cps_context_id")
    private String cpsContextId;

    private String paymentType;

    public String getCpsContextId() {
        return cpsContextId;
    }

    public String getPaymentType() {
        return paymentType;
    }
}
