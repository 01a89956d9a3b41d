/*
 * Row for one subscription in the profile. The constructor inflates the item layout and binds its
 * views and colors, and callers then set the subscription, its name and its status. A click on the
 * row adds a SubscriptionFragment for the stored subscription through FragmentNavigator.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.fragment.SubscriptionFragment;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.FragmentNavigator;

public class ProfileSubscriptionItemWidget extends RelativeLayout {
    @BindView(R.id.subscription_name) TextView mName;
    @BindView(R.id.subscription_status) TextView mStatusLabel;
    @BindView(R.id.subscription_show_more_icon) ImageView mShowMoreIcon;
    @BindColor(R.color.colorPrimary) int colorStatusActive;
    @BindColor(R.color.colorRed1) int colorStatusInactive;
    @BindColor(R.color.colorGrey1) int colorStatusNotPayed;

    private UserProfileSubscriptions subscription;

    public ProfileSubscriptionItemWidget(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.widget_profile_subscription_item, this, true);
        ButterKnife.bind(this, rootView);
    }

    @OnClick(R.id.subscription_item_layout) void onSubscriptionItemLayoutClick() {
        // Uses whatever setSubscription last stored; if it was never called, newInstance receives
        // null.
        FragmentNavigator.addFragment(SubscriptionFragment.newInstance(subscription),
                SubscriptionFragment.class.getName());
    }

    public void setSubscription(UserProfileSubscriptions subscription) {
        this.subscription = subscription;
    }

    /**
     * Every name except the exact string "Классические завтраки" gets " меню" appended; for
     * example, "X" is shown as "X меню". A null name throws NullPointerException at equals.
     */
    public void setSubscriptionName(String menuName) {
        if(!menuName.equals("Классические завтраки")) {
            menuName += " меню";
            mName.setText(menuName);
        }else {
            mName.setText(menuName);
        }
    }

    public void setSubscriptionStatus(String status) {
        // Only "active" changes the label and its color; any other value leaves the label as it
        // was. A switch on a null String throws NullPointerException.
        switch (status) {
            case "active":
                mStatusLabel.setText("Активна");
                mStatusLabel.setTextColor(colorStatusActive);
                break;
        }
    }
}
