/*
 * Supplies a ViewPager with two fragment pages, each built fresh on every getItem call. Position 0
 * is the products list and any other position is the recipes list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrafen.foodplan.main.shopping.fragment.CartIngredientsFragment;
import com.cyrafen.foodplan.main.shopping.fragment.CartRecipesFragment;

/**
 * Shopping-list tabs: products first, then recipes.
 */
public class CartPagerAdapter extends FragmentStatePagerAdapter {

    public CartPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return CartIngredientsFragment.newInstance();
        }
        return CartRecipesFragment.newInstance();
    }

    @Override
    public int getCount() {
        // The count is fixed at two, which keeps getItem and getPageTitle from ever receiving a
        // position other than 0 or 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Продукты" : "Рецепты";
    }

    @Override
    public int getItemPosition(Object object) {
        // Both pages are rebuilt from the cart on notifyDataSetChanged
        return POSITION_NONE;
    }
}
