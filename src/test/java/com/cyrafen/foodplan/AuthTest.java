/*
 * Drives the sign-in screens of the running app through Robolectric and checks each outcome
 * against a live test server: login, registration and password restore, each with its refusals.
 * The helpers find the visible page inside the auth screen's nested fragments, type into fields,
 * and wait for dialogs the app shows once an answer arrives. Accounts are created straight through
 * the server with register so the UI tests start from known data. The two last tests cut the
 * network off, one by removing the active network and one by stopping the server, which must be
 * restarted afterwards for later tests.
 */
package com.cyrafen.foodplan;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.auth.fragment.LoginFragment;
import com.cyrafen.foodplan.main.auth.fragment.RegistrationFragment;
import com.cyrafen.foodplan.main.auth.fragment.RestorePasswordFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AuthTest extends AppHarness {

    /**
     * Creates the account with a register_user request straight to the server, bypassing the UI,
     * and returns the id the server assigned so tests can compare it with what the app stores.
     */
    private static String register(String name, String email, String password) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("action", "register_user");
        request.addProperty("name", name);
        request.addProperty("email", email);
        request.addProperty("password", password);
        return post(request).get("user_id").getAsString();
    }

    /**
     * Searches every top-level fragment and its child fragments for an instance of the given type
     * whose view exists and is on screen, returning that view.
     */
    private static View screen(MainActivity activity, Class<? extends Fragment> type) {
        for (Fragment host : activity.getSupportFragmentManager().getFragments()) {
            // the auth screen's tab pages live in its own fragment manager
            List<Fragment> fragments = new ArrayList<>(host.getChildFragmentManager().getFragments());
            // The host is checked after its children, so when both match, a nested page wins over
            // the screen that holds it.
            fragments.add(host);
            for (Fragment fragment : fragments) {
                // Fragments kept alive but not shown are skipped, so a hidden page is never
                // returned.
                if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                    return fragment.getView();
                }
            }
        }
        // Fails the test at once rather than returning null, so callers never have to check.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /**
     * The id must name an EditText inside this screen, otherwise the cast or the lookup throws.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Whatever fragment main_container holds now is what the user sees as the current page.
     */
    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Waits for a shown dialog with this text and returns it. */
    private static Dialog awaitDialog(String text) {
        // The latest dialog is re-read on each poll, since a newer dialog replaces it; the text is
        // searched anywhere in its decor view.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && showsText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown dialog whose message names the port of the server that can't be reached. */
    private static Dialog awaitConnectFailure() {
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A missing or dismissed dialog yields a null message, so the poll keeps waiting
            // instead of throwing.
            TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(android.R.id.message);
            // The server is restarted on port 8089 in unreachableServerShowsTheFailure, so a
            // message naming that port comes from the failed connect.
            return message != null && message.getText().toString().contains("8089");
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Assumes a support AlertDialog with a positive button, which covers every dialog these tests
     * wait for.
     */
    private static void ok(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted, such as navigation, before the test asserts on it.
        idle();
    }

    /** No answer arrives: the server would have answered a request with a message. */
    private static void assertSentNothing() throws InterruptedException {
        // Gives a request that was wrongly sent time to reach the server and come back; after
        // idling, any answer would be showing as a dialog.
        Thread.sleep(500);
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void assertLoggedInOnMenu(MainActivity activity, String userId) {
        assertTrue(shown(activity) instanceof MenuFragment);
        // The title must match the menu screen, not just the fragment type, so a half-finished
        // switch fails here.
        assertEquals("Меню", activity.getSupportActionBar().getTitle());
        assertTrue(AppPrefs.isLoggedIn(activity));
        // The stored id must equal the server's id for this account, proving the app saved the
        // login's answer.
        assertEquals(userId, AppPrefs.getUserId(activity));
    }

    @Test
    public void loginOpensMenu() throws Exception {
        String userId = register("Борис", "boris@example.com", "secret1");
        // AUTHORIZATION mode opens the app directly on the auth screen, with the login page
        // visible.
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        View login = screen(activity, LoginFragment.class);
        type(login, R.id.name_input, "boris@example.com");
        type(login, R.id.pass_input, "secret1");
        login.findViewById(R.id.login_btn).performClick();
        // The login is answered asynchronously, so the test polls until the menu replaces the auth
        // screen.
        await(() -> shown(activity) instanceof MenuFragment);
        assertLoggedInOnMenu(activity, userId);
    }

    @Test
    public void loginRefusesEmptyMalformedAndWrong() throws Exception {
        register("Вера", "vera@example.com", "secret1");
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        View login = screen(activity, LoginFragment.class);
        View button = login.findViewById(R.id.login_btn);
        // The button stays disabled until both fields hold text, and emptying either one disables
        // it again.
        assertFalse(button.isEnabled());
        type(login, R.id.name_input, "vera@example.com");
        assertFalse(button.isEnabled());
        type(login, R.id.pass_input, "secret1");
        assertTrue(button.isEnabled());
        type(login, R.id.name_input, "");
        assertFalse(button.isEnabled());

        // A malformed e-mail turns the field to the warning colour and sends nothing
        type(login, R.id.name_input, "vera.example.com");
        button.performClick();
        EditText email = (EditText) login.findViewById(R.id.name_input);
        assertEquals(activity.getResources().getColor(R.color.warning_color), email.getCurrentTextColor());
        // The malformed address is caught on the device, so no server answer and no dialog may
        // follow.
        assertSentNothing();
        type(login, R.id.name_input, "vera@example.com");
        // Editing the field brings its colour back to black without another click.
        assertEquals(activity.getResources().getColor(R.color.colorBlack), email.getCurrentTextColor());

        type(login, R.id.pass_input, "wrong");
        button.performClick();
        ok(awaitDialog("Неверный e-mail или пароль"));
        // After the error is dismissed, the auth screen stays and nothing is stored as logged in.
        assertTrue(shown(activity) instanceof AuthorizationFragment);
        assertFalse(AppPrefs.isLoggedIn(activity));
    }

    @Test
    public void registrationSuccessDialogLogsIn() throws Exception {
        MainActivity activity = launch(MainActivityMode.REGISTRATION);
        View registration = screen(activity, RegistrationFragment.class);
        type(registration, R.id.name_input, "Галина");
        type(registration, R.id.email_input, "galina@example.com");
        type(registration, R.id.pass_input, "secret1");
        type(registration, R.id.repeat_pass_input, "secret1");
        registration.findViewById(R.id.reg_btn).performClick();
        Dialog dialog = awaitDialog("Регистрация прошла успешно!");
        // The success dialog alone does not log in; the login is stored only once OK is pressed.
        assertFalse(AppPrefs.isLoggedIn(activity));
        ok(dialog);
        JsonObject request = new JsonObject();
        request.addProperty("action", "check_user");
        request.addProperty("login", "galina@example.com");
        request.addProperty("password", "secret1");
        // check_user asks the server which id these credentials belong to, and the app must have
        // stored that same id.
        assertLoggedInOnMenu(activity, post(request).get("user_id").getAsString());
    }

    @Test
    public void registrationRefusesMismatchMalformedAndTakenEmail() throws Exception {
        register("Дарья", "darya@example.com", "secret1");
        MainActivity activity = launch(MainActivityMode.REGISTRATION);
        View registration = screen(activity, RegistrationFragment.class);
        View button = registration.findViewById(R.id.reg_btn);
        type(registration, R.id.name_input, "Дарья");
        type(registration, R.id.email_input, "darya@example.com");
        type(registration, R.id.pass_input, "secret1");
        assertFalse(button.isEnabled());
        type(registration, R.id.repeat_pass_input, "secret2");
        // The button turns on once all four fields are filled, even with passwords that differ.
        assertTrue(button.isEnabled());
        type(registration, R.id.email_input, "darya.example.com");
        button.performClick();
        // The passwords are compared before the e-mail is checked
        ok(awaitDialog("Введённые пароли не совпадают"));
        EditText email = (EditText) registration.findViewById(R.id.email_input);
        // The malformed address keeps its normal colour because the mismatch stops the checks
        // before the e-mail is looked at.
        assertEquals(activity.getResources().getColor(R.color.colorBlack), email.getCurrentTextColor());

        type(registration, R.id.repeat_pass_input, "secret1");
        button.performClick();
        assertEquals(activity.getResources().getColor(R.color.warning_color), email.getCurrentTextColor());
        // With matching passwords, the e-mail check now runs, colours the field and stops the
        // request.
        assertSentNothing();

        type(registration, R.id.email_input, "darya@example.com");
        button.performClick();
        // A well-formed but already registered address reaches the server, which refuses it.
        ok(awaitDialog("Пользователь с таким e-mail уже зарегистрирован"));
        assertFalse(AppPrefs.isLoggedIn(activity));
    }

    private static View openRestore(MainActivity activity) {
        // The restore page opens from a link on the login page and replaces the auth screen in
        // main_container.
        screen(activity, LoginFragment.class).findViewById(R.id.restore_pass_label).performClick();
        idle();
        assertTrue(shown(activity) instanceof RestorePasswordFragment);
        return screen(activity, RestorePasswordFragment.class);
    }

    @Test
    public void restorePasswordFromLoginLinkOpensProfile() throws Exception {
        register("Елена", "elena@example.com", "secret1");
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        View restore = openRestore(activity);
        type(restore, R.id.email_input, "elena@example.com");
        restore.findViewById(R.id.reg_btn).performClick();
        // Dismissing the success dialog leaves the restore page.
        ok(awaitDialog("Пароль отправлен на указанный адрес"));
        // Logged out, the profile tab is the auth screen
        assertTrue(shown(activity) instanceof AuthorizationFragment);
        // The bottom navigation's selected item id is expected to be 3 after this return.
        assertEquals(3, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    }

    @Test
    public void restoreRefusesEmptyMalformedAndUnknownThenCancels() throws Exception {
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        View restore = openRestore(activity);
        View button = restore.findViewById(R.id.reg_btn);
        assertFalse(button.isEnabled());
        type(restore, R.id.email_input, "nobody.example.com");
        // Any text enables the button; the address is validated only on click.
        assertTrue(button.isEnabled());
        button.performClick();
        EditText email = (EditText) restore.findViewById(R.id.email_input);
        assertEquals(activity.getResources().getColor(R.color.warning_color), email.getCurrentTextColor());
        assertSentNothing();

        type(restore, R.id.email_input, "nobody@example.com");
        button.performClick();
        ok(awaitDialog("Пользователь с таким e-mail не найден"));
        // After an unknown address is refused, the user stays on the restore page to try again.
        assertTrue(shown(activity) instanceof RestorePasswordFragment);

        restore.findViewById(R.id.restore_pass_cancel_label).performClick();
        idle();
        assertTrue(shown(activity) instanceof AuthorizationFragment);
        // Cancel returns to the auth screen with its login page showing.
        assertTrue(screen(activity, LoginFragment.class).isShown());
    }

    /** Sends a login, a registration and a password restore; each is answered by the awaited dialog. */
    private static void sendEachRequest(MainActivity activity, Supplier<Dialog> answer) {
        // Login, registration and restore run in this order, and each dialog is dismissed before
        // the next request, because answer waits for the latest dialog.
        View login = screen(activity, LoginFragment.class);
        type(login, R.id.name_input, "zoya@example.com");
        type(login, R.id.pass_input, "secret1");
        login.findViewById(R.id.login_btn).performClick();
        ok(answer.get());

        View registration = screen(activity, RegistrationFragment.class);
        type(registration, R.id.name_input, "Зоя");
        type(registration, R.id.email_input, "zoya@example.com");
        type(registration, R.id.pass_input, "secret1");
        type(registration, R.id.repeat_pass_input, "secret1");
        registration.findViewById(R.id.reg_btn).performClick();
        ok(answer.get());

        // The restore page is reached through the login link, just as a user would reach it.
        View restore = openRestore(activity);
        type(restore, R.id.email_input, "zoya@example.com");
        restore.findViewById(R.id.reg_btn).performClick();
        ok(answer.get());
        // An error closes without moving on to the profile
        assertTrue(shown(activity) instanceof RestorePasswordFragment);
    }

    @Test
    public void offlineRequestsShowLostConnection() {
        // Removing the active network before launch makes the app treat each request as sent
        // without a connection.
        shadowOf((ConnectivityManager) FoodplanAppDelegate.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        sendEachRequest(activity, () -> awaitDialog("Потеряна связь с сервером"));
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        MainActivity activity = launch(MainActivityMode.AUTHORIZATION);
        // Stopping the server after launch lets the app start normally while each later request
        // fails to connect.
        server.stop();
        try {
            sendEachRequest(activity, AuthTest::awaitConnectFailure);
            assertFalse(AppPrefs.isLoggedIn(activity));
        } finally {
            // The restart is in finally so a failing assertion does not leave the server down for
            // the tests that follow.
            server.start(8089);
        }
    }
}
