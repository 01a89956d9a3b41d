/*
 * Holds two time strings bound to the JSON keys MARINAD and COOK, kept as text with no parsing or
 * unit handling.
 */
package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MenuTime implements Serializable {
    @SerializedName("MARINAD")
    private String marinad;

    @SerializedName("COOK")
    private String cook;

    public String getCook() {
        return cook;
    }

    public String getMarinad() {
        return marinad;
    }

    public void setCook(String cook) {
        this.cook = cook;
    }

    public void setMarinad(String marinad) {
        this.marinad = marinad;
    }
}
