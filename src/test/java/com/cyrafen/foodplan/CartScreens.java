package com.cyrafen.foodplan;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.shopping.widget.IngredientItemView;
import com.cyrafen.foodplan.model.MainActivityMode;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.MenuCart;

import static org.robolectric.Shadows.shadowOf;

/** Screen helpers for the cart tests: the menu rows, the bottom tabs and the cart pages. */
public abstract class CartScreens extends AppHarness {
    protected MainActivity activity;

    /** Opens the menu (the app, at first) and taps "Добавить" on the rows of these main dishes. */
    protected void addFromMenu(String... dishes) {
        if (activity == null) {
            activity = launch(MainActivityMode.DEFAULT);
        } else {
            tapTab(1);
        }
        await(() -> find(decor(), dishes[0]) != null);
        for (String dish : dishes) {
            View row = find(decor(), dish);
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            row.findViewById(R.id.menu_item_add).performClick();
            idle();
        }
    }

    /** Leaves the app and comes back in a new process: the cart is loaded again from storage. */
    protected void leaveAndComeBack() throws Exception {
        controller.pause().stop().destroy();
        Field instance = MenuCart.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        activity = launch(MainActivityMode.DEFAULT);
    }

    /** Types into the shopping list's own-product field. */
    protected EditText type(String text) {
        EditText input = (EditText) activity.findViewById(R.id.add_product_input);
        input.setText(text);
        return input;
    }

    protected View decor() {
        return activity.getWindow().getDecorView();
    }

    protected List<String> sections(int containerId) {
        LinearLayout container = (LinearLayout) activity.findViewById(containerId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < container.getChildCount(); i++) {
            names.add(((TextView) container.getChildAt(i).findViewById(R.id.widget_cart_ingredients_name)).getText().toString());
        }
        return names;
    }

    protected CheckBox checkBox(String name) {
        View found = find(activity.findViewById(R.id.product_list_container), name);
        return found instanceof CheckBox ? (CheckBox) found : null;
    }

    protected IngredientItemView item(String name) {
        View view = checkBox(name);
        while (!(view instanceof IngredientItemView)) {
            view = (View) view.getParent();
        }
        return (IngredientItemView) view;
    }

    /** Holds a finger on the middle of the view for as long as a long press takes. */
    protected static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected String amountOf(String name) {
        return ((TextView) item(name).findViewById(R.id.item_cart_ingredient_amount)).getText().toString();
    }

    protected MenuItem menuItem(int id) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Taps a shown text: a toolbar or action mode item, a button. */
    protected void tap(String text) {
        find(decor(), text).performClick();
        idle();
    }

    /** Taps the share action and returns the text handed to the chooser. */
    protected String share() {
        tap("Поделиться");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
