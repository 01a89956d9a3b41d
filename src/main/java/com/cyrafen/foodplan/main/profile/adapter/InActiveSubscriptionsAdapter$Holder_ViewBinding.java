/*
 * Connects a subscription row holder to its name label: the constructor finds the required
 * subscription_name view in the row and stores it on the holder, and unbind sets that field back
 * to null.
 */
package com.cyrafen.foodplan.main.profile.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class InActiveSubscriptionsAdapter$Holder_ViewBinding implements Unbinder {
    private InActiveSubscriptionsAdapter.Holder target;

    public InActiveSubscriptionsAdapter$Holder_ViewBinding(InActiveSubscriptionsAdapter.Holder target, View source) {
        this.target = target;

        target.nameView = Utils.findRequiredViewAsType(source, R.id.subscription_name, "field 'nameView'", TextView.class);
    }

    @Override
    public void unbind() {
        InActiveSubscriptionsAdapter.Holder target = this.target;
        // A second unbind call fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
    }
}
