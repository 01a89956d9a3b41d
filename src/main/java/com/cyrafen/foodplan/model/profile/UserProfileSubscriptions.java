/*
 * One subscription entry as read from a user profile: id, name, persons, status, paid-till date,
 * basket and order ids as strings, three boxed Integer prices and an int recurrent flag, each
 * under an explicit lower-case JSON key. It is a narrower form of ProfileSubscription, without
 * weeks, picture, menu type, paid-from date or sort key.
 */
package com.cyrafen.foodplan.model.profile;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class UserProfileSubscriptions implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Boxed prices stay null when absent, so unboxing must check for null first.
     */
    @SerializedName("price3")
    private Integer price3;

    @SerializedName("price12")
    private Integer price12;

    @SerializedName("price")
    private Integer price;

    @SerializedName("persons")
    private String persons;

    @SerializedName("status")
    private String status;

    /**
     * This field reads the key spelled reccurent, while ProfileSubscription reads recurrent. Key
     * matching is exact, so a response using the other spelling leaves the field at 0.
     */
    @SerializedName("reccurent")
    private int recurrent;

    /**
     * payed_till maps to payedTill and is kept as an unparsed string.
     */
    @SerializedName("payed_till")
    private String payedTill;

    @SerializedName("basket_id")
    private String basketId;

    @SerializedName("order_id")
    private String orderId;

    public String getBasketId() {
        return basketId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayedTill() {
        return payedTill;
    }

    public String getPersons() {
        return persons;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getPrice12() {
        return price12;
    }

    public Integer getPrice3() {
        return price3;
    }

    public int getRecurrent() {
        return recurrent;
    }

    public String getStatus() {
        return status;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayedTill(String payedTill) {
        this.payedTill = payedTill;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setPrice12(Integer price12) {
        this.price12 = price12;
    }

    public void setPrice3(Integer price3) {
        this.price3 = price3;
    }

    public void setRecurrent(int recurrent) {
        this.recurrent = recurrent;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
