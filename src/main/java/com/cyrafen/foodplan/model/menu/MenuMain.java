/*
 * Describes one dish as parsed from the server: its picture, video link, cooking steps,
 * ingredients and portion count. Three client-side fields start out null. Being Serializable, and
 * with serializable parts, the whole dish can be passed between screens.
 */
package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One dish: the main one or the side dish of a MenuType. type, subscriptionId and header are not
 * sent by the server; MenuPresenter fills them in.
 */
public class MenuMain implements Serializable {
    @SerializedName("ID")
    private String id;

    @SerializedName("NAME")
    private String name;

    /**
     * The picture object can carry an empty src when the dish has no picture.
     */
    @SerializedName("PIC")
    private MenuPic pic;

    @SerializedName("VIDEO")
    private String video;

    /**
     * Each string is one cooking step, kept in the server's order.
     */
    @SerializedName("STEPS")
    private List<String> steps;

    @SerializedName("INGREDIENTS")
    private List<Ingredient> ingredients;

    /**
     * Number of portions the ingredient quantities are written for.
     */
    @SerializedName("COUNT")
    private int count;

    /**
     * null after parsing until setType runs, like subscriptionId and header below.
     */
    private String type;

    private String subscriptionId;

    private String header;

    public int getCount() {
        return count;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    public String getName() {
        return name;
    }

    public MenuPic getPic() {
        return pic;
    }

    public List<String> getSteps() {
        return steps;
    }

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIngredients(List<Ingredient> ingredients) {
        // Replaces the list reference and leaves the old list untouched.
        this.ingredients = ingredients;
    }

    public void setSubscriptionId(String subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
