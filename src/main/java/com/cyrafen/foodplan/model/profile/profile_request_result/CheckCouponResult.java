/*
 * Holds a coupon check response: an error string, a result string and a Price, exposed through
 * getters only, with no setters.
 */
package com.cyrafen.foodplan.model.profile.profile_request_result;

import com.cyrafen.foodplan.model.profile.Price;

public class CheckCouponResult {

    private String error;
    private Price price;
    private String result;

    public String getError() {
        return error;
    }

    public Price getPrice() {
        return price;
    }

    public String getResult() {
        return result;
    }
}
