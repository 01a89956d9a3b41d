package com.cyrafen.foodplan.util;

/**
 * Payment shop settings: the client id the instance id is asked with, the shop and its payment
 * pattern, and the address the payment form page is opened from.
 */
public final class PaymentConfig {
    public static final String SECRET_KEY = "foodplan-client";
    public static final String SHOP_ID = "100500";
    public static final String SCID = "500100";
    public static final String shopUrl = "http://localhost:8090/";

    private PaymentConfig() {
    }
}
