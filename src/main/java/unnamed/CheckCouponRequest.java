/*
 * Carries the four check_coupon fields. All are Strings that Gson writes under their
 * @SerializedName keys, and all are filled through setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of check_coupon: the coupon is checked against one subscription.
 */
public class CheckCouponRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("subscription_id")
    private String subscriptionId;

    /**
     * The coupon text is sent exactly as set. Nothing here trims or checks it, so an empty coupon
     * goes out as an empty string.
     */
    @SerializedName("coupon")
    private String coupon;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }
}
