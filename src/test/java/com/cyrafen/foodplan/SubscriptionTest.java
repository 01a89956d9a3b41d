package com.cyrafen.foodplan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.cyrafen.foodplan.main.profile.fragment.ChangeSubscriptionFragment;
import com.cyrafen.foodplan.main.profile.fragment.SubscriptionFragment;
import com.cyrafen.foodplan.main.profile.widget.SubscriptionInfoWidget;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.FragmentNavigator;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserProfileHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SubscriptionTest extends ProfileScreens {
    private static final int[] TERMS = {R.id.one_month_subs_layout, R.id.three_month_subs_layout, R.id.twelve_month_subs_layout};

    @Test
    public void subscriptionScreenShowsTermsAndChecksPromoCode() throws Exception {
        openProfile("Дина", "dina@example.com");
        click(R.id.subscription_item_layout);
        awaitTop(SubscriptionFragment.class);
        assertEquals("Классические завтраки", text(R.id.subscription_name));
        assertEquals("Не оплачена", text(R.id.status_description_label));
        // per-month prices drop the remainder: 2980 / 3 = 993, 8940 / 12 = 745
        assertTerms("1490 ₽", "1490 ₽ / месяц", "2980 ₽", "993 ₽ / месяц", "8940 ₽", "745 ₽ / месяц");
        assertTrue(shows("1 месяц") && shows("3 месяца") && shows("12 месяцев"));
        assertActive(false, true, false);

        click(R.id.twelve_month_subs_layout);
        assertActive(false, false, true);
        assertEquals("8940 ₽", text(R.id.add_classic_breakfast_cost));
        click(R.id.one_month_subs_layout);
        assertActive(true, false, false);
        assertEquals("1490 ₽", text(R.id.add_classic_breakfast_cost));

        click(R.id.promo_code_is_valid_icon);
        assertEquals("Введите промокод", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.promo_code_input)).setText("NOPE");
        click(R.id.promo_code_is_valid_icon);
        await(() -> "Промокод недействителен".equals(message()));
        ((EditText) view(R.id.promo_code_input)).setText("foodplan20");
        click(R.id.promo_code_is_valid_icon);
        await(() -> shows("1192 ₽"));
        // 20 % off; 2384 / 3 = 794.67 shows 794
        assertTerms("1192 ₽", "1192 ₽ / месяц", "2384 ₽", "794 ₽ / месяц", "7152 ₽", "596 ₽ / месяц");
    }

    @Test
    public void termsAndPayBeforeTheProfileIsKnown() throws Exception {
        openProfile("Глеб", "gleb@example.com");
        AppPrefs.saveYandexInstanceId(activity, "instance");
        // offline, the forgotten profile can't be reloaded: the breakfast price stays unknown
        UserProfileHolder.getInstance().setProfile(null);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.subscription_item_layout);
        awaitTop(SubscriptionFragment.class);
        assertEquals("Потеряна связь с сервером", message());
        ShadowDialog.getLatestDialog().dismiss();

        click(R.id.twelve_month_subs_layout);
        assertActive(false, false, true);
        click(R.id.add_classic_breakfast_layout);
        click(R.id.pay_btn);
        assertEquals("Потеряна связь с сервером", message());
    }

    @Test
    public void statusTextsAndColours() throws Exception {
        openProfile("Фёдор", "fedor@example.com");
        int green = colourRes(R.color.colorPrimary);
        int red = colourRes(R.color.colorRed1);
        int grey = colourRes(R.color.colorGrey1);
        assertStatus("Классическое", "active", "Активна до 2027-01-31", green, false, "Классическое меню (до 2027-01-31)");
        assertStatus("Классическое", "expired", "Истекла 2027-01-31", red, true, "Классическое меню (Истекла)");
        assertStatus("Классическое", "not payed", "Не оплачена", grey, true, "Классическое меню (Не оплачена)");
        assertStatus("Классические завтраки", "not_payed", "Не оплачена", grey, true, "Классические завтраки (Не оплачена)");
    }

    private void assertStatus(String name, String status, String text, int colour, boolean hint, String changeText) {
        UserProfileSubscriptions subscription = new UserProfileSubscriptions();
        subscription.setId("5");
        subscription.setName(name);
        subscription.setStatus(status);
        subscription.setPayedTill("2027-01-31");
        subscription.setPrice(2990);
        subscription.setPrice3(5980);
        subscription.setPrice12(17940);
        FragmentNavigator.addFragment(SubscriptionFragment.newInstance(subscription), SubscriptionFragment.class.getName());
        idle();
        awaitTop(SubscriptionFragment.class);
        assertEquals(text, text(R.id.status_description_label));
        assertEquals(colour, colour(R.id.status_description_label));
        assertEquals(hint, view(R.id.subscription_info_layout).getVisibility() == View.VISIBLE);
        FragmentNavigator.addFragment(ChangeSubscriptionFragment.newInstance(subscription), ChangeSubscriptionFragment.class.getName());
        idle();
        awaitTop(ChangeSubscriptionFragment.class);
        assertEquals(changeText, text(R.id.subscription_type_label));
    }

    private void assertTerms(String... texts) {
        for (int i = 0; i < TERMS.length; i++) {
            View term = view(TERMS[i]);
            assertTrue(texts[2 * i], showsText(term, texts[2 * i]));
            assertTrue(texts[2 * i + 1], showsText(term, texts[2 * i + 1]));
        }
    }

    private void assertActive(boolean... active) {
        for (int i = 0; i < TERMS.length; i++) {
            assertEquals(active[i], ((SubscriptionInfoWidget) view(TERMS[i])).isActive());
        }
    }
}
