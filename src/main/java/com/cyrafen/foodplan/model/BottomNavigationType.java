/*
 * Names the three bottom navigation targets: menu, cart and profile.
 */
package com.cyrafen.foodplan.model;

public enum BottomNavigationType {
    MENU,
    CART,
    PROFILE
}
