package com.cyrafen.foodplan;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.menu.fragment.MenuItemFragment;
import com.cyrafen.foodplan.main.profile.fragment.ProfileFragment;
import com.cyrafen.foodplan.main.profile.fragment.SubscriptionFragment;
import com.cyrafen.foodplan.main.profile.fragment.YandexWebViewFragment;
import com.cyrafen.foodplan.model.MainActivityMode;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UserProfileHolder;

/** Helpers shared by the profile, subscription and payment tests: the screens reached as a user does. */
public abstract class ProfileScreens extends AppHarness {
    protected MainActivity activity;

    @Before
    public void forgetProfile() {
        UserProfileHolder.getInstance().setProfile(null);
    }

    /** Logs in as a new user and opens the profile tab once the profile has loaded. */
    protected String openProfile(String name, String email) throws Exception {
        String userId = loginAs(name, email, "secret1");
        activity = launch(MainActivityMode.DEFAULT);
        tapTab(3);
        awaitTop(ProfileFragment.class);
        await(() -> shows(name));
        return userId;
    }

    /** The menu tab's page of a subscription, found by its header once the menu has loaded. */
    protected MenuItemFragment menuPage(String name) {
        tapTab(1);
        MenuItemFragment[] page = new MenuItemFragment[1];
        await(() -> {
            for (Fragment fragment : top().getChildFragmentManager().getFragments()) {
                if (fragment instanceof MenuItemFragment && fragment.getView() != null && fragment.getView().isShown()
                        && name.contentEquals(((TextView) fragment.getView().findViewById(R.id.menu_header_label)).getText())) {
                    page[0] = (MenuItemFragment) fragment;
                }
            }
            return page[0] != null;
        });
        return page[0];
    }

    /** Adds the first dish of a menu page to the cart with its add button. */
    protected void addFirstDish(String name) {
        RecyclerView list = menuPage(name).getView().findViewById(R.id.menu_recycler_view);
        await(() -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.menu_item_add).performClick();
        idle();
    }

    /** Opens the subscription screen from a menu page's header. */
    protected void openFromMenu(String name) {
        menuPage(name).getView().findViewById(R.id.menu_header_image).performClick();
        idle();
        awaitTop(SubscriptionFragment.class);
    }

    /** Pays on the open subscription screen up to the payment page. */
    protected YandexWebViewFragment pay() {
        click(R.id.pay_btn);
        return awaitTop(YandexWebViewFragment.class);
    }

    /** Pays on the open subscription screen; this test's own call marks the request paid. */
    protected void payAndMarkPaid() {
        payment.markPaid(pay().getArguments().getString("EXTRA_REQUEST_ID"));
        awaitTop(ProfileFragment.class);
    }

    protected Fragment top() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T awaitTop(Class<T> type) {
        await(() -> type.isInstance(top()) && top().getView() != null);
        return (T) top();
    }

    protected View view(int id) {
        return top().getView().findViewById(id);
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    protected int colour(int id) {
        return ((TextView) view(id)).getCurrentTextColor();
    }

    protected int colourRes(int id) {
        return activity.getResources().getColor(id);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected boolean shows(String text) {
        return showsText(top().getView(), text);
    }

    /** The message of the dialog on screen, or null. */
    protected static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }
}
