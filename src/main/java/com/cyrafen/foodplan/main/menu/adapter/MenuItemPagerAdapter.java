/*
 * Pages through the list of MenuItemFragment instances given to the constructor, in list order.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyrafen.foodplan.main.menu.fragment.MenuItemFragment;

import java.util.List;

/*
Pager adapter over menu item fragments
* */
public class MenuItemPagerAdapter extends FragmentStatePagerAdapter {
    private List<MenuItemFragment> fragments;

    public MenuItemPagerAdapter(FragmentManager fragmentManager, List<MenuItemFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat all current pages as removed. Every page is then
        // rebuilt whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
