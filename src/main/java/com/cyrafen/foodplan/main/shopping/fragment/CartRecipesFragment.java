/*
 * Dialog fragment that shows the menus held in the shared MenuCart as RecipesCartWidget cards, one
 * card per entry in the RecipesCart map. onCreateView inflates a layout chosen by API level and
 * binds containerView through ButterKnife. Only after that does it call refreshCart, which needs
 * the binding. refreshCart rebuilds RecipesCart from MenuCart and redraws every card from scratch,
 * so it can be called again whenever the cart changes.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.shopping.widget.RecipesCartWidget;
import com.cyrafen.foodplan.model.RecipesCart;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.util.List;

import unnamed.MenuCart;

public class CartRecipesFragment extends BaseDialogFragment {
    @BindView(R.id.shopping_recipes_container)
    LinearLayout containerView;

    public static CartRecipesFragment newInstance() {
        return new CartRecipesFragment();
    }

    /**
     * Clears the shared RecipesCart map, then refills it from MenuCart and skips menus whose
     * numeric id is -100 or below. For example, ids "-100" and "-250" are left out, while "-99"
     * and "5" are added. An id that does not parse as an int makes parseInt throw
     * NumberFormatException.
     */
    public void refreshCart() {
        List<MenuMain> menus = MenuCart.getInstance().getMenus();
        RecipesCart.getCart().clear();
        for (int i = 0; i < menus.size(); i++)
            if (Integer.parseInt(menus.get(i).getId()) > -100)
                RecipesCart.addMenu(menus.get(i));

        // Old cards are removed first, so repeated refreshes do not stack duplicates. Each card is
        // titled with the type of its first menu, which needs every map entry to hold at least one
        // menu.
        containerView.removeAllViews();
        for (RecipesCart cart : RecipesCart.getCart().values()) {
            RecipesCartWidget widget = new RecipesCartWidget(getActivity());
            widget.setName(cart.getMenus().get(0).getType());
            widget.setItems(cart.getMenus());
            containerView.addView(widget);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pre-Lollipop devices get the _v19 layout. Both layouts must contain
        // shopping_recipes_container for the binding to succeed.
        View rootView = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? inflater.inflate(R.layout.fragment_cart_recipes, container, false) : inflater.inflate(R.layout.fragment_cart_recipes_v19, container, false);
        ButterKnife.bind(this, rootView);
        refreshCart();
        return rootView;
    }
}
