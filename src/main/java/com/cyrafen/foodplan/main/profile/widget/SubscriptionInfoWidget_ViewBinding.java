/*
 * ButterKnife.bind uses this binding for SubscriptionInfoWidget. The constructor looks up each
 * required child view by id with a type check, then resolves the two colours and two drawables
 * from the source view's context. unbind clears the view fields and rejects a second call.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class SubscriptionInfoWidget_ViewBinding implements Unbinder {
    private SubscriptionInfoWidget target;

    public SubscriptionInfoWidget_ViewBinding(SubscriptionInfoWidget target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and
        // names the quoted field in the message.
        target.mCountOfMonthSubsLabel = Utils.findRequiredViewAsType(source, R.id.month_subs_label, "field 'mCountOfMonthSubsLabel'", TextView.class);
        target.mSubsCostLabel = Utils.findRequiredViewAsType(source, R.id.month_subs_cost_label, "field 'mSubsCostLabel'", TextView.class);
        target.mSubsCostPerMonthLabel = Utils.findRequiredViewAsType(source, R.id.month_subs_cost_per_month, "field 'mSubsCostPerMonthLabel'", TextView.class);
        target.mSubsCostPerMonthEconomyLabel = Utils.findRequiredViewAsType(source, R.id.month_subs_cost_per_month_economy, "field 'mSubsCostPerMonthEconomyLabel'", TextView.class);
        target.mSubsAddOrDoneBtn = Utils.findRequiredViewAsType(source, R.id.subs_add_or_done_btn, "field 'mSubsAddOrDoneBtn'", ImageView.class);

        // Colours and drawables are resolved through ContextCompat against the source view's
        // context.
        Context context = source.getContext();
        target.white = ContextCompat.getColor(context, android.R.color.white);
        target.primary = ContextCompat.getColor(context, R.color.colorPrimary);
        target.bgActive = ContextCompat.getDrawable(context, R.drawable.subs_bg_active);
        target.bgInactive = ContextCompat.getDrawable(context, R.drawable.subs_bg_inactive);
    }

    @Override
    public void unbind() {
        SubscriptionInfoWidget target = this.target;
        // A second unbind fails at once, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; the colour ints and drawables stay assigned.
        target.mCountOfMonthSubsLabel = null;
        target.mSubsCostLabel = null;
        target.mSubsCostPerMonthLabel = null;
        target.mSubsCostPerMonthEconomyLabel = null;
        target.mSubsAddOrDoneBtn = null;
    }
}
