/*
 * Hosts every screen in one container under a toolbar whose title follows the top fragment, and
 * switches among menu, cart and profile through the bottom navigation. Each tab's item id is its
 * BottomNavigationType ordinal plus one. Selecting an item clears the back stack and replaces the
 * container with that tab's fragment, tagged with its class name. The listener methods at the end
 * pass events between fragments by finding them through that tag. The launch mode passed to start
 * decides the first tab and which auth screen the profile tab shows.
 */
package com.cyrafen.foodplan.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.auth.fragment.AuthorizationFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuFragment;
import com.cyrafen.foodplan.main.menu.fragment.MenuReviewFragment;
import com.cyrafen.foodplan.main.menu.widget.MenuRecipeWidget;
import com.cyrafen.foodplan.main.profile.fragment.ChangePersonsFragment;
import com.cyrafen.foodplan.main.profile.fragment.ProfileFragment;
import com.cyrafen.foodplan.main.shopping.fragment.CartFragment;
import com.cyrafen.foodplan.model.BottomNavigationType;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.onboarding.OnBoardingActivity;
import com.cyrafen.foodplan.util.FragmentNavigator;

import unnamed.AuthContract;
import unnamed.AuthPresenterImpl;
import unnamed.TitledView;

/**
 * The app's single screen host: a toolbar, the content container and the bottom tabs menu, cart
 * and profile. Screens open over each other through FragmentNavigator.
 */
public class MainActivity extends AppCompatActivity implements AuthContract.MainView,
        MenuReviewFragment.OnAddStateListener, MenuRecipeWidget.OnVideoClickListener,
        ChangePersonsFragment.PersonsChangeListener {
    private static final String EXTRA_MODE = "EXTRA_MODE";

    private Toolbar toolbar;
    private BottomNavigationView bottomNavigation;
    /**
     * null when the activity is launched without start(), for example from the launcher; onCreate
     * then opens the onboarding or the menu tab.
     */
    private MainActivityMode mode;

    public static void start(Context context, MainActivityMode mode) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra(EXTRA_MODE, mode);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = (MainActivityMode) getIntent().getSerializableExtra(EXTRA_MODE);
        // Запуск с рабочего стола без входа показывает онбординг
        if (mode == null && !AppPrefs.isLoggedIn(this)) {
            OnBoardingActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        new AuthPresenterImpl(this);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The navigator has to know the manager and container before the first tab is shown below.
        FragmentNavigator.init(fragmentManager, R.id.main_container);
        // The title is refreshed both when the back stack changes and when a fragment's view is
        // created, so a pushed screen and a replaced tab each update it.
        fragmentManager.addOnBackStackChangedListener(this::updateTitle);
        // The false flag limits this to fragments held directly by this manager, not their child
        // fragments.
        fragmentManager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                updateTitle();
            }
        }, false);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        Menu menu = bottomNavigation.getMenu();
        // Items are added in enum order with ids from itemId(), which the listener below turns
        // back into a type.
        menu.add(Menu.NONE, itemId(BottomNavigationType.MENU), Menu.NONE, R.string.bottom_navigation_menu);
        menu.add(Menu.NONE, itemId(BottomNavigationType.CART), Menu.NONE, R.string.bottom_navigation_sales_list);
        menu.add(Menu.NONE, itemId(BottomNavigationType.PROFILE), Menu.NONE, R.string.bottom_navigation_profile);
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            // Inverse of itemId: id n selects values()[n - 1]; returning true marks the item as
            // selected.
            showTab(BottomNavigationType.values()[item.getItemId() - 1]);
            return true;
        });

        // On recreation the fragment manager restores the shown fragment, so no tab is selected
        // again here.
        if (savedInstanceState == null) {
            // Both auth modes open on the profile tab, where the auth screen receives the mode.
            if (mode == MainActivityMode.REGISTRATION || mode == MainActivityMode.AUTHORIZATION) {
                showProfile();
            } else {
                showMenu();
            }
        }
    }

    /**
     * The presenter's run installs the shared RemoteRepository in ApiRepository.
     */
    @Override
    public void accept(AuthContract.AuthPresenter presenter) {
        presenter.run();
    }

    private static int itemId(BottomNavigationType type) {
        // Offset by one, so an ordinal of 0 becomes id 1 and no item has id 0.
        return type.ordinal() + 1;
    }

    private void showTab(BottomNavigationType type) {
        Fragment fragment;
        switch (type) {
            case CART:
                fragment = CartFragment.newInstance();
                break;
            case PROFILE:
                // Logged-in users get the profile; the others get the auth screen with the launch
                // mode, or DEFAULT when none was passed.
                fragment = AppPrefs.isLoggedIn(this)
                        ? ProfileFragment.newInstance()
                        : AuthorizationFragment.newInstance(mode == null ? MainActivityMode.DEFAULT : mode);
                break;
            default:
                fragment = new MenuFragment();
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Clears every pushed screen, so a tab always starts from its root fragment.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setToolbarColor(getResources().getColor(R.color.colorPrimary));
        // A tab without a TitledView screen (the auth screen) shows no title
        getSupportActionBar().setTitle("");
        // Tagging with the class name is what lets findFragment locate this tab later.
        fragmentManager.beginTransaction()
                .replace(R.id.main_container, fragment, fragment.getClass().getName())
                .commitNow();
    }

    private void updateTitle() {
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Screens that are not TitledView keep whatever title is already set, such as the empty
        // one from showTab.
        if (top instanceof TitledView && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(((TitledView) top).getTitle());
        }
    }

    private Fragment findFragment(Class<?> fragmentClass) {
        // Returns null when no fragment carries that class-name tag; each caller below then does
        // nothing.
        return getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void showMenu() {
        // Goes through the selection listener, which runs showTab.
        bottomNavigation.setSelectedItemId(itemId(BottomNavigationType.MENU));
    }

    public void showProfile() {
        bottomNavigation.setSelectedItemId(itemId(BottomNavigationType.PROFILE));
    }

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    public void resetMenuReview() {
        MenuReviewFragment fragment = (MenuReviewFragment) findFragment(MenuReviewFragment.class);
        if (fragment != null) {
            fragment.updateAddState();
        }
    }

    public void refreshCart() {
        CartFragment fragment = (CartFragment) findFragment(CartFragment.class);
        if (fragment != null) {
            fragment.refreshView();
        }
    }

    @Override
    public void onAddStateChanged() {
        // A change in a menu review's added state refreshes the menu tab's current item.
        MenuFragment fragment = (MenuFragment) findFragment(MenuFragment.class);
        if (fragment != null) {
            fragment.refreshCurrentItem();
        }
    }

    @Override
    public void onVideoClick(String url) {
        MenuReviewFragment fragment = (MenuReviewFragment) findFragment(MenuReviewFragment.class);
        if (fragment != null) {
            fragment.openVideo(url);
        }
    }

    @Override
    public void onPersonsChanged() {
        ProfileFragment fragment = (ProfileFragment) findFragment(ProfileFragment.class);
        if (fragment != null) {
            fragment.updatePersonsCount();
        }
    }
}
