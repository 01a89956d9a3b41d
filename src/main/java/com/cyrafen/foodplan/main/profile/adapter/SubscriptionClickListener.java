/*
 * Click listener for one subscription row: it keeps the adapter and the row's subscription and, on
 * click, hands that subscription to the adapter's selection callback.
 */
package com.cyrafen.foodplan.main.profile.adapter;

import android.view.View;

import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;

final class SubscriptionClickListener implements View.OnClickListener {

    private final UserProfileSubscriptions subscription;
    private final InActiveSubscriptionsAdapter adapter;

    private SubscriptionClickListener(InActiveSubscriptionsAdapter adapter, UserProfileSubscriptions subscription) {
        this.adapter = adapter;
        this.subscription = subscription;
    }

    public static View.OnClickListener create(InActiveSubscriptionsAdapter adapter, UserProfileSubscriptions subscription) {
        return new SubscriptionClickListener(adapter, subscription);
    }

    @Override
    public void onClick(View v) {
        // The callback is read from the adapter at click time, not at creation, and a null
        // callback makes the click a no-op.
        if (adapter.selectedCallback != null) {
            adapter.selectedCallback.onSubscriptionSelected(subscription);
        }
    }
}
