/*
 * Describes one subscription in a profile: ids for itself, its basket and order, plus name,
 * persons and sort as strings. It also holds three Integer prices, an int recurrent flag,
 * paid-from and paid-till strings, a picture, a menu type and the list of MenuWeek entries. Every
 * field is bound to an explicit lower-case JSON key, and some keys differ from the field name
 * (payed_till, menu_pic, basket_id). It is Serializable, and so is MenuWeek, so the week list
 * serializes with it.
 */
package com.cyrafen.foodplan.model.profile;

import com.cyrafen.foodplan.model.menu.MenuWeek;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProfileSubscription implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    /**
     * Prices are boxed Integer, so an absent value stays null, and unboxing one into an int throws
     * NullPointerException.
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
     * recurrent is a primitive int, so it holds 0 until set.
     */
    @SerializedName("recurrent")
    private int recurrent;

    /**
     * Paid dates are raw strings; no parsing or ordering check between payedFrom and payedTill
     * happens here.
     */
    @SerializedName("payed_till")
    private String payedTill;

    /**
     * The getter and setter pass the list reference itself, so changes through either side show in
     * this object.
     */
    @SerializedName("weeks")
    private List<MenuWeek> weeks;

    @SerializedName("basket_id")
    private String basketId;

    @SerializedName("order_id")
    private String orderId;

    /**
     * The menu_pic key fills a field named image; getImage and setImage follow the field name.
     */
    @SerializedName("menu_pic")
    private String image;

    @SerializedName("menu_type")
    private String menuType;

    @SerializedName("payed_from")
    private String payedFrom;

    @SerializedName("sort")
    private String sort;

    public String getBasketId() {
        return basketId;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMenuType() {
        return menuType;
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

    public String getPayedFrom() {
        return payedFrom;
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

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public List<MenuWeek> getWeeks() {
        return weeks;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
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

    public void setPayedFrom(String payedFrom) {
        this.payedFrom = payedFrom;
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

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setWeeks(List<MenuWeek> weeks) {
        this.weeks = weeks;
    }
}
