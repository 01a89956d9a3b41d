/*
 * Dialog fragment that shows one dish as tabbed pages and lets the user add it to or remove it
 * from the shared MenuCart. The MenuType comes from the "DISH" argument. onCreateView binds the
 * views, derives the added flag from the cart, picks the button icon and wires the pager to the
 * tabs. A button click changes the cart and flips the flag, then notifies the host activity
 * through OnAddStateListener and refreshes the pager. The rate menu item either shows
 * ChooseMenuDialogFragment when a side dish exists or opens FeedbackFragment directly.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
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
import com.cyrafen.foodplan.main.menu.adapter.MenuTabsPagerAdapter;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.util.FragmentNavigator;

import unnamed.MenuCart;
import unnamed.TitledView;

public class MenuReviewFragment extends BaseDialogFragment implements ChooseMenuDialogFragment.OnRateChoiceListener, TitledView {
    @BindView(R.id.menu_dish_tabs) TabLayout mDishTabLayout;
    @BindView(R.id.menu_dish_view_pager) ViewPager mDishViewPager;
    @BindView(R.id.menu_dish_fab) FloatingActionButton addView;

    MenuType menuType;
    MenuTabsPagerAdapter pagerAdapter;

    /**
     * Taken from the host activity in onCreate. The cast throws if the activity does not implement
     * OnAddStateListener.
     */
    OnAddStateListener callback;

    /**
     * True when the cart holds the main dish, or the side dish if there is one. The icon and the
     * click action both follow this flag, and the click handler and updateAddState keep it in step
     * with the icon.
     */
    boolean added;

    public static MenuReviewFragment newInstance(MenuType menuType) {
        MenuReviewFragment menuReviewFragment = new MenuReviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("DISH", menuType);
        menuReviewFragment.setArguments(args);
        return menuReviewFragment;
    }

    @Override
    public String getTitle() {
        // Depends on menuType, which onCreate sets, so this must not run before onCreate.
        return menuType.getHeader();
    }

    @Override
    public void onRateChoice(boolean soup) {
        // The OnRateChoiceListener callback. soup is passed unchanged to
        // FeedbackFragment.newInstance.
        FragmentNavigator.addFragment(FeedbackFragment.newInstance(menuType,soup), FeedbackFragment.class.getName());
    }

    public void openVideo(String videoLink) {
        FragmentNavigator.addFragment(VideoWebViewFragment.newInstance(videoLink),
                VideoWebViewFragment.class.getName());
    }

    /**
     * Recomputes added from the cart instead of flipping it, so the icon matches the cart even
     * after the cart changed somewhere else. Example: the main dish was removed but the side dish
     * is still in the cart, so added becomes true and the delete icon shows. This needs the bound
     * addView.
     */
    public void updateAddState() {
        if (menuType.getMenuAdd() != null) {
            added = MenuCart.getInstance().containsMenu(menuType.getMenuMain())
                    || MenuCart.getInstance().containsMenu(menuType.getMenuAdd());
        } else {
            added = MenuCart.getInstance().containsMenu(menuType.getMenuMain());
        }
        if (added) {
            addView.setImageResource(R.mipmap.delete_white);
        } else {
            addView.setImageResource(R.mipmap.fab_add);
        }
        if (callback != null) {
            callback.onAddStateChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        menuType = (MenuType) args.getSerializable("DISH");
        callback = (OnAddStateListener) getActivity();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu_dish_review, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_review, container, false);
        ButterKnife.bind(this, view);
        // Uses the same cart check as updateAddState but does not notify the callback.
        if (menuType.getMenuAdd() != null) {
            added = MenuCart.getInstance().containsMenu(menuType.getMenuMain())
                    || MenuCart.getInstance().containsMenu(menuType.getMenuAdd());
        } else {
            added = MenuCart.getInstance().containsMenu(menuType.getMenuMain());
        }
        if (added) {
            addView.setImageResource(R.mipmap.delete_white);
        } else {
            addView.setImageResource(R.mipmap.fab_add);
        }
        pagerAdapter = new MenuTabsPagerAdapter(getChildFragmentManager(), getActivity(), menuType);
        // Keeps two pages on each side of the current one alive, so nearby tabs are not rebuilt
        // while swiping.
        mDishViewPager.setOffscreenPageLimit(2);
        mDishViewPager.setAdapter(pagerAdapter);
        mDishTabLayout.setupWithViewPager(mDishViewPager);
        // Toggles the dish (and its side dish, if any) in the cart
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes both dishes together. Example: a cart holding only the side dish loses
                // it too, and added then becomes false.
                if (added) {
                    addView.setImageResource(R.mipmap.fab_add);
                    MenuCart.getInstance().removeMenu(menuType.getMenuMain());
                    if (menuType.getMenuAdd() != null) {
                        MenuCart.getInstance().removeMenu(menuType.getMenuAdd());
                    }
                } else {
                    addView.setImageResource(R.mipmap.delete_white);
                    MenuCart.getInstance().addMenu(menuType.getMenuMain());
                    if (menuType.getMenuAdd() != null) {
                        MenuCart.getInstance().addMenu(menuType.getMenuAdd());
                    }
                }
                added = !added;
                if (callback != null) {
                    callback.onAddStateChanged();
                }
                // Refreshes the pages so they can reflect the changed cart.
                pagerAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isSelected;
        if (item.getItemId() == R.id.menu_dish_review_rate) {
            // With a side dish, the user first chooses in ChooseMenuDialogFragment, with this
            // fragment set as its target. Without a side dish, feedback opens at once with the
            // soup flag set to true.
            if (menuType.getMenuAdd() != null) {
                ChooseMenuDialogFragment chooseMenuDialogFragment = new ChooseMenuDialogFragment();
                chooseMenuDialogFragment.setTargetFragment(this, 0);
                chooseMenuDialogFragment.show(getFragmentManager(),ChooseMenuDialogFragment.class.getName());
            } else {
                FragmentNavigator.addFragment(FeedbackFragment.newInstance(menuType, true),
                        FeedbackFragment.class.getName());
            }
            isSelected = true;
        } else {
            isSelected =  super.onOptionsItemSelected(item);
        }
        return isSelected;
    }

    /**
     * Implemented by the host activity. It fires after every button click and every updateAddState
     * call.
     */
    public interface OnAddStateListener {
        void onAddStateChanged();
    }
}
