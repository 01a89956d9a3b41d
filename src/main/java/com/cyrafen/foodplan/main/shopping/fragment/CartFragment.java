/*
 * A fragment that hosts the shopping-list tabs: onCreateView binds a TabLayout and a ViewPager and
 * feeds the pager a CartPagerAdapter built on the child fragment manager. Its options menu shows
 * its first two items only while MenuCart holds entries. Clearing first asks through
 * showYesNoDialog, and onDialogConfirmed then empties MenuCart and refreshes the pager and the
 * menu. Sharing turns the unchecked items of IngredientsCart into plain text grouped by section
 * and hands it to a chooser.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.IngredientsCart;
import com.cyrafen.foodplan.model.menu.Ingredient;

import unnamed.CartPagerAdapter;
import unnamed.MenuCart;
import unnamed.TitledView;

public class CartFragment extends BaseDialogFragment implements TitledView {
    @BindView(R.id.shopping_tabs)
    TabLayout mShoppingTabs;

    @BindView(R.id.shopping_view_pager)
    ViewPager mShoppingViewPager;

    /**
     * Created in onCreateView; refreshCart and refreshView dereference it, so neither may run
     * before the view exists.
     */
    private CartPagerAdapter adapter;

    public static CartFragment newInstance() {
        return new CartFragment();
    }

    private void shareCart() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
        // Wrapped in a chooser so the user picks the receiving app every time.
        startActivity(Intent.createChooser(sendIntent, "Передать по"));
    }

    private String buildShareText() {
        // The fixed header line is written first, so result always holds at least two characters
        // when the trailing-separator check below takes its substring.
        StringBuilder result = new StringBuilder();
        result.append("Список покупок (mealbook.example):\n\n");
        for (IngredientsCart ingredientsCart : IngredientsCart.getCart().values()) {

            // Looks for one unchecked item; a section whose items are all checked contributes
            // nothing, not even its header.
            boolean isMessageNeed = false;
            for (Ingredient item : ingredientsCart.getIngredients()) {
                if (!item.isChecked()) {
                    isMessageNeed = true;
                    break;
                }
            }

            if (isMessageNeed) {
                // isMessageNeed being true guarantees at least one element for get(0). The header
                // uses the first ingredient's section for the whole group.
                result.append("< ").append(ingredientsCart.getIngredients().get(0).getSection()).append(" >").append("\n");
            }

            for (int i = 0; i < ingredientsCart.getIngredients().size(); i++) {
                Ingredient ingredient = ingredientsCart.getIngredients().get(i);
                if (ingredient.isChecked()) {
                    continue;
                }

                String measure = ingredient.getMeasure();
                if (measure == null) {
                    measure = "";
                } else {
                    // A measure of exactly "Единица:" is printed as "По вкусу"; a null measure
                    // becomes empty.
                    if (measure.equals("Единица:")) {
                        measure = "По вкусу";
                    }
                }
                String quantity = ingredient.getQuantity();
                if (quantity == null) {
                    quantity = "";
                }

                result.append(ingredient.getName());
                // Quantity and measure are printed only together: "Milk - 1 л" when both are
                // present, otherwise the bare name.
                if (!TextUtils.isEmpty(quantity) && !TextUtils.isEmpty(measure)) {
                    result.append(" - ").append(quantity).append(" ").append(measure);
                }

                // The separator depends on the position in the full list, checked items included.
                // If the last item is checked and skipped, the unchecked item before it ends with
                // ",\n".
                if (i == ingredientsCart.getIngredients().size() - 1) {
                    result.append("\n\n");
                } else {
                    result.append(",\n");
                }
            }

            // That dangling ",\n" is swapped for the blank-line section break. For example, A
            // unchecked and B checked first gives "A,\n", which becomes "A\n\n".
            if (result.substring(result.length() - 2, result.length()).equals(",\n")) {
                result = new StringBuilder(result.substring(0, result.length() - 2));
                result.append("\n\n");
            }
        }

        return result.toString();
    }

    @Override
    public String getTitle() {
        return "Список покупок";
    }

    @Override
    public void onDialogConfirmed() {
        refreshCart();
    }

    public void refreshCart() {
        MenuCart.getInstance().clear();
        adapter.notifyDataSetChanged();
        // invalidateOptionsMenu reruns onCreateOptionsMenu, so the first two items hide once the
        // cart is empty.
        getActivity().invalidateOptionsMenu();
    }

    public void refreshView() {
        adapter.notifyDataSetChanged();
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu is never invoked.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items added by the activity or by other fragments, leaving only
        // menu_cart's entries.
        menu.clear();
        inflater.inflate(R.menu.menu_cart, menu);
        // The first two items of menu_cart are visible only while MenuCart has at least one entry.
        if (MenuCart.getInstance().size() > 0) {
            menu.getItem(0).setVisible(true);
            menu.getItem(1).setVisible(true);
        } else {
            menu.getItem(0).setVisible(false);
            menu.getItem(1).setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.bottom_navigation_sales_list));

        adapter = new CartPagerAdapter(getChildFragmentManager());
        // Keeps up to two pages on either side alive, so switching tabs does not recreate them.
        mShoppingViewPager.setOffscreenPageLimit(2);
        mShoppingViewPager.setAdapter(adapter);
        mShoppingTabs.setupWithViewPager(mShoppingViewPager);

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_cart_clear) {
            // Nothing is cleared here; the cart is emptied only in onDialogConfirmed.
            showYesNoDialog("Внимание!", "Вы уверены, что хотите очистить список?", true);
        } else if (item.getItemId() == R.id.menu_cart_share) {
            shareCart();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Returning true marks the clear and share items as handled and stops further dispatch.
        return true;
    }
}
