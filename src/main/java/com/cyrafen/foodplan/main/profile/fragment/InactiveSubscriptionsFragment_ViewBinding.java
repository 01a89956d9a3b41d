/*
 * Binds InactiveSubscriptionsFragment's RecyclerView field to the layout view
 * fragment_inactive_subscriptions_list. The constructor throws if that view is absent or is not a
 * RecyclerView. unbind nulls the field and works only once.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class InactiveSubscriptionsFragment_ViewBinding implements Unbinder {
    private InactiveSubscriptionsFragment target;

    public InactiveSubscriptionsFragment_ViewBinding(InactiveSubscriptionsFragment target, View source) {
        this.target = target;
        target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_inactive_subscriptions_list, "field 'listView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InactiveSubscriptionsFragment target = this.target;
        // A null target means bindings were already cleared, so a repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.listView = null;
    }
}
