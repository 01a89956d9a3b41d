/*
 * Base for Robolectric tests that run MainActivity against a local FoodplanServer on port 8089 and
 * a PaymentServer on port 8090, both started once per test class. Before each test it resets the
 * process-wide SubscriptionCache and MenuCart, and after each test it tears down any activity the
 * test launched. The main looper is paused, so posted work runs only when idle or await drives it;
 * for that reason launch and tapTab call idle before returning. loginAs and post talk to the
 * server directly over HTTP, bypassing the app.
 */
package com.cyrafen.foodplan;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stub.FoodplanServer;
import stub.PaymentServer;
import unnamed.MenuCart;
import unnamed.SubscriptionCache;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server and payment stand-ins, fresh for each test
 * class. Resets the app's process-wide state that Robolectric does not reset between tests.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppHarness {
    protected static FoodplanServer server;
    protected static PaymentServer payment;
    protected ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = new FoodplanServer();
        server.start(8089);
        // The payment server is built on top of the FoodplanServer, so it starts after it and is
        // stopped before it in stopStandIns.
        payment = new PaymentServer(server);
        payment.start(8090);
    }

    @AfterClass
    public static void stopStandIns() {
        payment.stop();
        server.stop();
    }

    @Before
    public void resetAppState() {
        SubscriptionCache.getInstance().setReady(false);
        SubscriptionCache.getInstance().setSelectedIndex(0);
        // clear also saves the empty list through MenuRepository, so menus from an earlier test
        // are not loaded again.
        MenuCart.getInstance().clear();
        // This line must follow the getInstance call above. The first getInstance reads the
        // persons count from AppPrefs and would overwrite a value set earlier.
        MenuCart.setPersonsCount(1);
    }

    @After
    public void closeActivity() {
        // controller is null when the test never called launch. JUnit creates a fresh instance for
        // each test, so no controller carries over between tests.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected MainActivity launch(MainActivityMode mode) {
        // setup drives the activity through create, start and resume. The mode is passed in the
        // EXTRA_MODE extra.
        controller = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent(FoodplanAppDelegate.getInstance(), MainActivity.class)
                        .putExtra("EXTRA_MODE", mode)).setup();
        idle();
        return controller.get();
    }

    /** Taps a bottom tab: 1 menu, 2 cart, 3 profile (the item ids MainActivity gives them). */
    protected void tapTab(int itemId) {
        controller.get().findViewById(R.id.bottom_navigation).findViewById(itemId).performClick();
        idle();
    }

    /** Registers a user with the server stand-in from this device and logs the app in as it. */
    protected String loginAs(String name, String email, String password) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("action", "register_user");
        request.addProperty("name", name);
        request.addProperty("email", email);
        request.addProperty("password", password);
        request.addProperty("android_id", FoodplanAppDelegate.getInstance().getAndroidId());
        // get returns null when the reply has no user_id, and getAsString then throws a
        // NullPointerException.
        String userId = post(request).get("user_id").getAsString();
        // Marking the user as logged in and saving the id in AppPrefs is what lets a later launch
        // act as this user.
        AppPrefs.setLogged(FoodplanAppDelegate.getInstance());
        AppPrefs.saveUserId(FoodplanAppDelegate.getInstance(), userId);
        return userId;
    }

    protected static JsonObject post(JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:8089/api/").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws an IOException for an error status. A reply that is not a JSON
        // object fails in getAsJsonObject.
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: network answers arrive on other threads. */
    protected static void await(BooleanSupplier condition) {
        // Polls every 20 ms for up to 10 seconds. Queued main-looper work runs before each check,
        // so callbacks posted from network threads have run by then.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not met in time");
    }

    /** Whether a shown view under root has exactly this text. */
    protected static boolean showsText(View root, String text) {
        // A hidden or gone view cuts off its whole subtree, so text inside an invisible container
        // does not count. Views above root are not checked.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals requires an exact, case-sensitive match of the whole text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
