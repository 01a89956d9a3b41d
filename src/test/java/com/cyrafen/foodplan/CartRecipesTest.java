/*
 * Checks the cart's recipes tab: dishes added from the menu are listed there under their
 * subscription, and deleting a dish's row removes only that dish. The own product typed on the
 * cart tab must not add a section there.
 */
package com.cyrafen.foodplan;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cyrafen.foodplan.main.shopping.widget.RecipeItemView;

import org.junit.Test;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CartRecipesTest extends CartScreens {

    @Test
    public void recipesGroupedBySubscriptionAndDeletedFromTheirRow() {
        addFromMenu("Тыквенный суп-пюре", "Куриная грудка с песто");
        tapTab(2);
        // An own product added with the keyboard's done action, to show it does not count as a
        // recipe section.
        type("Хлеб").onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ((TabLayout) activity.findViewById(R.id.shopping_tabs)).getTabAt(1).select();
        idle();
        // A set is compared, so only which sections exist is checked, not their order.
        assertEquals(new HashSet<>(Arrays.asList("Низкоуглеводное", "Вегетарианское")),
                new HashSet<>(sections(R.id.shopping_recipes_container)));
        View row = row("Тыквенный суп-пюре");
        assertEquals("Ужин №3", ((TextView) row.findViewById(R.id.item_cart_recipe_detail)).getText().toString());

        row.findViewById(R.id.item_cart_recipe_container).performClick();
        // Lets the row's reveal animation finish so the delete button becomes visible before it is
        // checked and tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View delete = row.findViewById(R.id.item_cart_recipe_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        idle();

        assertNull(find(activity.findViewById(R.id.shopping_recipes_container), "Тыквенный суп-пюре"));
        assertNotNull(find(activity.findViewById(R.id.shopping_recipes_container), "Жареная тыква"));
        // Only the deleted dish's share of pumpkin leaves the list; the amount from the remaining
        // dish stays.
        assertEquals("0.25 кг", amountOf("Тыква"));
    }

    private View row(String dish) {
        View view = find(activity.findViewById(R.id.shopping_recipes_container), dish);
        // Climbs from the matched text to its enclosing recipe row; it throws if the dish is not
        // listed.
        while (!(view instanceof RecipeItemView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
