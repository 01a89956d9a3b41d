/*
 * Tests rating dishes from the review screen. The test opens a dish, taps the toolbar's rate
 * action, picks stars and a comment on the feedback screen, sends it, and then reads what the
 * server accepted. A side dish first asks in a dialog which dish is being rated, while a main dish
 * goes straight to feedback. A send without stars or without a network keeps the same feedback
 * screen open.
 */
package com.cyrafen.foodplan;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.cyrafen.foodplan.main.menu.fragment.FeedbackFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuReviewFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RatingTest extends MenuScreens {

    /** Taps the review's rate action in the toolbar. */
    private void tapRate() {
        MenuItem rate = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_dish_review_rate);
        assertNotNull(rate);
        // performIdentifierAction returns true only when the item's action was handled, so a dead
        // rate item fails here.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(rate.getItemId(), 0));
        idle();
    }

    private void send(int stars, String comment) {
        View feedback = top().getView();
        // Zero stars taps nothing, for the refused case. Star n sits at index n - 1, so 4 taps
        // star4.
        if (stars > 0) {
            feedback.findViewById(new int[]{R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5}[stars - 1])
                    .performClick();
        }
        ((EditText) feedback.findViewById(R.id.comment_input)).setText(comment);
        feedback.findViewById(R.id.send_feedback_btn).performClick();
    }

    /** The last rating the server stand-in accepted. */
    private static JsonObject lastRating() throws Exception {
        // Reads the private "ratings" array by reflection. It returns null when nothing has been
        // accepted, otherwise the newest entry.
        Field field = server.getClass().getDeclaredField("ratings");
        field.setAccessible(true);
        JsonArray ratings = (JsonArray) field.get(server);
        return ratings.size() == 0 ? null : ratings.get(ratings.size() - 1).getAsJsonObject();
    }

    @Test
    public void rateSideDish() throws Exception {
        String userId = loginAs("Вера", "vera@example.com", "secret3");
        openMenuTab();
        openDish(0, 2);
        tapRate();
        Dialog choice = ShadowDialog.getLatestDialog();
        assertTrue(showsText(choice.getWindow().getDecorView(), "Говядина с чесноком"));
        // Picks the dish offered in the dialog, which opens the feedback screen for it.
        choice.findViewById(R.id.choose_menu_add).performClick();
        idle();
        assertTrue(top() instanceof FeedbackFragment);

        send(4, "Очень нежная");
        // The send is asynchronous, so the test waits for the thanks toast, after which the screen
        // returns to the review.
        await(() -> "Спасибо за оценку!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top() instanceof MenuReviewFragment);
        JsonObject rating = lastRating();
        assertEquals("4032", rating.get("menu_id").getAsString());
        assertEquals(4, rating.get("rating").getAsInt());
        assertEquals("Очень нежная", rating.get("comment").getAsString());
        // The rating is sent under the user who logged in.
        assertEquals(userId, rating.get("user_id").getAsString());
    }

    @Test
    public void mainDishDirectlyAndRefusals() throws Exception {
        loginAs("Глеб", "gleb@example.com", "secret4");
        openMenuTab();
        openDish(1, 1);
        tapRate();
        assertTrue(top() instanceof FeedbackFragment);
        FeedbackFragment feedback = (FeedbackFragment) top();

        send(0, "Без звёзд");
        // A send with no stars is refused before any request, and the very same fragment instance
        // stays on top.
        await(() -> "Поставьте оценку от 1 до 5".equals(dialogMessage()));
        assertSame(feedback, top());

        ShadowDialog.getLatestDialog().dismiss();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that it can be restored after the offline attempt.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(5, "");
        // No wait is needed here: the missing network is found before sending, so the dialog is
        // already showing.
        assertEquals("Потеряна связь с сервером", dialogMessage());
        assertSame(feedback, top());

        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        send(5, "");
        await(() -> top() instanceof MenuReviewFragment);
        // With the network back, five stars and an empty comment are accepted for the main dish.
        assertEquals("5021", lastRating().get("menu_id").getAsString());
    }
}
