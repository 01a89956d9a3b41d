/*
 * Shows a list of subscriptions in a RecyclerView, one name per row, and reports a tapped row's
 * subscription to the callback given at construction. onCreateViewHolder and onBindViewHolder only
 * delegate to createHolder and bindHolder, which inflate the row layout and fill it from the list.
 */
package com.cyrafen.foodplan.main.profile.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;

import java.util.List;

public class InActiveSubscriptionsAdapter extends RecyclerView.Adapter  {
    /**
     * Held as given; getItemCount and bindHolder read it on each call.
     */
    private List<UserProfileSubscriptions> subscriptions;
    /**
     * Package-private so SubscriptionClickListener can read it at click time; it may be null, and
     * then clicks do nothing.
     */
    SubscriptionSelectedCallback selectedCallback;

    public InActiveSubscriptionsAdapter(List<UserProfileSubscriptions> subscriptions, SubscriptionSelectedCallback selectedCallback) {
        this.subscriptions = subscriptions;
        this.selectedCallback = selectedCallback;
    }

    public  Holder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inactive_subscription, parent, false);
        return new Holder(view);
    }

    public  void bindHolder(Holder holder, int position) {
        UserProfileSubscriptions subscription = subscriptions.get(position);
        holder.nameView.setText(subscription.getName());
        // A new listener is set on every bind, so a recycled row reports the subscription now at
        // its position, not the one it showed first.
        holder.itemView.setOnClickListener(SubscriptionClickListener.create(this, subscription));
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is raw-typed, so the holder arrives as a plain ViewHolder; the cast holds
        // because onCreateViewHolder only makes Holder instances.
        bindHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.subscription_name)
        TextView nameView;

        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SubscriptionSelectedCallback {
        void onSubscriptionSelected(UserProfileSubscriptions subscription);
    }
}
