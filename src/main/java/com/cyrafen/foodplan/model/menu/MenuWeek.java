/*
 * Carries one week of menus: identifying strings (id, name, hash, iBlockId), activity dates,
 * preview text and the list of MenuType entries in menu. All dates are kept as raw strings with no
 * parsing or validation. No field carries @SerializedName, so any Gson mapping uses the field
 * names exactly as written.
 */
package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;
import java.util.List;

public class MenuWeek implements Serializable {
    /**
     * activeTo sits beside dateActiveFrom and dateActiveTo; the class keeps all three
     * independently and never compares them.
     */
    private String activeTo;
    private String dateActiveFrom;
    private String dateActiveTo;
    private String hash;
    private String id;
    /**
     * The getter and setter hand over the list reference itself, so callers share and can change
     * the same list; it stays null until setMenu is called.
     */
    private List<MenuType> menu;
    private String name;
    private String previewText;
    private String previewTextType;
    private String propertyTitleValue;
    private String propertyTitleValueId;
    /**
     * The field is named iBlockId, so its accessors are getiBlockId and setiBlockId, and under
     * default Gson naming the key would be iBlockId too.
     */
    private String iBlockId;

    public String getActiveTo() {
        return activeTo;
    }

    public String getDateActiveFrom() {
        return dateActiveFrom;
    }

    public String getDateActiveTo() {
        return dateActiveTo;
    }

    public String getHash() {
        return hash;
    }

    public String getId() {
        return id;
    }

    public List<MenuType> getMenu() {
        return menu;
    }

    public String getName() {
        return name;
    }

    public String getPreviewText() {
        return previewText;
    }

    public String getPreviewTextType() {
        return previewTextType;
    }

    public String getPropertyTitleValue() {
        return propertyTitleValue;
    }

    public String getPropertyTitleValueId() {
        return propertyTitleValueId;
    }

    public String getiBlockId() {
        return iBlockId;
    }

    public void setActiveTo(String activeTo) {
        this.activeTo = activeTo;
    }

    public void setDateActiveFrom(String dateActiveFrom) {
        this.dateActiveFrom = dateActiveFrom;
    }

    public void setDateActiveTo(String dateActiveTo) {
        this.dateActiveTo = dateActiveTo;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenu(List<MenuType> menu) {
        this.menu = menu;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public void setPreviewTextType(String previewTextType) {
        this.previewTextType = previewTextType;
    }

    public void setPropertyTitleValue(String propertyTitleValue) {
        this.propertyTitleValue = propertyTitleValue;
    }

    public void setPropertyTitleValueId(String propertyTitleValueId) {
        this.propertyTitleValueId = propertyTitleValueId;
    }

    public void setiBlockId(String iBlockId) {
        this.iBlockId = iBlockId;
    }
}
