/*
 * Hosts the authorization screen: a tab bar over a pager whose pages come from AuthPagerAdapter,
 * with the starting tab chosen from the MainActivityMode given to newInstance. The mode travels in
 * the arguments bundle, is read back in onCreate, and is then used in onCreateView, so the
 * fragment must be built through newInstance before it is shown. Once the view exists, the host
 * MainActivity's toolbar is tinted white, and the options menu stays empty while this fragment is
 * shown.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.AuthContract;
import unnamed.AuthPagerAdapter;

public class AuthorizationFragment extends BaseDialogFragment implements AuthContract.MainView {

    @BindView(R.id.auth_app_bar_layout)
    AppBarLayout mAuthAppBar;

    @BindView(R.id.auth_tab_layout)
    TabLayout mAuthTabLayout;

    @BindView(R.id.auth_view_pager)
    ViewPager mAuthViewPager;

    @BindColor(android.R.color.white)
    int whiteColor;

    private MainActivityMode mode;

    /**
     * Stores the mode under "EXTRA_MODE". onCreate reads the same key, so the two strings must
     * stay equal.
     */
    public static Fragment newInstance(MainActivityMode mode) {
        Fragment fragment = new AuthorizationFragment();
        Bundle args = new Bundle();
        args.putSerializable("EXTRA_MODE", mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void accept(AuthContract.AuthPresenter presenter) {
        // Passes the presenter through Preconditions.requireNonNull and calls run on the result
        // instead of keeping a reference to it.
        Preconditions.requireNonNull(presenter).run();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is not called for this fragment, and the menu
        // would not be cleared.
        setHasOptionsMenu(true);
        // Relies on the arguments set by newInstance, because getArguments() returns null for a
        // fragment created without them.
        mode = (MainActivityMode) getArguments().getSerializable("EXTRA_MODE");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes items already added to the shared menu, so no toolbar actions show on this
        // screen.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_auth_main, container, false);
        ButterKnife.bind(this, v);

        // setOutlineProvider exists only from API 21. Passing null drops the app bar's outline,
        // and with it the elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mAuthAppBar.setOutlineProvider(null);
        }

        AuthPagerAdapter pagerAdapter = new AuthPagerAdapter(getChildFragmentManager(), getActivity());
        mAuthViewPager.setAdapter(pagerAdapter);
        // The tab titles and tab count follow the adapter's pages.
        mAuthTabLayout.setupWithViewPager(mAuthViewPager);

        // Any mode other than authorization or default opens the second tab
        if (mode == MainActivityMode.AUTHORIZATION || mode == MainActivityMode.DEFAULT) {
            // A null mode fails both comparisons too, so it also lands on page 1.
            mAuthViewPager.setCurrentItem(0);
        } else {
            mAuthViewPager.setCurrentItem(1);
        }
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // The host must be a MainActivity. whiteColor was filled by ButterKnife.bind in
        // onCreateView, which runs before this method.
        super.onViewCreated(v, savedInstanceState);
        ((MainActivity) getActivity()).setToolbarColor(whiteColor);
    }
}
