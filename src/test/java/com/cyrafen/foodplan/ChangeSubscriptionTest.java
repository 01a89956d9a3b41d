/*
 * Exercises the profile's subscription-change screen against the test server: replacing a paid
 * subscription, cancelling its auto-renewal, and a cancel the server refuses. Each test signs in,
 * buys a subscription from the menu and opens the change screen from the toolbar's edit item. The
 * server's own record, read through lowCarb, confirms whether the recurrent flag changed.
 */
package com.cyrafen.foodplan;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrafen.foodplan.main.profile.fragment.ChangeSubscriptionFragment;
import com.cyrafen.foodplan.main.profile.fragment.InactiveSubscriptionsFragment;
import com.cyrafen.foodplan.main.profile.fragment.ProfileFragment;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import unnamed.MenuCart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChangeSubscriptionTest extends ProfileScreens {

    @Test
    public void changeSubscriptionDropsItsDishesAndLocksFurtherChanges() throws Exception {
        openProfile("Зоя", "zoya@example.com");
        openFromMenu("Низкоуглеводное");
        payAndMarkPaid();
        addFirstDish("Низкоуглеводное");
        tapTab(2);
        EditText product = activity.findViewById(R.id.add_product_input);
        product.setText("Молоко");
        product.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(3, MenuCart.getInstance().size());

        openChangeScreen("Низкоуглеводное");
        // The label shows the subscription's end date, three months after the payment made today.
        assertEquals("Низкоуглеводное меню (до " + LocalDate.now().plusMonths(3) + ")", text(R.id.subscription_type_label));
        click(R.id.change_subscription_btn);
        // Pressing change before choosing a new subscription only shows a toast.
        assertEquals("Выберите новую подписку", ShadowToast.getTextOfLatestToast());
        click(R.id.change_subscription_layout);
        awaitTop(InactiveSubscriptionsFragment.class);
        RecyclerView choices = (RecyclerView) view(R.id.fragment_inactive_subscriptions_list);
        // The choices arrive asynchronously, so the test waits for both rows before reading the
        // first.
        await(() -> choices.getChildCount() == 2);
        assertEquals("Классическое", ((TextView) choices.getChildAt(0)).getText().toString());
        choices.getChildAt(0).performClick();
        idle();
        awaitTop(ChangeSubscriptionFragment.class);
        assertEquals("Классическое", text(R.id.fragment_change_subscription_new));
        click(R.id.change_subscription_btn);
        awaitTop(ProfileFragment.class);
        // the replaced subscription's dishes leave the cart, the own product stays
        assertEquals(1, MenuCart.getInstance().size());
        for (MenuMain menu : MenuCart.getInstance().getMenus()) {
            assertNull(menu.getSubscriptionId());
        }

        openChangeScreen("Классическое");
        // After a change, the new subscription can't be changed again until the same end date,
        // shown in dd.MM.yyyy form.
        assertEquals("Действие недоступно до " + LocalDate.now().plusMonths(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                text(R.id.subs_action_unavailable_label));
        for (int id : new int[]{R.id.current_subscription_layout, R.id.change_subscription_layout,
                R.id.change_subscription_warning_label, R.id.change_subscription_btn}) {
            assertEquals(View.GONE, view(id).getVisibility());
        }
    }

    @Test
    public void cancelAutoRenewal() throws Exception {
        String userId = openProfile("Игорь", "igor@example.com");
        openFromMenu("Низкоуглеводное");
        payAndMarkPaid();
        // A paid subscription starts with auto-renewal on, recorded as recurrent 1 on the server.
        assertEquals(1, lowCarb(userId).get("recurrent").getAsInt());
        openChangeScreen("Низкоуглеводное");
        assertEquals(View.VISIBLE, view(R.id.cancel_recurrent_label).getVisibility());
        click(R.id.cancel_recurrent_button);
        // Cancelling asks for confirmation first; the positive button sends the request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTop(ProfileFragment.class);
        assertEquals("Автопродление отключено", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lowCarb(userId).get("recurrent").getAsInt());
    }

    @Test
    public void refusedCancelShowsError() throws Exception {
        String userId = openProfile("Катя", "katya@example.com");
        openFromMenu("Низкоуглеводное");
        payAndMarkPaid();
        openChangeScreen("Низкоуглеводное");
        // cancelled meanwhile elsewhere, so the server refuses this one
        JsonObject cancel = new JsonObject();
        cancel.addProperty("action", "recurrent_cancel");
        cancel.addProperty("user_id", userId);
        cancel.addProperty("order_id", lowCarb(userId).get("order_id").getAsString());
        // The direct cancel succeeds, so the app's later request for the same order is refused.
        assertEquals("OK", post(cancel).get("result").getAsString());
        click(R.id.cancel_recurrent_button);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server's refusal text is shown as the screen's message, followed by an error toast.
        await(() -> "Автоплатёж по этому заказу не подключён".equals(message()));
        assertEquals("Не удалось отключить автопродление", ShadowToast.getTextOfLatestToast());
        // On refusal the app stays on the change screen instead of returning to the profile.
        assertEquals(ChangeSubscriptionFragment.class, top().getClass());
    }

    /** The user's low-carb subscription as the server now has it. */
    private static JsonObject lowCarb(String userId) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("action", "get_user_subscriptions");
        request.addProperty("user_id", userId);
        request.addProperty("android_id", FoodplanAppDelegate.getInstance().getAndroidId());
        // Takes the first subscription in the profile, which is the only one these tests buy.
        return post(request).getAsJsonObject("profile").getAsJsonArray("subscriptions").get(0).getAsJsonObject();
    }

    private void openChangeScreen(String name) {
        openFromMenu(name);
        // The edit item in the activity's options menu opens the change screen for the
        // subscription shown.
        shadowOf(activity).clickMenuItem(R.id.menu_subscription_edit);
        idle();
        awaitTop(ChangeSubscriptionFragment.class);
    }
}
