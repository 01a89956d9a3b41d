/*
 * A fragment that lists the cart's ingredients as section widgets and lets the user add their own
 * products and delete menus. reloadCart copies every ingredient from MenuCart into a rebuilt
 * IngredientsCart, then adds one IngredientsCartWidget per sorted regular section and puts the
 * section with id "-100" on top. Toggling an item in any widget calls setItemSelected, which
 * tracks the selected ids and opens a contextual action mode; its delete action removes those ids
 * from MenuCart and reloads. Typed products arrive through the Done key or the add icon and enter
 * MenuCart as single-ingredient menus. Touches outside the input hide the keyboard.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.shopping.widget.IngredientsCartWidget;
import com.cyrafen.foodplan.model.IngredientsCart;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.util.EditTextTinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.MenuCart;

public class CartIngredientsFragment extends BaseDialogFragment implements View.OnClickListener {
    @BindView(R.id.product_list_container)
    LinearLayout containerView;
    @BindView(R.id.add_product_input)
    AppCompatEditText mAddProductInput;
    @BindView(R.id.add_product_icon)
    ImageView mAddProductIcon;
    /**
     * Ids reported as checked by the widgets. The list is created in onCreateView, so
     * setItemSelected and the action-mode callbacks need the view to exist.
     */
    private List<String> selectedItems;

    /**
     * Non-null only while the contextual bar is shown; onDestroyActionMode resets it to null.
     */
    private ActionMode actionMode;
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        // Called when the action mode is created; startSupportActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_delete_cart, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means the menu needs no update after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.menu_delete_cart_clear:
                    // Each selected id is passed to removeMenuById, so every MenuCart menu with
                    // that id is dropped.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        MenuCart.getInstance().removeMenuById(selectedItems.get(i));
                    }

                    // The widgets are rebuilt from the reduced cart, and the activity's options
                    // menu is refreshed so its cart-dependent items can hide.
                    reloadCart();
                    getActivity().invalidateOptionsMenu();
                    mode.finish();
                    result = true;
            }
            return result;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whether the bar closes by delete or by user dismissal. It clears the selection
            // and unchecks every section widget, so the views match the empty list.
            actionMode = null;
            selectedItems.clear();

            for (int i = 0; i < containerView.getChildCount(); i++) {
                if (containerView.getChildAt(i) instanceof IngredientsCartWidget) {
                    ((IngredientsCartWidget) containerView.getChildAt(i)).setChecked(false);
                }
            }
        }
    };

    // Keyboard dismiss: any touch outside the input hides the keyboard and drops the focus
    static boolean handleTouch(CartIngredientsFragment fragment, View view, MotionEvent event) {
        // Returning false lets the touched view still handle the event as usual.
        fragment.hideKeyboard();
        fragment.mAddProductInput.clearFocus();
        return false;
    }

    // Sections are ordered by the numeric sort value of their first ingredient
    static int compareIngredientLists(List<Ingredient> first, List<Ingredient> second) {
        // The parsed sort values are subtracted, so "3" sorts before "10". A sort value that is
        // not an integer string throws NumberFormatException, and get(0) requires each section to
        // be non-empty.
        return Integer.parseInt(first.get(0).getSectionSort())
                - Integer.parseInt(second.get(0).getSectionSort());
    }

    // The keyboard's Done key adds the typed product
    static boolean handleEditorAction(CartIngredientsFragment fragment, TextView view, int actionId, KeyEvent event) {
        // Other actions return false and fall through to the default editor handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.addCustomProduct();
            return true;
        }
        return false;
    }

    private void setupKeyboardDismiss(final View view){
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof AppCompatEditText)) {
            view.setOnTouchListener(CartIngredientsTouchListener.create(this));
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupKeyboardDismiss(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Unchecking removes only the first equal id, while checking appends without looking for
     * duplicates. The bar is started on demand and titled with the count, so three selections show
     * "3". Dropping to zero finishes it.
     */
    private void setItemSelected(String id, boolean isSelected) {
        if (!isSelected) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).equals(id)) {
                    selectedItems.remove(i);
                    break;
                }
            }
        } else {
            selectedItems.add(id);
        }

        if (actionMode == null) {
            // The cast requires the host activity to be an AppCompatActivity.
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }

        if (selectedItems.size() > 0) {
            actionMode.setTitle(String.valueOf(selectedItems.size()));
        } else {
            // The reset done in onDestroyActionMode is repeated here, so actionMode and the list
            // are cleared right away.
            actionMode.finish();
            actionMode = null;
            selectedItems.clear();
        }
    }

    public static CartIngredientsFragment newInstance() {
        return new CartIngredientsFragment();
    }

    /**
     * Blank or whitespace-only input adds nothing, but the field is still cleared at the end.
     */
    final void addCustomProduct() {
        if (!TextUtils.isEmpty(getInputText())) {
            Ingredient ingredient = new Ingredient();
            ingredient.setChecked(false);
            ingredient.setName(getInputText());
            // reloadCart uses "-100" to recognise this section and place it on top.
            ingredient.setSectionId("-100");
            ingredient.setSection("Мои продукты");

            List<Ingredient> ingredients = new ArrayList<>();
            ingredients.add(ingredient);

            MenuMain menu = new MenuMain();

            // AppPrefs is decremented first and then read, so each product takes a new id. The
            // ingredient id equals the menu id, so removeMenuById called with the ingredient's id
            // matches this menu.
            AppPrefs.decrementMyMenuId(getActivity());
            menu.setId(String.valueOf(AppPrefs.getMyMenuId(getActivity())));
            ingredients.get(0).setMenuId(menu.getId());
            ingredients.get(0).setId(menu.getId());

            menu.setIngredients(ingredients);
            MenuCart.getInstance().addMenu(menu);
            // Also added to IngredientsCart, so the share text built from IngredientsCart includes
            // it without a reload.
            IngredientsCart.addIngredient(ingredient);

            // Only the first section widget is inspected. If it is "Мои продукты" the item joins
            // it; otherwise a new section is inserted on top. With no widgets at all, the list is
            // built from the cart, which now holds the product.
            for (int i = 0; i < containerView.getChildCount(); i++) {
                if (containerView.getChildAt(i) instanceof IngredientsCartWidget) {
                    if (((IngredientsCartWidget) containerView.getChildAt(i)).getName().equals("Мои продукты")) {
                        ((IngredientsCartWidget) containerView.getChildAt(i)).setItem(menu.getIngredients().get(0));
                    } else {
                        // A new custom section is inserted at index 0, the same place reloadCart
                        // gives it.
                        IngredientsCartWidget ingredientsCartWidget = new IngredientsCartWidget(getActivity()) {
                            @Override
                            public void onItemToggled(String id, boolean checked) {
                                setItemSelected(id, checked);
                            }
                        };
                        ingredientsCartWidget.setName(menu.getIngredients().get(0).getSection());
                        ingredientsCartWidget.setItems(menu.getIngredients());
                        containerView.addView(ingredientsCartWidget, 0);
                    }
                    break;
                }
            }
            if (containerView.getChildCount() == 0) {
                reloadCart();
            }
            // Refreshes the activity's menu, since MenuCart is now non-empty and the
            // cart-dependent items can show.
            getActivity().invalidateOptionsMenu();
        }
        mAddProductInput.setText("");
    }

    private String getInputText() {
        // Trimmed, so "  milk  " becomes "milk" and input made only of spaces counts as empty.
        return mAddProductInput.getText().toString().trim();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token; with nothing focused the
        // call is skipped.
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void reloadCart() {
        // The widgets later receive these new Ingredient objects, not the ones held by MenuCart,
        // so checking items in the widgets changes only the copies.
        List<Ingredient> ingredients = new ArrayList<>();

        for (Ingredient ingredient : MenuCart.getInstance().getAllIngredients()) {
            Ingredient copy = new Ingredient();
            copy.setQuantity(ingredient.getQuantity());
            copy.setSection(ingredient.getSection());
            copy.setChecked(ingredient.isChecked());
            copy.setId(ingredient.getId());
            copy.setMeasure(ingredient.getMeasure());
            copy.setSectionId(ingredient.getSectionId());
            copy.setName(ingredient.getName());
            copy.setMenuId(ingredient.getMenuId());
            copy.setMeasureId(ingredient.getMeasureId());
            copy.setSectionSort(ingredient.getSectionSort());
            ingredients.add(copy);
        }

        // IngredientsCart is rebuilt from scratch on each reload, so repeated reloads do not stack
        // entries.
        IngredientsCart.getCart().clear();
        for (int j = 0; j < ingredients.size(); j++) {
            IngredientsCart.addIngredient(ingredients.get(j));
        }

        containerView.removeAllViews();

        // Only regular sections are sorted here: the "-100" section is added separately below, and
        // the "13" section is left out entirely.
        List<List<Ingredient>> items = new ArrayList<>();
        for (IngredientsCart data : IngredientsCart.getCart().values()) {
            if (!data.getIngredients().get(0).getSectionId().equals("-100") &&
                    !data.getIngredients().get(0).getSectionId().equals("13")) {
                items.add(data.getIngredients());
            }
        }

        // Sections are ordered by their numeric sort value
        Collections.sort(items, CartIngredientsComparator.getInstance());

        // Widgets are appended in sorted order, from top to bottom.
        for (List<Ingredient> data : items) {
            IngredientsCartWidget ingredientsCartWidget = new IngredientsCartWidget(getActivity()) {
                @Override
                public void onItemToggled(String id, boolean checked) {
                    setItemSelected(id, checked);
                }
            };
            ingredientsCartWidget.setName(data.get(0).getSection());
            ingredientsCartWidget.setItems(data);
            containerView.addView(ingredientsCartWidget);
        }

        // Only the first "-100" section found is inserted, at index 0, above all sorted sections.
        for (IngredientsCart data : IngredientsCart.getCart().values()) {
            if (data.getIngredients().get(0).getSectionId().equals("-100")) {
                IngredientsCartWidget ingredientsCartWidget = new IngredientsCartWidget(getActivity()) {
                    @Override
                    public void onItemToggled(String id, boolean checked) {
                        setItemSelected(id, checked);
                    }
                };
                ingredientsCartWidget.setName(data.getIngredients().get(0).getSection());
                ingredientsCartWidget.setItems(data.getIngredients());
                containerView.addView(ingredientsCartWidget, 0);
                break;
            }
        }
    }

    public void finishActionMode() {
        // Does nothing when no contextual bar is open.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mAddProductIcon) {
            addCustomProduct();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView;
        // Lollipop and newer use one layout, and older versions use the _v19 variant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rootView = inflater.inflate(R.layout.fragment_cart_ingredients, container, false);
        } else {
            rootView = inflater.inflate(R.layout.fragment_cart_ingredients_v19, container, false);
        }

        ButterKnife.bind(this, rootView);

        //Set up touch listener for non-text box views to hide keyboard.
        setupKeyboardDismiss(rootView);

        mAddProductIcon.setOnClickListener(this);

        // The list must exist before reloadCart builds widgets whose toggles call setItemSelected.
        selectedItems = new ArrayList<>();

        new EditTextTinter(getActivity()).tintBackground(mAddProductInput, R.color.colorGrey11);
        mAddProductInput.setOnEditorActionListener(CartIngredientsEditorListener.create(this));

        // Runs only after binding, because reloadCart fills the bound containerView.
        reloadCart();

        return rootView;
    }

    @Override
    public void onDetach() {
        // Closes any open contextual bar while the activity its callbacks use is still attached.
        finishActionMode();
        super.onDetach();
    }
}
