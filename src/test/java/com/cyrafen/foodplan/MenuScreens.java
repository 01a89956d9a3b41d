/*
 * Base class for menu-tab tests that keeps the launched MainActivity and the lookups those tests
 * share. openMenuTab must run first: it sets activity, and pager, page, row, top and openDish all
 * read through it. Texts are gathered by a depth-first walk that skips any view that isn't
 * VISIBLE, along with everything under it. Cart contents are read straight from the MenuCart
 * singleton rather than from the screen.
 */
package com.cyrafen.foodplan;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.model.menu.MenuMain;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuCart;

/** Steps through the menu screens as a user does: the menu tab's pages, their rows, the dish review. */
abstract class MenuScreens extends AppHarness {
    protected MainActivity activity;

    protected MainActivity openMenuTab() {
        activity = launch(MainActivityMode.DEFAULT);
        // Waits until the pager has an adapter, which page and row depend on; until then the menu
        // pages do not exist.
        await(() -> pager().getAdapter() != null);
        return activity;
    }

    protected ViewPager pager() {
        return (ViewPager) activity.findViewById(R.id.calendar_off_viewpager);
    }

    protected View page(int index) {
        // Casts the adapter to FragmentStatePagerAdapter and reads the view of the fragment
        // getItem gives for this index.
        return ((android.support.v4.app.FragmentStatePagerAdapter) pager().getAdapter()).getItem(index).getView();
    }

    protected View row(int page, int index) {
        RecyclerView list = (RecyclerView) page(page).findViewById(R.id.menu_recycler_view);
        // The holder is null when no row is laid out at this position, so asking for an off-screen
        // row throws a NullPointerException.
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    protected Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Taps a dish row and returns the dish review screen's view. */
    protected View openDish(int page, int index) {
        row(page, index).performClick();
        idle();
        // Returns the view of whatever fragment sits in main_container after the tap has been
        // processed.
        return top().getView();
    }

    /** Shown texts of the views with this id under root, in screen order. */
    protected static List<String> texts(View root, int id) {
        List<String> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, List<String> found) {
        // INVISIBLE and GONE are treated alike: such a view and its whole subtree add nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An id match counts only on a TextView, and the walk still descends into children either
        // way.
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    protected static List<String> cartNames() {
        List<String> names = new ArrayList<>();
        // Names come in the order the cart singleton returns its menus, independent of which
        // screen is shown.
        for (MenuMain menu : MenuCart.getInstance().getMenus()) {
            names.add(menu.getName());
        }
        return names;
    }

    /** The message of the dialog on screen, or null. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as no dialog, and so does one without the standard
        // message view.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
