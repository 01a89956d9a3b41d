/*
 * Keeps a process-wide static map from menu type to the menus added under it. addMenu creates each
 * type's bucket on first use and appends without any duplicate check.
 */
package com.cyrafen.foodplan.model;

import com.cyrafen.foodplan.model.menu.MenuMain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecipesCart {
    private static HashMap<String, RecipesCart> map = new HashMap<>();

    private List<MenuMain> menus = new ArrayList<>();

    public static void addMenu(MenuMain menuMain) {
        String key = menuMain.getType();
        RecipesCart cart = map.get(key);
        if (cart == null) {
            cart = new RecipesCart();
            map.put(key, cart);
        }
        cart.getMenus().add(menuMain);
    }

    /**
     * Returns the live shared map, not a copy.
     */
    public static HashMap<String, RecipesCart> getCart() {
        return map;
    }

    public List<MenuMain> getMenus() {
        return menus;
    }
}
