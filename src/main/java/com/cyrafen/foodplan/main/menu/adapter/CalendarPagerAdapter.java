/*
 * Pages through a caller-supplied list of CalendarItemFragment instances. The list can be swapped
 * wholesale with setFragments, which rebuilds every page.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.cyrafen.foodplan.main.menu.fragment.CalendarItemFragment;

import java.util.List;

public class CalendarPagerAdapter extends FragmentStatePagerAdapter {
    private List<CalendarItemFragment> fragments;

    public CalendarPagerAdapter(FragmentManager fragmentManager, List<CalendarItemFragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    public void setFragments(List<CalendarItemFragment> fragments) {
        this.fragments = fragments;
        // With getItemPosition answering POSITION_NONE, this call makes the pager drop every
        // current page and request each one again from the new list.
        this.notifyDataSetChanged();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE treats every existing page as removed, so no stale fragment survives a
        // data change.
        return POSITION_NONE;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        // A NullPointerException raised while the base class commits its pending fragment work is
        // caught and printed, so the pager keeps running instead of crashing.
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        }
    }

    @Override
    public Parcelable saveState() {
        // super.saveState can return null, hence the check before editing the bundle.
        Bundle bundle = (Bundle) super.saveState();
        if (bundle != null) {
            bundle.putParcelableArray("states", null); // Never maintain any states from the base class, just null it out
        }
        return bundle;
    }
}
