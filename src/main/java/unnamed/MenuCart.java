package unnamed;

import android.text.TextUtils;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The menus chosen for shopping, shared by the whole process. Loaded from MenuRepository at first
 * use and saved there after every change. Menus are matched by id.
 */
public class MenuCart {
    private static MenuCart instance;

    /**
     * 1 for 2-3 persons, 2 for 4-6, as in AppPrefs.
     */
    private static int personsCount;

    private List<MenuMain> menus;

    private MenuCart() {
        menus = MenuRepository.loadMenus(StorageKey.Menu);
        personsCount = AppPrefs.getPersonsCount(FoodplanAppDelegate.getInstance());
    }

    public static synchronized MenuCart getInstance() {
        if (instance == null) {
            instance = new MenuCart();
        }
        return instance;
    }

    public static void setPersonsCount(int count) {
        personsCount = count;
    }

    public boolean containsMenu(MenuMain menu) {
        for (MenuMain item : menus) {
            if (TextUtils.equals(item.getId(), menu.getId())) {
                return true;
            }
        }
        return false;
    }

    public void addMenu(MenuMain menu) {
        menus.add(menu);
        save();
    }

    public void removeMenu(MenuMain menu) {
        removeMenuById(menu.getId());
    }

    public void removeMenus(List<MenuMain> removed) {
        for (MenuMain menu : removed) {
            removeMenuById(menu.getId());
        }
    }

    public void removeMenuById(String id) {
        Iterator<MenuMain> iterator = menus.iterator();
        while (iterator.hasNext()) {
            if (TextUtils.equals(iterator.next().getId(), id)) {
                iterator.remove();
            }
        }
        save();
    }

    /**
     * The live list: changes to its menus are kept by the next save.
     */
    public List<MenuMain> getMenus() {
        return menus;
    }

    public int size() {
        return menus.size();
    }

    public void clear() {
        menus.clear();
        save();
    }

    /**
     * Copies of the ingredients of all menus, quantities scaled from the menu's portion count to
     * the persons count as MenuIngredientsWidget shows them, e.g. "500" for 4 portions and 3
     * persons gives "375". An empty quantity is copied as it is.
     */
    public List<Ingredient> getAllIngredients() {
        List<Ingredient> ingredients = new ArrayList<>();
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("RU", "ru"));
        symbols.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
        for (MenuMain menu : menus) {
            for (Ingredient ingredient : menu.getIngredients()) {
                Ingredient copy = new Ingredient();
                copy.setId(ingredient.getId());
                copy.setName(ingredient.getName());
                copy.setMeasure(ingredient.getMeasure());
                copy.setMeasureId(ingredient.getMeasureId());
                copy.setSection(ingredient.getSection());
                copy.setSectionId(ingredient.getSectionId());
                copy.setSectionSort(ingredient.getSectionSort());
                copy.setMenuId(ingredient.getMenuId());
                copy.setChecked(ingredient.isChecked());
                copy.setQuantity(ingredient.getQuantity());
                if (!TextUtils.isEmpty(ingredient.getQuantity())) {
                    Double quantity = (Double.parseDouble(ingredient.getQuantity()) / menu.getCount()) * personsCount;
                    copy.setQuantity(decimalFormat.format(quantity));
                }
                ingredients.add(copy);
            }
        }
        return ingredients;
    }

    private void save() {
        MenuRepository.saveMenus(menus, StorageKey.Menu);
    }
}
