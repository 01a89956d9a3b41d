/*
 * Supplies the onboarding pages to the ViewPager. The page count is fixed at construction, and
 * each position maps to a new fragment.
 */
package com.cyrafen.foodplan.onboarding;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PromoPagerAdapter extends FragmentStatePagerAdapter {

    private int count;

    PromoPagerAdapter(FragmentManager fm, int imagesCount) {
        super(fm);
        count = imagesCount;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // With four images, positions 0 to 2 get OnBoardingFragment and position 3 gets the button
        // page.
        if (position == 3) {
            return new OnBoardingLastFragment();
        }
        return OnBoardingFragment.newInstance(position);
    }
}
