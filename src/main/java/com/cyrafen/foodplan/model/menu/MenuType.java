/*
 * Describes one menu entry: id, the main and additional MenuMain dishes, the time block, a number
 * and a tip are bound to upper-case JSON keys. Header, the two flags, eveningNumber and weekId
 * carry no annotation, so any Gson read would look for keys named as the fields. A non-null
 * MenuMain or MenuTime must also be Serializable for Java serialization of this object to succeed.
 */
package com.cyrafen.foodplan.model.menu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MenuType implements Serializable {
    private String header;

    @SerializedName("ID")
    private String id;

    /**
     * Both flags default to false until setAdded or setActive changes them.
     */
    private boolean isAdded;

    private boolean isActive;

    /**
     * Same MenuMain type as the main dish, bound to the ADD key; null until set or read.
     */
    @SerializedName("ADD")
    private MenuMain menuAdd;

    @SerializedName("MAIN")
    private MenuMain menuMain;

    @SerializedName("TIME")
    private MenuTime menuTime;

    @SerializedName("NUM")
    private String num;

    @SerializedName("TIP")
    private String tip;

    private String eveningNumber;

    /**
     * Plain string; nothing here checks it against any MenuWeek id.
     */
    private String weekId;

    public String getEveningNumber() {
        return eveningNumber;
    }

    public String getHeader() {
        return header;
    }

    public String getId() {
        return id;
    }

    public MenuMain getMenuAdd() {
        return menuAdd;
    }

    public MenuMain getMenuMain() {
        return menuMain;
    }

    public MenuTime getMenuTime() {
        return menuTime;
    }

    public String getNum() {
        return num;
    }

    public String getTip() {
        return tip;
    }

    public String getWeekId() {
        return weekId;
    }

    public boolean isActive() {
        return isActive;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public void setEveningNumber(String eveningNumber) {
        this.eveningNumber = eveningNumber;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMenuAdd(MenuMain menuAdd) {
        this.menuAdd = menuAdd;
    }

    public void setMenuMain(MenuMain menuMain) {
        this.menuMain = menuMain;
    }

    public void setMenuTime(MenuTime menuTime) {
        this.menuTime = menuTime;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setWeekId(String weekId) {
        this.weekId = weekId;
    }
}
