/*
 * Row view for one cart ingredient, made of a check box showing the name, an amount label and a
 * divider. setItem fills the row from an Ingredient and must run first, because both the check
 * handler and the long-click handler dereference that ingredient. Ticking the box restyles it and
 * updates the ingredient, then copies the flag into the matching ingredients in MenuCart and saves
 * all menus through MenuRepository. Rows whose ingredient id is -100 or below also toggle a grey
 * highlight on long click. They report the new state through onItemToggled, which subclasses
 * override.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.util.List;

import unnamed.MenuCart;
import unnamed.MenuRepository;
import unnamed.StorageKey;

public class IngredientItemView extends LinearLayout {
    @BindView(R.id.item_cart_ingredient_check_box)
    CheckBox checkBoxView;
    @BindView(R.id.item_cart_ingredient_amount)
    TextView amountView;
    @BindView(R.id.item_cart_ingredient_divider)
    FrameLayout dividerView;

    @BindColor(R.color.colorGrey2)
    int grey2Color;
    @BindColor(R.color.colorBlack)
    int blackColor;
    @BindColor(R.color.colorTintGrey1)
    int greyColor;
    @BindColor(android.R.color.white)
    int whiteColor;

    /**
     * Inflating with attachToRoot true returns this view itself, so background colour and
     * long-click calls act on the whole row.
     */
    private View rootView;

    private Ingredient ingredient;

    /**
     * Long-click highlight state. setChecked(false) resets it to false.
     */
    private boolean highlighted = false;

    public IngredientItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_cart_ingredient, this, true);
        ButterKnife.bind(this, rootView);

        checkBoxView.setOnCheckedChangeListener(IngredientCheckedListener.create(this));
    }

    /**
     * Needs itemView.ingredient to be set; otherwise it throws NullPointerException after
     * restyling the box.
     */
    static void handleCheckedChange(IngredientItemView itemView, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            itemView.checkBoxView.setTextColor(itemView.grey2Color);
            itemView.checkBoxView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_on, 0, 0, 0);
        } else {
            itemView.checkBoxView.setTextColor(itemView.blackColor);
            itemView.checkBoxView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.check_off, 0, 0, 0);
        }
        itemView.ingredient.setChecked(isChecked);
        itemView.saveChecked(isChecked);
    }

    /**
     * Scans every MenuCart menu whose id equals the ingredient's menu id and sets the flag on each
     * ingredient there with the same id, so duplicate matches are all updated. It then saves the
     * whole menu list under StorageKey.Menu, so the stored copy agrees with memory.
     */
    private void saveChecked(boolean checked) {
        List<MenuMain> menus = MenuCart.getInstance().getMenus();
        for (int i = 0; i < menus.size(); i++) {
            if (ingredient.getMenuId().equals(menus.get(i).getId())) {
                for (int j = 0; j < menus.get(i).getIngredients().size(); j++) {
                    if (menus.get(i).getIngredients().get(j).getId().equals(ingredient.getId())) {
                        menus.get(i).getIngredients().get(j).setChecked(checked);
                    }
                }
            }
        }

        MenuRepository.saveMenus(MenuCart.getInstance().getMenus(), StorageKey.Menu);
    }

    /**
     * Flips the highlight, paints the row grey or white, and reports the new state along with the
     * ingredient's menu id. Returning false leaves the long click unconsumed.
     */
    static boolean handleLongClick(IngredientItemView itemView, View view) {
        itemView.highlighted = !itemView.highlighted;
        if (itemView.highlighted)
            itemView.rootView.setBackgroundColor(itemView.greyColor);
        else
            itemView.rootView.setBackgroundColor(itemView.whiteColor);
        itemView.onItemToggled(itemView.ingredient.getMenuId(), itemView.highlighted);
        return false;
    }

    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    /**
     * Does nothing here. IngredientsCartWidget overrides it to pass toggles up to its own
     * onItemToggled.
     */
    void onItemToggled(String menuId, boolean state) {

    }

    public void setAmount(String amount) {
        amountView.setText(amount);
    }

    /**
     * Only false has an effect: it clears the highlight and the grey background. The check box
     * itself is never changed here.
     */
    public void setChecked(boolean isChecked) {
        if (!isChecked) {
            rootView.setBackgroundColor(whiteColor);
            highlighted = false;
        }
    }

    public void setItem(Ingredient i) {
        this.ingredient = i;

        // A null measure or quantity becomes an empty string, so quantity "2" with no measure is
        // shown as "2 ". A measure exactly equal to "Единица:" is shown as "По вкусу" instead.
        String unit = ingredient.getMeasure() != null ? ingredient.getMeasure() : "";
        if (unit != null && unit.equals("Единица:"))
            unit = "По вкусу";
        String quantity = ingredient.getQuantity() != null ? ingredient.getQuantity() : "";

        setAmount(String.format("%s %s", quantity, unit));
        setName(ingredient.getName());
        // Runs after ingredient is assigned. If the value differs from the box's current state,
        // the change listener fires, writes the flag back and saves all menus.
        checkBoxView.setChecked(ingredient.isChecked());

        // Long-click highlighting is wired only for numeric ids at or below -100: "-100" gets it,
        // "-99" does not. A null id skips the check, and a non-numeric id throws
        // NumberFormatException.
        if (ingredient.getId() != null && Integer.parseInt(ingredient.getId()) <= -100)
            rootView.setOnLongClickListener(IngredientLongClickListener.create(this));
    }

    public void setName(String name) {
        checkBoxView.setText(name);
    }
}
