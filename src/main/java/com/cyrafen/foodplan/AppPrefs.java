/*
 * Keeps the app's small persistent state in one private SharedPreferences file. That state is the
 * login flag, the server user id, the persons setting, the counter for ids of the user's own
 * products and the payment instance id. Each getter supplies a default when its key was never
 * written. Each setter writes with apply(), which updates the in-memory value at once and saves to
 * disk in the background.
 */
package com.cyrafen.foodplan;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    private static final String PREFS_NAME = "foodplan_prefs";
    private static final String KEY_LOGGED = "logged";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PERSONS_COUNT = "persons_count";
    private static final String KEY_MY_MENU_ID = "my_menu_id";
    private static final String KEY_YANDEX_INSTANCE_ID = "yandex_instance_id";

    private AppPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLoggedIn(Context context) {
        return prefs(context).getBoolean(KEY_LOGGED, false);
    }

    public static void setLogged(Context context) {
        prefs(context).edit().putBoolean(KEY_LOGGED, true).apply();
    }

    public static void logout(Context context) {
        // Only the flag is cleared; the saved user id and the other keys stay as they were.
        prefs(context).edit().putBoolean(KEY_LOGGED, false).apply();
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(KEY_USER_ID, "");
    }

    public static void saveUserId(Context context, String userId) {
        prefs(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    // 1 - на 2-3 персоны, 2 - на 4-6 персон
    public static int getPersonsCount(Context context) {
        return prefs(context).getInt(KEY_PERSONS_COUNT, 1);
    }

    public static void setPersonsCount(Context context, int count) {
        // Stored as given, with no check that count is 1 or 2.
        prefs(context).edit().putInt(KEY_PERSONS_COUNT, count).apply();
    }

    // Свои продукты получают отрицательные id меню, начиная с -100
    public static int getMyMenuId(Context context) {
        return prefs(context).getInt(KEY_MY_MENU_ID, -100);
    }

    public static void decrementMyMenuId(Context context) {
        // Reads, then writes the value minus one: from the default -100 the first call stores
        // -101. The next getMyMenuId already returns -101, because apply() updates memory before
        // the disk write.
        prefs(context).edit().putInt(KEY_MY_MENU_ID, getMyMenuId(context) - 1).apply();
    }

    public static String getYandexInstanceId(Context context) {
        return prefs(context).getString(KEY_YANDEX_INSTANCE_ID, null);
    }

    public static void saveYandexInstanceId(Context context, String instanceId) {
        prefs(context).edit().putString(KEY_YANDEX_INSTANCE_ID, instanceId).apply();
    }
}
