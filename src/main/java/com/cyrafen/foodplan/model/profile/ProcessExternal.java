package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;

import unnamed.SerializedKey;

/**
 * Read-only with no setters. acsParams must stay Serializable, or writing this object fails.
 */
public class ProcessExternal implements Serializable {
    @SerializedKey(value = "acs_params")
    private AcsParams acsParams;

    @SerializedKey(value = "acs_uri")
    private String acsUri;

    private String error;

    @SerializedKey(value = "invoice_id")
    private String invoiceId;

    @SerializedKey(value = "money_source")
    private String moneySource;

    /**
     * nextRetry is a raw string and is not converted to any delay here.
     */
    @SerializedKey(value = "next_retry")
    private String nextRetry;

    private String status;

    public AcsParams getAcsParams() {
        return acsParams;
    }

    public String getAcsUri() {
        return acsUri;
    }

    public String getError() {
        return error;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMoneySource() {
        return moneySource;
    }

    public String getNextRetry() {
        return nextRetry;
    }

    public String getStatus() {
        return status;
    }
}
