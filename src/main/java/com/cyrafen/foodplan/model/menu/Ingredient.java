/*
 * Holds one ingredient line as parsed from the server's JSON and keeps every value, numbers and
 * ids included, as text. Because it is Serializable, it travels inside a serialized MenuMain
 * together with its client-only fields.
 */
package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One ingredient line of a dish. menuId and checked are not sent by the server: menuId links the
 * line to its MenuMain, checked is the shopping-list tick.
 */
public class Ingredient implements Serializable {
    @SerializedName("ID")
    private String id;

    @SerializedName("NAME")
    private String name;

    /**
     * A number as text with a '.' separator, or "" when the amount is to taste.
     */
    @SerializedName("QUANTITY")
    private String quantity;

    @SerializedName("MEASURE")
    private String measure;

    @SerializedName("MEASURE_ID")
    private String measureId;

    @SerializedName("SECTION")
    private String section;

    @SerializedName("SECTION_ID")
    private String sectionId;

    /**
     * Stored as text, so a plain string comparison would put "10" before "9"; ordering sections by
     * this value needs a numeric parse.
     */
    @SerializedName("SECTION_SORT")
    private String sectionSort;

    /**
     * null after parsing until setMenuId fills it.
     */
    private String menuId;

    /**
     * false after parsing; because it is serialized with the object, a tick survives when the
     * ingredient is passed in a Bundle.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getMeasure() {
        return measure;
    }

    public String getMeasureId() {
        return measureId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSection() {
        return section;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getSectionSort() {
        return sectionSort;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Only the in-memory tick changes; nothing here saves it.
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public void setMeasureId(String measureId) {
        this.measureId = measureId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuantity(String quantity) {
        // Callers keep the format described on the field: a '.' decimal, or "" for an amount to
        // taste.
        this.quantity = quantity;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionSort(String sectionSort) {
        this.sectionSort = sectionSort;
    }
}
