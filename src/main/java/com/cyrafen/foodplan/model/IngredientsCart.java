/*
 * Keeps one process-wide shopping list of ingredients, grouped by section id in a static map.
 * addIngredient files each ingredient under its section. If the ingredient's id is already there,
 * it adds to the stored quantity instead of appending. removeIngredients subtracts a menu's
 * quantities from matching ids in every section. Quantities stay strings and are parsed and
 * reformatted on each change, so each one must parse with Double.parseDouble.
 */
package com.cyrafen.foodplan.model;

import android.text.TextUtils;

import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class IngredientsCart {
    /**
     * Static, so every caller sees one shared map; HashMap also takes a null section id as a key.
     */
    private static HashMap<String, IngredientsCart> map = new HashMap<>();

    private List<Ingredient> ingredients = new ArrayList<>();

    public static void addIngredient(Ingredient ingredient) {
        String key = ingredient.getSectionId();
        IngredientsCart cart = map.get(key);
        if (cart == null) {
            cart = new IngredientsCart();
            map.put(key, cart);
        }
        // Ingredients with a null id are always appended, so repeats of them are never merged.
        if (ingredient.getId() != null) {
            // The merge search covers only this section's list, so the same id under another
            // section gets its own entry.
            if (!isAdded(ingredient, cart)) {
                cart.getIngredients().add(ingredient);
            }
        } else {
            cart.getIngredients().add(ingredient);
        }
    }

    public static HashMap<String, IngredientsCart> getCart() {
        return map;
    }

    public List<Ingredient> getIngredients() {
        return ingredients;
    }

    /**
     * On an id match, adds the new quantity into the stored one, e.g. "1.5" + "0.25" gives "1.75"
     * and "2" + "1" gives "3". An empty new quantity leaves the entry as is but still counts as
     * added. An empty stored quantity counts as zero; any other must parse as a number.
     */
    private static boolean isAdded(Ingredient ingredient, IngredientsCart ingredientsCart) {
        for (Ingredient stored : ingredientsCart.getIngredients()) {
            if (ingredient.getId().equals(stored.getId())) {
                if (!TextUtils.isEmpty(ingredient.getQuantity())) {
                    double quantity = (TextUtils.isEmpty(stored.getQuantity()) ? 0 : Double.parseDouble(stored.getQuantity()))
                            + Double.parseDouble(ingredient.getQuantity());
                    // The decimal separator is forced to '.', so the formatted text parses again
                    // with Double.parseDouble on the next merge or subtraction.
                    DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("RU", "ru"));
                    symbols.setDecimalSeparator('.');
                    // Pattern #.## keeps at most two decimals and drops trailing zeros, e.g. 0.333
                    // + 0.333 = 0.666 is stored as "0.67".
                    DecimalFormat format = new DecimalFormat("#.##", symbols);
                    stored.setQuantity(format.format(quantity));
                }
                return true;
            }
        }
        return false;
    }

    public static void removeIngredients(MenuMain menu) {
        List<Ingredient> menuList = new ArrayList<>();
        // Iterates a copy of the menu's list; a null list throws NullPointerException in addAll.
        menuList.addAll(menu.getIngredients());
        for (Ingredient menuIngredient : menuList) {
            Collection<IngredientsCart> values = map.values();
            for (IngredientsCart cartValue : values) {
                List<Ingredient> ingredients = cartValue.getIngredients();
                for (Ingredient cartIngredient : ingredients) {
                    // Menu ingredients without an id or a quantity are left out of the subtraction.
                    if (menuIngredient.getId() != null){
                        // Subtraction applies to every matching entry in every section, and
                        // entries are never removed, so subtracting more than is stored gives a
                        // negative quantity, e.g. 1 - 1.5 = -0.5.
                        if (menuIngredient.getId().equals(cartIngredient.getId()) && !TextUtils.isEmpty(cartIngredient.getQuantity())
                                && !TextUtils.isEmpty(menuIngredient.getQuantity())) {
                            double quantity = Double.parseDouble(cartIngredient.getQuantity()) - Double.parseDouble(menuIngredient.getQuantity());
                            DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("RU", "ru"));
                            symbols.setDecimalSeparator('.');
                            DecimalFormat format = new DecimalFormat("#.##", symbols);
                            cartIngredient.setQuantity(format.format(quantity));
                        }
                    }
                }
            }
        }
    }
}
