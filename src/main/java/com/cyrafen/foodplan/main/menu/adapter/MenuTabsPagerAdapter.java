/*
 * Provides the two tabs of a dish screen: the recipe at position 0 and the ingredients at position
 * 1. Both are built for the same MenuType, each with a title string taken from the context.
 * getCount limits positions to 0 and 1. Any other position gives null for both the page and the
 * title.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.menu.fragment.MenuIngredientsFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuRecipeFragment;
import com.cyrafen.foodplan.model.menu.MenuType;

public class MenuTabsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private MenuType menuType;

    public MenuTabsPagerAdapter(FragmentManager fragmentManager,
                                Context context, MenuType menuType) {
        super(fragmentManager);
        this.context = context;
        this.menuType = menuType;
    }

    @Override
    public Fragment getItem(int position) {
        BaseDialogFragment fragment = null;

        switch (position) {
            case 0:
                fragment = MenuRecipeFragment.newInstance(menuType);
                break;
            case 1:
                fragment = MenuIngredientsFragment.newInstance(menuType);
                break;
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String pageTitle = null;

        switch (position) {
            case 0:
                pageTitle = context.getString(R.string.dish_recipe);
                break;
            case 1:
                pageTitle = context.getString(R.string.dish_ingredients);
                break;
        }

        return pageTitle;
    }

    @Override
    public int getItemPosition(Object object) {
        // Each time the pager rechecks positions, an ingredients page refreshes its widgets in
        // place. The base answer then keeps that page where it is instead of recreating it.
        if (object instanceof MenuIngredientsFragment) {
            ((MenuIngredientsFragment) object).refreshWidgets();
        }
        return super.getItemPosition(object);
    }
}
