/*
 * Carries the change_subscription_type fields as Strings that Gson writes under their
 * @SerializedName keys, with one setter per field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of change_subscription_type: moves the user's order to another subscription.
 */
public class ChangeSubscriptionRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("order_id")
    private String orderId;

    /**
     * The request names the order, its basket_id and the target new_subscription_id together. A
     * field that is never set stays null.
     */
    @SerializedName("basket_id")
    private String basketId;

    @SerializedName("new_subscription_id")
    private String newSubscriptionId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setNewSubscriptionId(String newSubscriptionId) {
        this.newSubscriptionId = newSubscriptionId;
    }
}
