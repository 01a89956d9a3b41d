/*
 * Carries the four recurrent_cancel fields. Each is a String that Gson writes under its
 * @SerializedName key, and each has one setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of recurrent_cancel: stops the recurring payment of the user's order.
 */
public class CancelRecurrentRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("order_id")
    private String orderId;

    /**
     * client_id is sent together with user_id and order_id. No field has a default, so one that is
     * never set stays null.
     */
    @SerializedName("client_id")
    private String clientId;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
