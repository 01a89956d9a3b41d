package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * A dish picture. src is a path on the image host, "" when the dish has no picture.
 */
public class MenuPic implements Serializable {
    @SerializedName("SRC")
    private String src;

    public String getSrc() {
        return src;
    }
}
