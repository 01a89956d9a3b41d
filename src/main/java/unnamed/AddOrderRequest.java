/*
 * Holds the add_order fields, which Gson writes under their @SerializedName keys. Callers fill it
 * through setters, and getSignature hands back the amount.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Body of add_order. Months and amount stay unset when no term is chosen.
 */
public class AddOrderRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("subscription_id")
    private String subscriptionId;

    @SerializedName("months")
    private String months;

    @SerializedName("persons")
    private String persons;

    @SerializedName("quantity")
    private String quantity;

    @SerializedName("amount")
    private String amount;

    /**
     * This field is an int, so unlike the String fields it is always written, as 0 if never set.
     * Under Gson's default settings, String fields left null are omitted from the JSON.
     */
    @SerializedName("with_breakfast")
    private int withBreakfast;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setWithBreakfast(int withBreakfast) {
        this.withBreakfast = withBreakfast;
    }

    /**
     * The sum the order is paid with: the amount of the chosen term, breakfast included.
     */
    public String getSignature() {
        // Returns whatever setAmount stored, or null if it was never called; nothing is computed
        // here.
        return amount;
    }
}
