/*
 * Robolectric tests of buying a subscription from the profile. They cover opening the subscription
 * screen from a menu page, the order sum sent to the payment page, the polling outcome and the
 * purchase event. A shadow replaces AppsFlyerLib.trackEvent and records each event in a static
 * list that the tests read. Sums are read from the form data last loaded into the payment web
 * view, and outcomes are awaited through the ProfileScreens helpers.
 */
package com.cyrafen.foodplan;

import android.content.Context;
import android.webkit.WebView;

import com.appsflyer.AppsFlyerLib;
import com.cyrafen.foodplan.main.profile.fragment.SubscriptionFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = PaymentTest.ShadowAppsFlyerLib.class)
public class PaymentTest extends ProfileScreens {

    /** Keeps the events the app hands to the attribution SDK, which sends nothing without a key. */
    @Implements(AppsFlyerLib.class)
    public static class ShadowAppsFlyerLib {
        /**
         * Each entry is the event name, a space, then the toString of the values map.
         */
        static final List<String> events = new ArrayList<>();

        @Implementation
        protected void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
            events.add(eventName + " " + eventValues);
        }
    }

    @Test
    public void unpaidPaymentShowsErrorAndStopsPolling() throws Exception {
        openProfile("Ева", "eva@example.com");
        openFromMenu("Низкоуглеводное");
        // No instance id is stored before the first payment; pay gets one and stores it.
        assertNull(AppPrefs.getYandexInstanceId(activity));
        pay();
        assertNotNull(AppPrefs.getYandexInstanceId(activity));
        String form = paymentForm();
        // The form carries the order sum and the user's email.
        assertTrue(form.contains("name=\"sum\" value=\"6580\""));
        assertTrue(form.contains("name=\"cps_email\" value=\"eva@example.com\""));
        // An unpaid request ends in the error dialog.
        await(() -> "Извините, произошла ошибка".equals(message()));
        // polling has stopped: the next poll would have come within 5 s
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Waits longer than the 5 s in which another poll would have come, then checks that no new
        // dialog appeared.
        Thread.sleep(6000);
        idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void paidPurchaseSendsEventAndShowsActiveSubscription() throws Exception {
        String userId = openProfile("Жора", "zhora@example.com");
        openFromMenu("Низкоуглеводное");
        // Adds the breakfast option before paying, which raises the revenue.
        click(R.id.add_classic_breakfast_layout);
        payAndMarkPaid();
        await(() -> shows("Активна"));
        // Exactly one purchase event, carrying the revenue, the menu id and the user id returned
        // at login.
        assertEquals(1, ShadowAppsFlyerLib.events.size());
        String event = ShadowAppsFlyerLib.events.get(0);
        assertTrue(event.startsWith("af_purchase "));
        assertTrue(event.contains("af_revenue=9560"));
        assertTrue(event.contains("menu_id=4"));
        assertTrue(event.contains("af_customer_user_id=" + userId));
        openFromMenu("Низкоуглеводное");
        // The status shows an end date three months from today.
        assertEquals("Активна до " + LocalDate.now().plusMonths(3), text(R.id.status_description_label));
    }

    @Test
    public void orderSumAddsBreakfastForChosenTerm() throws Exception {
        openProfile("Инна", "inna@example.com");
        openFromMenu("Классическое");
        click(R.id.add_classic_breakfast_layout);
        int[] terms = {R.id.one_month_subs_layout, R.id.three_month_subs_layout, R.id.twelve_month_subs_layout};
        // Breakfast price and expected sum for 1, 3 and 12 months; each sum is the term's base
        // price plus breakfast, e.g. 4480 − 1490 leaves 2990 for one month.
        String[] breakfast = {"1490 ₽", "2980 ₽", "8940 ₽"};
        String[] sums = {"4480", "8960", "26880"};
        String instanceId = null;
        for (int i = 0; i < terms.length; i++) {
            click(terms[i]);
            assertEquals(breakfast[i], text(R.id.add_classic_breakfast_cost));
            pay();
            assertTrue(paymentForm().contains("name=\"sum\" value=\"" + sums[i] + "\""));
            // the instance id is asked for once, then reused
            if (instanceId == null) {
                instanceId = AppPrefs.getYandexInstanceId(activity);
            }
            assertEquals(instanceId, AppPrefs.getYandexInstanceId(activity));
            // Back from the payment page to the subscription screen keeps the chosen options for
            // the next term.
            activity.onBackPressed();
            awaitTop(SubscriptionFragment.class);
        }
        click(R.id.add_classic_breakfast_layout);
        pay();
        // The second click takes breakfast off on the twelve-month term still selected, so the sum
        // drops by 8940, from 26880 to 17940.
        assertTrue(paymentForm().contains("name=\"sum\" value=\"17940\""));
    }

    private String paymentForm() {
        // Reads the HTML form last loaded with a base URL into the payment web view.
        return shadowOf((WebView) top().getView().findViewById(R.id.yandex_web_view)).getLastLoadDataWithBaseURL().data;
    }
}
