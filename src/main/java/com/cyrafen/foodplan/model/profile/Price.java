/*
 * Three price strings under the keys PRICE, PRICE3 and PRICE12, kept as text; unlike the Integer
 * prices in ProfileSubscription, nothing parses them here.
 */
package com.cyrafen.foodplan.model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * Цены
 */

public class Price {
    @SerializedName("PRICE")
    private String price;

    @SerializedName("PRICE3")
    private String price3;

    @SerializedName("PRICE12")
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
