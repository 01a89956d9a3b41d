/*
 * Robolectric tests of the bottom navigation: each tab shows its screen and action bar title, and
 * switching tabs clears screens stacked over the old one and resets the toolbar. tap finds a tab
 * by its visible label and clicks the view with that menu item's id. It then idles and returns the
 * fragment in main_container, so each assertion reads the screen that tap produced.
 */
package com.cyrafen.foodplan;

import android.support.design.widget.BottomNavigationView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.main.profile.fragment.ProfileFragment;
import com.cyrafen.foodplan.main.shopping.fragment.CartFragment;
import com.cyrafen.foodplan.model.MainActivityMode;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NavigationTest extends AppHarness {

    /** Taps the bottom tab with this label and returns the screen then shown. */
    private static Fragment tap(MainActivity activity, String label) {
        BottomNavigationView navigation = (BottomNavigationView) activity.findViewById(R.id.bottom_navigation);
        for (int i = 0; i < navigation.getMenu().size(); i++) {
            // Tabs are matched by title text, so renaming a label breaks the test but reordering
            // tabs does not.
            if (label.contentEquals(navigation.getMenu().getItem(i).getTitle())) {
                navigation.findViewById(navigation.getMenu().getItem(i).getItemId()).performClick();
                idle();
                return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
            }
        }
        // A label with no matching tab fails the test.
        throw new AssertionError("no tab " + label);
    }

    private static CharSequence title(MainActivity activity) {
        return activity.getSupportActionBar().getTitle();
    }

    @Test
    public void tabsSwitchScreensAndTitle() throws Exception {
        loginAs("Жанна", "zhanna@example.com", "secret1");
        MainActivity activity = launch(MainActivityMode.DEFAULT);
        assertEquals("Меню", title(activity));
        // Each tab changes both the screen and the action bar title.
        assertTrue(tap(activity, "Покупки") instanceof CartFragment);
        assertEquals("Список покупок", title(activity));
        assertTrue(tap(activity, "Профиль") instanceof ProfileFragment);
        assertEquals("Профиль", title(activity));
        Fragment menu = tap(activity, "Меню");
        assertTrue(menu instanceof MenuFragment);
        assertEquals("Меню", title(activity));
        // The pages of the menu shown first went with it
        assertEquals(Collections.singletonList(menu), activity.getSupportFragmentManager().getFragments());
    }

    private static int toolbarColor(MainActivity activity) {
        // Assumes the toolbar background is a plain ColorDrawable.
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    @Test
    public void tabClosesScreensOpenedOverItAndResetsToolbar() {
        MainActivity activity = launch(MainActivityMode.DEFAULT);
        Fragment auth = tap(activity, "Профиль");
        assertTrue(auth instanceof AuthorizationFragment);
        // The auth screen has an empty title.
        assertEquals("", title(activity));
        // The auth pager opens on its first tab.
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.auth_view_pager)).getCurrentItem());
        // The auth screen turns the toolbar white.
        assertEquals(Color.WHITE, toolbarColor(activity));
        auth.getView().findViewById(R.id.restore_pass_label).performClick();
        idle();
        // Opening password recovery pushes one back-stack entry over the auth screen.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        Fragment menu = tap(activity, "Меню");
        assertTrue(menu instanceof MenuFragment);
        // Switching tabs pops that entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Nor do the auth screen's tab pages stay behind
        assertEquals(Collections.singletonList(menu), activity.getSupportFragmentManager().getFragments());
        // The toolbar goes back from white to the primary colour.
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), toolbarColor(activity));
        assertEquals("Меню", title(activity));
    }

    @Test
    public void titleFollowsScreensOpenedAndClosed() throws Exception {
        loginAs("Зинаида", "zina@example.com", "secret1");
        MainActivity activity = launch(MainActivityMode.DEFAULT);
        // The persons-count row opens a screen with its own title; going back restores the profile
        // title.
        tap(activity, "Профиль").getView().findViewById(R.id.persons_count_content_layout).performClick();
        idle();
        assertEquals("Ингредиенты для", title(activity));
        activity.onBackPressed();
        idle();
        assertEquals("Профиль", title(activity));
    }
}
