/*
 * Payment processing response with getters only: status and error, invoice and money source ids, a
 * retry value, and an acs_uri string with its nested acs_params object. It is Serializable, and
 * AcsParams is too, so the nested object serializes along with it.
 */
package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ProcessExternal implements Serializable {
    @SerializedName("acs_params")
    private AcsParams acsParams;

    @SerializedName("acs_uri")
    private String acsUri;

    private String error;

    @SerializedName("invoice_id")
    private String invoiceId;

    @SerializedName("money_source")
    private String moneySource;

    /**
     * next_retry is kept as a string; nothing here converts it to a delay.
     */
    @SerializedName("next_retry")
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
