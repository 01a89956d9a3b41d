package com.cyrafen.foodplan.model.profile;

import unnamed.SerializedKey;

/**
 * Цены
 */

public class Price {
    /**
     * All three prices are strings here, while ProfileSubscription holds them as Integer.
     */
    @SerializedKey(value = "PRICE")
    private String price;

    @SerializedKey(value = "PRICE3")
    private String price3;

    @SerializedKey(value = "PRICE12")
    private String price12;

    public String getPrice() {
        return price;
    }

    public String getPrice12() {
        return price12;
    }

    public String getPrice3() {
        return price3;
    }
}
