/*
 * Checks the cart's rules directly and through the cart tab: quantities scaled to the number of
 * persons, merging of repeated ingredients, subtraction when a menu is removed, section order and
 * the share text. Ingredients and menus are built from JSON written in the server's field names,
 * so each case states exactly which fields are present.
 */
package com.cyrafen.foodplan;


import com.cyrafen.foodplan.model.IngredientsCart;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import unnamed.MenuCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules under the shopping list: quantities, section order and the share text. */
public class CartRulesTest extends CartScreens {

    @Test
    public void quantitiesScaleMergeWithinTheirSectionAndSubtractInAll() {
        // Scaling works out as quantity × persons ÷ menu COUNT: 1.5 × 2 ÷ 4 = 0.75.
        MenuCart.setPersonsCount(2);
        MenuCart.getInstance().addMenu(menu("1", 4, ing("212", "1.5", "1", "10", false), ing("901", "", "13", "100", false)));
        List<Ingredient> scaled = MenuCart.getInstance().getAllIngredients();
        assertEquals("0.75", scaled.get(0).getQuantity());
        // An empty quantity stays empty instead of being scaled.
        assertEquals("", scaled.get(1).getQuantity());

        IngredientsCart.getCart().clear();
        IngredientsCart.addIngredient(scaled.get(0));
        IngredientsCart.addIngredient(scaled.get(1));
        IngredientsCart.addIngredient(copy(ing("212", "0.25", "1", "10", false)));
        IngredientsCart.addIngredient(copy(ing("212", "1", "9", "90", false)));
        IngredientsCart.addIngredient(copy(ing("901", "", "13", "100", false)));
        // an ingredient first without a quantity, then with one
        IngredientsCart.addIngredient(copy(ing("213", "", "1", "10", false)));
        IngredientsCart.addIngredient(copy(ing("213", "2", "1", "10", false)));
        IngredientsCart.addIngredient(copy(ing(null, null, "-100", null, false)));
        IngredientsCart.addIngredient(copy(ing(null, null, "-100", null, false)));
        // In section 1, id 212 merges 0.75 + 0.25 = 1, while 213 first added with no quantity then
        // with 2 ends as 2.
        assertEquals(Arrays.asList("1", "2"), quantities("1"));
        // The same id 212 in section 9 is kept apart from section 1, so merging happens only
        // within a section.
        assertEquals(Arrays.asList("1"), quantities("9"));
        assertEquals(Arrays.asList(""), quantities("13"));
        // Entries without an id are never merged, so both stay.
        assertEquals(2, quantities("-100").size());

        IngredientsCart.removeIngredients(menu("2", 1, ing("212", "0.5", "1", "10", false),
                ing("901", "", "13", "100", false), ing(null, "5", "1", "10", false), ing("213", "", "1", "10", false)));
        // Removal subtracts 0.5 from id 212 in both sections, 1 − 0.5 = 0.5, and the id-less and
        // quantity-less entries leave 213 at 2.
        assertEquals(Arrays.asList("0.5", "2"), quantities("1"));
        assertEquals(Arrays.asList("0.5"), quantities("9"));
        assertEquals(Arrays.asList(""), quantities("13"));
    }

    @Test
    public void sectionsFollowTheirNumericSortWithOwnProductsOnTopAndStaplesHidden() {
        MenuCart.getInstance().addMenu(menu("1", 1, ing("1", "1", "20", "100", false),
                ing("2", "1", "21", "9", false), ing("3", "1", "13", "100", false)));
        MenuCart.getInstance().addMenu(menu("-101", 0, ing("-101", null, "-100", null, false)));
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(2);
        // Own products (section -100) come first, then sort 9 before sort 100; section 13 holds
        // the ingredient that is not listed.
        assertEquals(Arrays.asList("Раздел -100", "Раздел 21", "Раздел 20"), sections(R.id.product_list_container));
    }

    @Test
    public void shareTextListsUncheckedItemsBySectionAndLeavesOutCheckedSections() {
        MenuCart.getInstance().addMenu(menu("1", 1, ing("1", "2", "20", "10", false), ing("2", "", "20", "10", false),
                ing("3", "1", "20", "10", true), ing("4", "1", "21", "20", true), ing("5", "", "13", "100", false)));
        MenuCart.getInstance().addMenu(menu("-101", 0, ing("-101", null, "-100", null, false)));
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(2);
        String text = share();
        assertTrue(text, text.startsWith("Список покупок (mealbook.example):\n\n"));
        // A quantity is appended only when the item has one; checked item 3 is left out of its
        // section.
        assertTrue(text, text.contains("< Раздел 20 >\nПродукт 1 - 2 шт,\nПродукт 2\n\n"));
        assertTrue(text, text.contains("< Раздел 13 >\nПродукт 5\n\n"));
        assertTrue(text, text.contains("< Раздел -100 >\nПродукт -101\n\n"));
        // Section 21 holds only a checked item, so it is dropped entirely.
        assertFalse(text, text.contains("Продукт 3") || text.contains("Раздел 21"));
    }

    /**
     * COUNT is the number of persons the menu's quantities are written for.
     */
    private static MenuMain menu(String id, int count, String... ingredients) {
        return new Gson().fromJson("{\"ID\":\"" + id + "\",\"COUNT\":" + count + ",\"INGREDIENTS\":["
                + String.join(",", ingredients) + "]}", MenuMain.class);
    }

    /** One ingredient as the server writes it (plus the cart's own fields), named after its id and section. */
    private static String ing(String id, String quantity, String section, String sort, boolean checked) {
        // A null id omits ID, a null quantity omits QUANTITY and MEASURE, and a null sort omits
        // SECTION_SORT, so absent fields can be tested.
        return "{" + (id == null ? "" : "\"ID\":\"" + id + "\",") + "\"NAME\":\"Продукт " + id + "\","
                + (quantity == null ? "" : "\"QUANTITY\":\"" + quantity + "\",\"MEASURE\":\"шт\",")
                + "\"SECTION\":\"Раздел " + section + "\",\"SECTION_ID\":\"" + section + "\","
                + (sort == null ? "" : "\"SECTION_SORT\":\"" + sort + "\",")
                + "\"menuId\":\"" + id + "\",\"checked\":" + checked + "}";
    }

    private static Ingredient copy(String json) {
        // Each call builds a fresh Ingredient, so no two cart entries share an object.
        return new Gson().fromJson(json, Ingredient.class);
    }

    private static List<String> quantities(String sectionId) {
        List<String> result = new java.util.ArrayList<>();
        // Throws if the cart has no section with this id.
        for (Ingredient ingredient : IngredientsCart.getCart().get(sectionId).getIngredients()) {
            result.add(ingredient.getQuantity());
        }
        return result;
    }
}
