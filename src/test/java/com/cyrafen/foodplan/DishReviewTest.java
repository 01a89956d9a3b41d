/*
 * Robolectric tests of the dish review screen opened from the menu tab. They check its recipe page
 * and the ingredient list scaled to the persons count. They also check how the floating button and
 * the per-card toggles put dishes in and out of the cart, and the video screen. Each test goes
 * through the MenuScreens helpers, which open the menu tab, tap a row by page and position, and
 * return the view of the screen then on top. Assertions read texts, which skips hidden views, so a
 * missing part shows up as an empty list.
 */
package com.cyrafen.foodplan;

import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrafen.foodplan.main.menu.fragment.MenuReviewFragment;
import com.cyrafen.foodplan.main.menu.fragment.VideoWebViewFragment;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DishReviewTest extends MenuScreens {

    /**
     * Returns the first visible text with this id under root, trimmed, or null when no visible
     * TextView carries the id, so a hidden label gives null rather than an empty string.
     */
    private static String shown(View root, int id) {
        List<String> texts = texts(root, id);
        return texts.isEmpty() ? null : texts.get(0).trim();
    }

    /**
     * Trims each text into a new list in the same order, so whitespace around a label does not
     * affect the list comparisons below.
     */
    private static List<String> trimmed(List<String> texts) {
        List<String> result = new ArrayList<>();
        for (String text : texts) {
            result.add(text.trim());
        }
        return result;
    }

    /** The ingredients card of one dish: 0 the main dish, 1 the side dish. */
    private static View card(View review, int index) {
        // The index is a child position in the ingredients container, so the cards must be its
        // direct children in dish order.
        return ((ViewGroup) review.findViewById(R.id.ingredients_container)).getChildAt(index);
    }

    /** Taps the card's dish name, then the include / exclude control it reveals. */
    private static void toggleFromCard(View card) {
        card.findViewById(R.id.dish_name).performClick();
        // Runs 400 ms of scheduled main-looper work before the next lookup, so anything posted
        // with a delay after the name tap has run before the include control is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        card.findViewById(R.id.dish_include).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static int fabIcon(View review) {
        // Robolectric's shadow reports the resource id the button's current drawable was built
        // from, which is compared with R.mipmap ids to tell the add icon from the delete icon.
        return shadowOf(((FloatingActionButton) review.findViewById(R.id.menu_dish_fab)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void reviewDish() {
        // Two persons, so the ingredient quantities asserted below are the amounts for two.
        AppPrefs.setPersonsCount(FoodplanAppDelegate.getInstance(), 2);
        openMenuTab();
        // Page 0, row 2 is the third dinner on the first page, hence the title ending in №3.
        View review = openDish(0, 2);
        assertTrue(top() instanceof MenuReviewFragment);
        assertEquals("Ужин №3", activity.getSupportActionBar().getTitle());
        assertTrue(showsText(review, "Рецепт") && showsText(review, "Ингредиенты"));

        View recipe = review.findViewById(R.id.fragment_menu_recipe_scrollview);
        assertEquals(View.VISIBLE, recipe.findViewById(R.id.recipe_image).getVisibility());
        assertEquals("2 часа 5 минут", shown(recipe, R.id.cook_time_label));
        assertEquals("1.5 часа", shown(recipe, R.id.marinad_time_label));
        assertEquals("Режьте говядину поперёк волокон.", shown(recipe, R.id.dish_tip_label));
        assertEquals(Arrays.asList("Говядина с чесноком", "Цветная капуста на пару"), texts(recipe, R.id.dish_name));
        // Step numbers restart for each dish: two steps for the main dish, then two for the side
        // dish.
        assertEquals(Arrays.asList("1", "2", "1", "2"), texts(recipe, R.id.step_label));
        assertEquals(Arrays.asList("Нарежьте говядину, замаринуйте с чесноком.",
                "Обжарьте на сильном огне, затем тушите час.", "Разберите капусту на соцветия.",
                "Готовьте на пару 10 минут."), texts(recipe, R.id.step_description));
        // Exactly one visible video label here; recipeTextsAndEmptyParts checks that a dish
        // without a video shows none.
        assertEquals(1, texts(recipe, R.id.video_label).size());

        // Ingredients by section, quantities for 2 persons
        View ingredients = review.findViewById(R.id.fragment_menu_ingredients_scrollview);
        // Ingredients are listed per dish in order, so Соль appears once under each dish rather
        // than being merged into one line.
        assertEquals(Arrays.asList("Чеснок", "Говядина", "Масло растительное", "Соль", "Перец чёрный молотый",
                "Цветная капуста", "Соль"), texts(ingredients, R.id.ingredient_name));
        assertEquals(Arrays.asList("4 шт", "800 г", "4 ст. л.", "По вкусу", "По вкусу", "600 г", "По вкусу"),
                trimmed(texts(ingredients, R.id.ingredient_quantity)));

        // The round button takes both dishes; the menu list follows
        review.findViewById(R.id.menu_dish_fab).performClick();
        idle();
        // One tap on the round button adds both the main and the side dish, in that order.
        assertEquals(Arrays.asList("Говядина с чесноком", "Цветная капуста на пару"), cartNames());
        // With dishes in the cart the button switches to the delete icon.
        assertEquals(R.mipmap.delete_white, fabIcon(review));
        // The menu list row for this dinner now shows only its remove toggle, since texts skips
        // the hidden add toggle.
        assertEquals(Arrays.asList("Исключить"), texts(row(0, 2), R.id.menu_item_remove));

        // The card excludes one dish only
        toggleFromCard(card(ingredients, 1));
        // Toggling the side dish's card removes that dish only; the main dish stays in the cart.
        assertEquals(Arrays.asList("Говядина с чесноком"), cartNames());
        assertEquals("Добавить", ((TextView) card(ingredients, 1).findViewById(R.id.dish_include)).getText());

        // The button still shows delete while one dish remains, so this tap clears the cart
        // entirely.
        review.findViewById(R.id.menu_dish_fab).performClick();
        idle();
        assertEquals(0, cartNames().size());
        assertEquals(R.mipmap.fab_add, fabIcon(review));
        assertEquals(Arrays.asList("Добавить"), texts(row(0, 2), R.id.menu_item_add));

        // Adding back only the main dish from its card is enough to flip both the button and the
        // list row to their in-cart state.
        toggleFromCard(card(ingredients, 0));
        assertEquals(Arrays.asList("Говядина с чесноком"), cartNames());
        assertEquals(R.mipmap.delete_white, fabIcon(review));
        assertEquals(Arrays.asList("Исключить"), texts(row(0, 2), R.id.menu_item_remove));
    }

    @Test
    public void recipeTextsAndEmptyParts() {
        openMenuTab();
        // 60 minutes; no marinade, no tip, no side dish
        View recipe = openDish(1, 1).findViewById(R.id.fragment_menu_recipe_scrollview);
        // Sixty minutes is shown as one hour with no minutes part.
        assertEquals("1 час", shown(recipe, R.id.cook_time_label));
        // With no marinade time and no tip, those parts are GONE rather than shown empty.
        assertEquals(View.GONE, recipe.findViewById(R.id.dish_marinad_time).getVisibility());
        assertEquals(View.GONE, recipe.findViewById(R.id.recipe_tip_card_view).getVisibility());
        assertEquals(Arrays.asList("Куриный суп с лапшой"), texts(recipe, R.id.dish_name));
        assertEquals(0, texts(recipe, R.id.video_label).size());
        // Going back before the next openDish makes the row tap land on the menu list, not on the
        // review screen.
        activity.onBackPressed();
        idle();

        recipe = openDish(2, 0).findViewById(R.id.fragment_menu_recipe_scrollview);
        assertEquals("45 минут", shown(recipe, R.id.cook_time_label));
        activity.onBackPressed();
        idle();

        // No picture; 10.5 minutes drops the half minute
        recipe = openDish(3, 1).findViewById(R.id.fragment_menu_recipe_scrollview);
        // A dish without a picture hides the image view instead of leaving an empty frame.
        assertEquals(View.GONE, recipe.findViewById(R.id.recipe_image).getVisibility());
        // 10.5 minutes is shown as 10, so the fraction is dropped, not rounded up.
        assertEquals("10 минут", shown(recipe, R.id.cook_time_label));
    }

    @Test
    public void watchRecipeVideo() {
        openMenuTab();
        View review = openDish(0, 2);
        // Tapping the video label pushes a web view screen over the review.
        review.findViewById(R.id.video_label).performClick();
        idle();
        assertTrue(top() instanceof VideoWebViewFragment);
        WebView web = (WebView) top().getView();
        // The web view's last loaded address is the one given for this dish's video.
        assertEquals("http://video.example/4031", shadowOf(web).getLastLoadedUrl());

        activity.onBackPressed();
        idle();
        // Back returns to the same review screen, not to the menu list.
        assertTrue(top() instanceof MenuReviewFragment);
    }
}
