/*
 * Tests the shopping list tab built from the cart. Dishes added from the menu tab show up as
 * ingredients grouped into sections, and checks, own products, sharing and clearing all act on
 * that list. One test checks that state survives a reload by dropping MenuCart's shared instance
 * and launching again, so everything must come back from storage.
 */
package com.cyrafen.foodplan;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cyrafen.foodplan.model.MainActivityMode;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import unnamed.MenuCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ShoppingListTest extends CartScreens {

    @Test
    public void listGroupsSectionsMergesQuantitiesAndKeepsChecks() throws Exception {
        addFromMenu("Тыквенный суп-пюре", "Куриная грудка с песто");
        tapTab(2);
        // Sections follow this fixed order, not the order in which the dishes were added.
        assertEquals(Arrays.asList("Овощи, фрукты и зелень", "Мясо и птица", "Молочные продукты и яйца", "Бакалея"),
                sections(R.id.product_list_container));
        // Amounts show up to two decimals followed by the measure.
        assertEquals("1.75 кг", amountOf("Тыква"));

        int grey = ContextCompat.getColor(activity, R.color.colorGrey2);
        checkBox("Тыква").performClick();
        // A checked product is greyed out at once.
        assertEquals(grey, checkBox("Тыква").getCurrentTextColor());

        // After the reload, the check and its grey colour must come back from storage, while other
        // products stay unchecked.
        leaveAndComeBack();
        tapTab(2);
        assertTrue(checkBox("Тыква").isChecked());
        assertEquals(grey, checkBox("Тыква").getCurrentTextColor());
        assertFalse(checkBox("Шпинат").isChecked());
    }

    @Test
    public void ownProductsJoinTheTopSectionAndSelectedOnesAreDeleted() {
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(2);
        // The keyboard's done action adds the product just as the add icon does.
        type("Хлеб").onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // With only own products, the list holds just their section.
        assertEquals(Collections.singletonList("Мои продукты"), sections(R.id.product_list_container));

        addFromMenu("Куриная грудка с песто");
        tapTab(2);
        type("Сок");
        activity.findViewById(R.id.add_product_icon).performClick();
        EditText input = type("   ");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        // A whitespace-only entry is cleared and not added, so the own section holds only the two
        // real products.
        assertEquals("", input.getText().toString());
        // The own products section stays on top once dish sections appear.
        assertEquals("Мои продукты", sections(R.id.product_list_container).get(0));
        LinearLayout own = (LinearLayout) ((LinearLayout) activity.findViewById(R.id.product_list_container))
                .getChildAt(0).findViewById(R.id.widget_cart_ingredients_container);
        assertEquals(2, own.getChildCount());

        // A long press selects the product, and the action mode that opens offers "Удалить".
        longPress(item("Хлеб"));
        tap("Удалить");
        assertNull(checkBox("Хлеб"));
        assertNotNull(checkBox("Сок"));
        assertEquals("Мои продукты", sections(R.id.product_list_container).get(0));
        // The dish's cart entries are unaffected by deleting an own product.
        assertEquals(3, MenuCart.getInstance().size());
    }

    @Test
    public void clearAsksFirstShareSendsUncheckedItemsBothHiddenWhenEmpty() {
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(2);
        // Both actions are hidden while the list is empty.
        assertFalse(menuItem(R.id.menu_cart_clear).isVisible());
        assertFalse(menuItem(R.id.menu_cart_share).isVisible());
        addFromMenu("Куриная грудка с песто");
        tapTab(2);
        // A checked product is left out of the shared text.
        checkBox("Огурец").performClick();
        type("Салфетки").onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();

        String text = share();
        assertTrue(text, text.startsWith("Список покупок"));
        // Each section is written as its name in angle brackets, followed by one "name - amount"
        // line per unchecked product.
        assertTrue(text, text.contains("< Овощи, фрукты и зелень >\nШпинат - 100 г"));
        assertFalse(text, text.contains("Огурец"));
        assertTrue(text, text.contains("< Мои продукты >\nСалфетки"));

        tap("Очистить");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button cancels, leaving the cart's 3 entries.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(3, MenuCart.getInstance().size());
        tap("Очистить");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming empties the cart and the list and hides both actions again.
        assertEquals(0, MenuCart.getInstance().size());
        assertEquals(Collections.emptyList(), sections(R.id.product_list_container));
        assertFalse(menuItem(R.id.menu_cart_clear).isVisible());
        assertFalse(menuItem(R.id.menu_cart_share).isVisible());
    }
}
