/*
 * Reads and writes menu lists in one private preferences file, with one entry per StorageKey. The
 * enum's name is the entry key, so StorageKey.Menu is stored under "Menu", and a list is found
 * again only with the key it was saved under.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.util.ArrayList;
import java.util.List;

//Хранилище меню: списки MenuMain в JSON в SharedPreferences
public final class MenuRepository {
    private static final String PREFS_NAME = "foodplan_menus";

    private MenuRepository() {
    }

    private static SharedPreferences prefs() {
        return FoodplanAppDelegate.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveMenus(List<MenuMain> menus, StorageKey key) {
        // apply updates the in-memory preferences at once and writes the file in the background.
        prefs().edit().putString(key.name(), new Gson().toJson(menus)).apply();
    }

    /**
     * Nothing saved yet gives an empty list.
     */
    public static List<MenuMain> loadMenus(StorageKey key) {
        String json = prefs().getString(key.name(), null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken carries the element type, so Gson builds MenuMain objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<List<MenuMain>>() {}.getType());
    }
}
