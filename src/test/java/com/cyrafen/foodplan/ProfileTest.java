/*
 * Drives the profile screens of a running app the way a user would. Each test logs in as a new
 * user with loginAs, opens the profile tab, taps views, and then checks both the screen and the
 * server's answers. The server is queried with check_user posts, so a saved password is proven by
 * which password the server now accepts. The inherited setup clears UserProfileHolder before each
 * test, and the cart is read through MenuCart's shared instance.
 */
package com.cyrafen.foodplan;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.profile.fragment.ChangePersonsFragment;
import com.cyrafen.foodplan.main.profile.fragment.EditProfileFragment;
import com.cyrafen.foodplan.main.profile.fragment.ProfileFragment;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import unnamed.MenuCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends ProfileScreens {

    @Test
    public void profileShowsUserAndLogsOut() throws Exception {
        // A new user starts with the default persons count, shown as "2-3 персон", and with one
        // subscription that is not active.
        openProfile("Анна", "anna@example.com");
        assertEquals("anna@example.com", text(R.id.profile_email_label));
        assertEquals("2-3 персон", text(R.id.ingredients_for_value));
        ViewGroup subscriptions = (ViewGroup) view(R.id.subscriptions_container);
        assertEquals(1, subscriptions.getChildCount());
        assertTrue(showsText(subscriptions, "Классические завтраки"));
        assertTrue(showsText(subscriptions, "Не активна"));

        click(R.id.feedback_layout);
        // Feedback leaves the app through a mailto ACTION_SENDTO intent, which the Robolectric
        // shadow records instead of starting a mail app.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        // A dish is added before logout so that the last assertion shows logout empties the shared
        // cart, rather than the cart being empty already.
        addFirstDish("Классическое");
        tapTab(3);
        awaitTop(ProfileFragment.class);
        click(R.id.logout_label);
        awaitTop(AuthorizationFragment.class);
        // Logout clears the login flag and stores the user id as an empty string, not null.
        assertFalse(AppPrefs.isLoggedIn(activity));
        assertEquals("", AppPrefs.getUserId(activity));
        assertEquals(0, MenuCart.getInstance().size());
    }

    @Test
    public void profileSignedInOnAnotherDeviceLogsOut() throws Exception {
        String userId = loginAs("Дана", "dana@example.com", "secret1");
        // Logging in with the same credentials but another android_id returns the same user id.
        // When this device then loads the profile tab, it is expected to drop back to the login
        // screen.
        JsonObject elsewhere = new JsonObject();
        elsewhere.addProperty("action", "check_user");
        elsewhere.addProperty("login", "dana@example.com");
        elsewhere.addProperty("password", "secret1");
        elsewhere.addProperty("android_id", "another-device");
        assertEquals(userId, post(elsewhere).get("user_id").getAsString());
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(3);
        // The logout follows the asynchronous profile request, so the test waits for it instead of
        // asserting at once.
        await(() -> !AppPrefs.isLoggedIn(activity));
        awaitTop(AuthorizationFragment.class);
        assertEquals("", AppPrefs.getUserId(activity));
    }

    @Test
    public void editProfileSavesNameAndPassword() throws Exception {
        openProfile("Борис", "boris@example.com");
        click(R.id.edit_profile_fab);
        awaitTop(EditProfileFragment.class);
        assertEquals("Борис", text(R.id.edit_profile_name));
        assertEquals("boris@example.com", text(R.id.edit_profile_email));
        edit("Борис Петров", "newpass1", "newpass1");
        awaitTop(ProfileFragment.class);
        await(() -> shows("Борис Петров"));
        // check_user answers OK only for the password the server now holds, which proves the new
        // password reached it.
        assertEquals("OK", checkUser("boris@example.com", "newpass1"));
    }

    @Test
    public void editProfileRefusesMismatchAndShowsServerError() throws Exception {
        openProfile("Вера", "vera@example.com");
        click(R.id.edit_profile_fab);
        awaitTop(EditProfileFragment.class);
        // different passwords: the repeat field is marked, nothing is sent
        edit("Вера Н", "newpass1", "newpass2");
        assertEquals("Введенные пароли должны совпадать",
                ((EditText) view(R.id.repeat_new_password_input)).getError().toString());
        assertNull(((EditText) view(R.id.new_password_input)).getError());
        // ERROR for the new password shows that the mismatch was caught on the device and no
        // update was sent.
        assertEquals("ERROR", checkUser("vera@example.com", "newpass1"));
        // an empty name is refused by the server: its error shows and the screen stays
        edit("", "", "");
        // The server's refusal appears as a dialog message, read through message(), while the
        // editor stays on top.
        await(() -> "Укажите имя".equals(message()));
        assertTrue(top() instanceof EditProfileFragment);
        // two empty password fields match: the name alone is saved, the password kept
        edit("Вера Н", "", "");
        awaitTop(ProfileFragment.class);
        await(() -> shows("Вера Н"));
        assertEquals("OK", checkUser("vera@example.com", "secret1"));
    }

    @Test
    public void fourToSixPersonsDoublesIngredients() throws Exception {
        openProfile("Глеб", "gleb@example.com");
        addFirstDish("Классическое");
        // Taken while the persons count is still 1, the default for 2-3 persons.
        List<Ingredient> before = MenuCart.getInstance().getAllIngredients();
        tapTab(3);
        awaitTop(ProfileFragment.class);
        click(R.id.persons_count_content_layout);
        awaitTop(ChangePersonsFragment.class);
        click(R.id.persons_4_6);
        // Choosing 4-6 persons stores 2.
        assertEquals(2, AppPrefs.getPersonsCount(activity));
        activity.onBackPressed();
        idle();
        assertEquals("4-6 персон", text(R.id.ingredients_for_value));
        List<Ingredient> after = MenuCart.getInstance().getAllIngredients();
        int scaled = 0;
        // getAllIngredients computes quantity / portions * personsCount, so going from 1 to 2
        // doubles each value. Both lists come from the same menus in the same order, so index i is
        // the same ingredient in each.
        for (int i = 0; i < after.size(); i++) {
            // Empty quantities are copied without scaling and are skipped here.
            if (!after.get(i).getQuantity().isEmpty()) {
                // Each value is rounded to two decimals by "#.##". For example, 0.125 shows as
                // "0.12" before and "0.25" after, and 2 * 0.12 misses 0.25 by 0.01, which the 0.02
                // tolerance allows.
                assertEquals(2 * Double.parseDouble(before.get(i).getQuantity()), Double.parseDouble(after.get(i).getQuantity()), 0.02);
                scaled++;
            }
        }
        // This guards against the loop passing without comparing anything.
        assertTrue(scaled > 0);
    }

    private void edit(String name, String password, String repeat) {
        ((EditText) view(R.id.edit_profile_name)).setText(name);
        ((EditText) view(R.id.new_password_input)).setText(password);
        ((EditText) view(R.id.repeat_new_password_input)).setText(repeat);
        // All three fields are set before save, so each call replaces whatever the previous
        // attempt left in them.
        click(R.id.save_data_btn);
    }

    /**
     * Sends the app's own android_id, unlike the other-device test, and returns the server's "OK"
     * or "ERROR".
     */
    private static String checkUser(String email, String password) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("action", "check_user");
        request.addProperty("login", email);
        request.addProperty("password", password);
        request.addProperty("android_id", FoodplanAppDelegate.getInstance().getAndroidId());
        return post(request).get("result").getAsString();
    }
}
