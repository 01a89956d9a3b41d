/*
 * Robolectric tests of the menu tab: paging through the subscription menus and their rows, and
 * loading when logged out, offline, or signed in from another device. They also cover adding and
 * removing dishes with the row toggles and rebinding a recycled row. Each test starts from
 * openMenuTab or launch and reads the screens through the MenuScreens helpers. goOffline clears
 * the shadowed active network and hands back the previous one, which the loading test later puts
 * back.
 */
package com.cyrafen.foodplan;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import unnamed.SubscriptionCache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MenuTest extends MenuScreens {

    /** Returns the network that was active. */
    private static NetworkInfo goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) FoodplanAppDelegate.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured before clearing, so a caller can restore the connection afterwards.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return online;
    }

    /** Which of a page's dots is the active one. */
    private int activeDot(int page) {
        ViewGroup dots = (ViewGroup) page(page).findViewById(R.id.pager_state_container);
        // Stays -1 if no dot is active; the assertion inside the loop fails as soon as a second
        // active dot is found.
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            ImageView dot = (ImageView) dots.getChildAt(i).findViewById(R.id.pager_state_bg);
            if (shadowOf(dot.getDrawable()).getCreatedFromResId() == R.drawable.pager_state_active) {
                assertEquals(-1, active);
                active = i;
            }
        }
        // Every page must show four dots, matching the four pages the tests assert.
        assertEquals(4, dots.getChildCount());
        return active;
    }

    @Test
    public void browseMenus() throws Exception {
        loginAs("Анна", "anna@example.com", "secret1");
        openMenuTab();
        assertEquals("Меню", activity.getSupportActionBar().getTitle());
        // Loading has finished with no dialog left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals(Arrays.asList("Низкоуглеводное"), texts(page(0), R.id.menu_header_label));
        assertEquals(Arrays.asList("Ужин №1", "Ужин №2", "Ужин №3"), texts(page(0), R.id.menu_item_type_name));
        // Row 2 shows its main dish and its side dish under separate ids.
        assertEquals(Arrays.asList("Говядина с чесноком"), texts(row(0, 2), R.id.dish_main_name));
        assertEquals(Arrays.asList("Цветная капуста на пару"), texts(row(0, 2), R.id.dish_add_name));
        assertEquals(Arrays.asList("Классические завтраки"), texts(page(3), R.id.menu_header_label));
        assertEquals(Arrays.asList("Завтрак №1", "Завтрак №2"), texts(page(3), R.id.menu_item_type_name));
        // The active dot marks the page itself: the first dot on page 0, the last on page 3.
        assertEquals(0, activeDot(0));
        assertEquals(3, activeDot(3));

        // Back from the cart tab, offline: the cached list and the page last looked at, no request
        pager().setCurrentItem(2);
        // Page 2 is selected before leaving for the cart tab, and the network goes away only after
        // leaving, so coming back must work without a request.
        tapTab(2);
        goOffline();
        tapTab(1);
        assertTrue(top() instanceof MenuFragment);
        // The pager returns on the page last looked at, not on page 0.
        assertEquals(2, pager().getCurrentItem());
        assertEquals(Arrays.asList("Вегетарианское"), texts(page(2), R.id.menu_header_label));
        assertEquals(Arrays.asList("Ужин №1", "Ужин №2", "Ужин №3"), texts(page(2), R.id.menu_item_type_name));
        // No connection-lost dialog, since the cached list is used.
        assertNull(dialogMessage());
    }

    @Test
    public void loadingOutcomesLoggedOutOfflineAndOtherDevice() throws Exception {
        // Logged out: the public catalogue
        openMenuTab();
        // Without a login the catalogue still has four pages.
        assertEquals(4, pager().getAdapter().getCount());
        assertEquals(Arrays.asList("Ужин №1", "Ужин №2", "Ужин №3"), texts(page(0), R.id.menu_item_type_name));
        // Tears the activity down so the next launch starts from scratch.
        controller.pause().stop().destroy();

        // No connection: the message, nothing cached
        SubscriptionCache.getInstance().setReady(false);
        // The cache was just marked not ready, so this launch has no cached list to fall back on.
        NetworkInfo online = goOffline();
        activity = launch(MainActivityMode.DEFAULT);
        // The connection-lost message replaces the menu.
        assertEquals("Потеряна связь с сервером", dialogMessage());
        assertFalse(SubscriptionCache.getInstance().isReady());
        // The pager has no pages.
        assertEquals(0, pager().getChildCount());
        controller.pause().stop().destroy();

        // Device-id mismatch: logged out, the auth screen
        shadowOf((ConnectivityManager) FoodplanAppDelegate.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        // The connection is restored with the network info saved by goOffline before logging in.
        loginAs("Борис", "boris@example.com", "secret2");
        // The same account signs in on another device
        JsonObject request = new JsonObject();
        request.addProperty("action", "check_user");
        request.addProperty("login", "boris@example.com");
        request.addProperty("password", "secret2");
        request.addProperty("android_id", "other-device");
        // Posts check_user for the same login with another android_id, as a sign-in on a second
        // device would.
        post(request);

        activity = launch(MainActivityMode.DEFAULT);
        // The next launch lands on the auth screen, and the stored login state and user id are
        // cleared.
        await(() -> top() instanceof AuthorizationFragment);
        assertFalse(AppPrefs.isLoggedIn(activity));
        assertEquals("", AppPrefs.getUserId(activity));
    }

    @Test
    public void addAndRemoveFromList() {
        openMenuTab();
        View dinner = row(0, 0);
        dinner.findViewById(R.id.menu_item_add).performClick();
        idle();
        // Adding one dinner puts both its dishes in the cart, main dish first.
        assertEquals(Arrays.asList("Куриная грудка с песто", "Салат из шпината с огурцом"), cartNames());
        assertEquals(Arrays.asList("Исключить"), shownToggles(0, 0));

        View breakfast = row(3, 1);
        breakfast.findViewById(R.id.menu_item_add).performClick();
        idle();
        // The breakfast on page 3 adds one dish, so the cart goes from two to three.
        assertEquals(3, cartNames().size());
        assertEquals(Arrays.asList("Исключить"), shownToggles(3, 1));

        row(0, 0).findViewById(R.id.menu_item_remove).performClick();
        idle();
        // Removing the dinner drops both its dishes and leaves only the breakfast.
        assertEquals(Arrays.asList("Овсяная каша с ягодами"), cartNames());
        assertEquals(Arrays.asList("Добавить"), shownToggles(0, 0));
        // The breakfast row on another page keeps its remove toggle.
        assertEquals(Arrays.asList("Исключить"), shownToggles(3, 1));
    }

    @Test
    public void recycledRowDropsThePictureOfTheDishBefore() {
        openMenuTab();
        RecyclerView list = (RecyclerView) page(3).findViewById(R.id.menu_recycler_view);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        ImageView image = (ImageView) row.itemView.findViewById(R.id.dish_image);
        // the picture loaded for the first breakfast
        image.setImageDrawable(new ColorDrawable(Color.RED));
        // the row is reused for the second breakfast, which has no picture
        list.getAdapter().bindViewHolder(row, 1);
        // Binding position 1 into the holder already bound to position 0 reuses the row as a
        // recycled view would be.
        assertEquals(Arrays.asList("Овсяная каша с ягодами"), texts(row.itemView, R.id.dish_main_name));
        // The picture left from the earlier bind is replaced by the grey tint colour, since this
        // dish has no picture.
        assertEquals(activity.getResources().getColor(R.color.colorTintGrey1), ((ColorDrawable) image.getDrawable()).getColor());
    }

    /**
     * Visible add and remove toggles of a row, add first; since hidden toggles are skipped, one
     * entry is expected in either state.
     */
    private java.util.List<String> shownToggles(int page, int index) {
        java.util.List<String> shown = texts(row(page, index), R.id.menu_item_add);
        shown.addAll(texts(row(page, index), R.id.menu_item_remove));
        return shown;
    }
}
