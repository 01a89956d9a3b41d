/*
 * Shows the menu tab as a pager with one page per subscription. onCreateView creates a
 * MenuPresenter and either asks it to load subscriptions for the saved user id or to replay the
 * ones SubscriptionCache already holds, and results come back through the showSubscriptions,
 * showError and onLogout callbacks. showSubscriptions builds the pages and their dot indicator.
 * onDetach writes the visible page back into SubscriptionCache so the same page reopens next time.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.menu.adapter.MenuContentAdapter;
import com.cyrafen.foodplan.main.menu.adapter.MenuItemPagerAdapter;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.profile.ProfileSubscription;
import com.cyrafen.foodplan.util.CirclePageIndicator;
import com.cyrafen.foodplan.util.FragmentNavigator;

import java.util.ArrayList;
import java.util.List;

import unnamed.MenuCart;
import unnamed.MenuContract;
import unnamed.MenuPresenter;
import unnamed.SubscriptionCache;
import unnamed.TitledView;

public class MenuFragment extends BaseDialogFragment
    implements MenuContentAdapter.OnMenuItemActionListener, TitledView, MenuContract.MenuViewContract
{

    @BindView(R.id.calendar_off_viewpager) ViewPager mCalendarOffViewPager;
    @BindView(R.id.menu_indicator) CirclePageIndicator indicatorView;

    @BindString(R.string.bottom_navigation_menu) String menuString;

    @BindDimen(R.dimen.default_circle_indicator_radius) int radius;
    @BindColor(R.color.colorPrimary) int primaryColor;
    @BindColor(R.color.colorGrey2) int greyColor;

    private MenuItemPagerAdapter pagerAdapter;

    @Override
    public String getTitle()
    {
        return menuString;
    }

    @Override
    public void onItemClicked(MenuType dish)
    {
        // Opens the dish review screen on top of the menu through FragmentNavigator.
        FragmentNavigator.addFragment(MenuReviewFragment.newInstance(dish), MenuReviewFragment.class.getName());
    }

    @Override
    public void onItemToggled(MenuType dish, boolean addedBefore)
    {
    }

    @Override
    public void showSubscriptions(List<ProfileSubscription> subscriptionList)
    {
        hideProgress();
        // The menu tab was left before the answer came: no screen to show the pages in
        if (!isAdded())
        {
            return;
        }

        // One page per subscription, and each page gets the total count and its own position:
        // three subscriptions give pages with (3, 0), (3, 1) and (3, 2), which MenuItemFragment
        // uses to draw its own row of dots.
        List<MenuItemFragment> fragments = new ArrayList<>();
        for (int i = 0; i < subscriptionList.size(); i++)
        {
            fragments.add(MenuItemFragment.newInstance(subscriptionList.get(i), subscriptionList.size(), i));
        }
        pagerAdapter = new MenuItemPagerAdapter(getChildFragmentManager(), fragments);

        // Keeps up to five pages on each side of the visible one alive, so swiping between
        // subscriptions does not rebuild their views.
        mCalendarOffViewPager.setOffscreenPageLimit(5);
        mCalendarOffViewPager.setAdapter(pagerAdapter);
        // Restores the page index that onDetach saved into the shared cache.
        mCalendarOffViewPager.setCurrentItem(SubscriptionCache.getInstance().getSelectedIndex());

        // Colors and radius come from the resources bound at view creation, and the indicator is
        // attached last, after the pager has its adapter.
        indicatorView.setFillColor(primaryColor);
        indicatorView.setPageColor(greyColor);
        indicatorView.setRadius(radius);
        indicatorView.setCurrentRadius(radius);
        indicatorView.setViewPager(mCalendarOffViewPager);
    }

    @Override
    public void accept(MenuContract.MenuPresenterContract presenter)
    {
    }

    @Override
    public void showError(String errorMessage)
    {
        hideProgress();
        showMessage(errorMessage);
    }

    /**
     * Redraws the visible page's dish list. It relies on showSubscriptions having set
     * pagerAdapter, and it casts to MenuItemFragment because that is the only page type created
     * there.
     */
    public void refreshCurrentItem()
    {
        ((MenuItemFragment) pagerAdapter.getItem(mCalendarOffViewPager.getCurrentItem())).refreshAdapter();
    }

    @Override
    public void onLogout()
    {
        hideProgress();
        // Clears the session state: the cart is emptied, the persons count is reset to 1, the
        // stored user id is blanked, and the cache is marked not ready so the next onCreateView
        // loads subscriptions again.
        AppPrefs.logout(getActivity());
        MenuCart.getInstance().clear();
        AppPrefs.setPersonsCount(getActivity(), 1);
        AppPrefs.saveUserId(getActivity(), "");
        SubscriptionCache.getInstance().setReady(false);
        ((MainActivity) getActivity()).showProfile();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, view);

        MenuContract.MenuPresenterContract presenter = new MenuPresenter(this);

        // The progress indicator is shown only for a fresh load; showSubscriptions and showError
        // both hide it.
        if (!SubscriptionCache.getInstance().isReady())
        {
            showProgress();
            presenter.loadSubscriptions(AppPrefs.getUserId(getActivity()));
        }
        else
        {
            presenter.showCachedSubscriptions();
        }
        return view;
    }

    @Override
    public void onDetach()
    {
        // The pager is null when no view was bound; in that case the saved index is left
        // unchanged.
        if (mCalendarOffViewPager != null)
        {
            SubscriptionCache.getInstance().setSelectedIndex(mCalendarOffViewPager.getCurrentItem());
        }
        super.onDetach();
    }
}
