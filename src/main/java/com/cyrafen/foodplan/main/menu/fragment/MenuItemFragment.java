/*
 * Shows one subscription as a pager page: the header image and name, a row of dots marking this
 * page among all subscriptions, and the first week's dishes in a list. newInstance packs the
 * subscription with its index and the total count, onCreate unpacks them, and onCreateView binds
 * the layout and runs setupViews. Toggling a dish adds or removes its menu parts in the shared
 * MenuCart and then redraws the list. The two static handlers react to taps on the header image
 * and on the card.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.menu.adapter.MenuContentAdapter;
import com.cyrafen.foodplan.main.menu.widget.WidgetViewPagerState;
import com.cyrafen.foodplan.main.profile.fragment.SubscriptionFragment;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.profile.ProfileSubscription;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.squareup.picasso.Picasso;
import unnamed.MenuCart;

public class MenuItemFragment extends BaseDialogFragment
    implements MenuContentAdapter.OnMenuItemActionListener
{
    @BindView(R.id.menu_header_image) RoundedImageView mMenuHeaderImage;
    @BindView(R.id.menu_header_label) TextView mMenuHeaderLabel;
    @BindView(R.id.pager_state_container) LinearLayout mPagerStateContainer;
    @BindView(R.id.menu_subscription_required_layout) CardView mMenuSubscriptionRequiredView;
    @BindView(R.id.menu_subscription_required_value) TextView requiredValueView;
    @BindView(R.id.menu_recycler_view) RecyclerView mMenuRecyclerView;

    @BindString(R.string.subscription_not_active) String notActive;
    @BindString(R.string.subscription_not_active_2) String notActive2;

    /**
     * Package-private so the static click handlers can read it; it is set in onCreate from the
     * arguments.
     */
    ProfileSubscription subscription;
    private MenuContentAdapter adapter;

    /**
     * The total number of pages and this page's position, used only to draw the dots in
     * addPagerStates.
     */
    private Integer subscriptionsCount;
    private Integer subscriptionIndex;

    public static MenuItemFragment newInstance(ProfileSubscription subscription, Integer subscriptionCount, Integer subscriptionIndex)
    {
        MenuItemFragment fragment = new MenuItemFragment();
        Bundle args = new Bundle();
        args.putSerializable("ITEM_SUBSCRIPTION", subscription);
        // The Integers go in as Serializable; onCreate reads them back with getInt, which returns
        // the stored Integer unboxed.
        args.putSerializable("SUBSCRIPTION_INDEX", subscriptionIndex);
        args.putSerializable("SUBSCRIPTIONS_COUNT", subscriptionCount);
        fragment.setArguments(args);
        return fragment;
    }

    // Header image: opens the subscription screen, or the profile when not logged in
    static void onActionClick(MenuItemFragment fragment, View view)
    {
        // No action is taken for the subscription whose id is "1093".
        if (!fragment.subscription.getId().equals("1093"))
        {
            if (AppPrefs.isLoggedIn(fragment.getActivity()))
            {
                // SubscriptionFragment receives a UserProfileSubscriptions copy built from this
                // page's subscription.
                FragmentNavigator.addFragment(SubscriptionFragment.newInstance(fragment.toUserProfileSubscriptions()), SubscriptionFragment.class.getName());
            }
            else
            {
                ((MainActivity) fragment.getActivity()).showProfile();
            }
        }
    }

    // Subscription-required card: shows the week's title and description
    static void onToggleClick(MenuItemFragment fragment, View view)
    {
        // Both texts come from the first week, so the subscription must have at least one week. An
        // empty title or preview text is replaced by a built-in fallback string.
        String title = fragment.subscription.getWeeks().get(0).getPropertyTitleValue();
        String previewText = fragment.subscription.getWeeks().get(0).getPreviewText();
        fragment.showInfoDialog(TextUtils.isEmpty(title)
                        ? "\u0417\u0430\u0433\u043e\u043b\u043e\u0432\u043e\u043a \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442"
                        : title,
                TextUtils.isEmpty(previewText)
                        ? "\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u043e\u0442\u0441\u0443\u0442\u0441\u0442\u0432\u0443\u0435\u0442"
                        : previewText, true);
    }

    private void setupViews()
    {
        // The dots are added first, into the freshly inflated container, so they are added once
        // per view creation.
        addPagerStates();

        // The subscription's image path is appended to a fixed base URL before Picasso loads it.
        final String imageUrl = "http://recipes.example" + subscription.getImage();
        Picasso.with(getActivity()).load(imageUrl).into(mMenuHeaderImage);
        mMenuHeaderImage.setOnClickListener(MenuItemActionClickListener.create(this));

        mMenuHeaderLabel.setText(subscription.getName());

        // Only the first week's dishes are listed, and the adapter gets the same list after the
        // loop below sets each dish's active flag.
        List<MenuType> menuTypes = subscription.getWeeks().get(0).getMenu();

        // dishes stay editable whatever the subscription status is
        boolean allowEdit = subscription.getStatus().equals("active") || true;

        for (MenuType type : menuTypes)
        {
            if (allowEdit)
            {
                type.setActive(true);
            }
            else
            {
                type.setActive(false);
            }
        }

        adapter = new MenuContentAdapter(menuTypes, this);

        // Vertical scrolling is switched off in the layout manager, so the list itself never
        // scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity())
        {
            @Override
            public boolean canScrollVertically()
            {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mMenuRecyclerView.setLayoutManager(layoutManager);
        mMenuRecyclerView.setAdapter(adapter);

        if (!allowEdit)
        {
            mMenuSubscriptionRequiredView.setVisibility(View.VISIBLE);
            if (subscription.getId().equals("1093") && false)
            {
                requiredValueView.setText(notActive2);
            }
            else
            {
                requiredValueView.setText(notActive);
            }
        }

        // The card's listener is set whether or not the card was made visible.
        mMenuSubscriptionRequiredView.setOnClickListener(MenuItemToggleClickListener.create(this));
    }

    /**
     * Copies ten fields from ProfileSubscription into a new UserProfileSubscriptions for
     * SubscriptionFragment; weeks and image are not copied.
     */
    final UserProfileSubscriptions toUserProfileSubscriptions()
    {
        UserProfileSubscriptions profileSubscriptions = new UserProfileSubscriptions();
        profileSubscriptions.setId(subscription.getId());
        profileSubscriptions.setOrderId(subscription.getOrderId());
        profileSubscriptions.setBasketId(subscription.getBasketId());
        profileSubscriptions.setName(subscription.getName());
        profileSubscriptions.setStatus(subscription.getStatus());
        profileSubscriptions.setPayedTill(subscription.getPayedTill());
        profileSubscriptions.setPrice(subscription.getPrice());
        profileSubscriptions.setPrice3(subscription.getPrice3());
        profileSubscriptions.setPrice12(subscription.getPrice12());
        profileSubscriptions.setRecurrent(subscription.getRecurrent());

        return profileSubscriptions;
    }

    @Override
    public void onItemClicked(MenuType dish)
    {
        FragmentNavigator.addFragment(MenuReviewFragment.newInstance(dish), MenuReviewFragment.class.getName());
    }

    @Override
    public void onItemToggled(MenuType dish, boolean addedBefore)
    {
        // When addedBefore is true the dish was already in the cart, so its main part and any add
        // part are removed; otherwise both are added. A dish without an add part touches only its
        // main part.
        if (addedBefore)
        {
            MenuCart.getInstance().removeMenu(dish.getMenuMain());

            if (dish.getMenuAdd() != null)
            {
                MenuCart.getInstance().removeMenu(dish.getMenuAdd());
            }
        }
        else
        {
            MenuCart.getInstance().addMenu(dish.getMenuMain());

            if (dish.getMenuAdd() != null)
            {
                MenuCart.getInstance().addMenu(dish.getMenuAdd());
            }
        }
        // Redraws every row so the toggle states match the cart that was just changed.
        refreshAdapter();
    }

    public void addPagerStates()
    {
        // One dot per subscription, with the active one at this page's index: count 3 and index 1
        // give three dots with the second one marked.
        for (int i = 0; i < subscriptionsCount; i++)
        {
            WidgetViewPagerState state = new WidgetViewPagerState(getActivity());

            if (i == subscriptionIndex)
            {
                state.setActiveIndicator();
            }
            mPagerStateContainer.addView(state);
        }
    }

    public void refreshAdapter()
    {
        // Used after a toggle here and by MenuFragment.refreshCurrentItem; adapter is set only
        // once setupViews has run.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        subscription = (ProfileSubscription) getArguments().getSerializable("ITEM_SUBSCRIPTION");
        subscriptionsCount = getArguments().getInt("SUBSCRIPTIONS_COUNT");
        subscriptionIndex = getArguments().getInt("SUBSCRIPTION_INDEX");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_menu_item, container, false);
        // Binding must come first because setupViews writes into the bound views.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }
}
