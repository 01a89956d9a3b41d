/*
 * Binds ChangeSubscriptionFragment's views and click handlers to a given root view and undoes that
 * in unbind. Each view is looked up by id, and the lookup fails with the quoted field description
 * if the id is missing or the view has the wrong type. The three clickable views are also kept in
 * fields of this class, so unbind can remove their listeners after it has cleared the fragment's
 * fields.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class ChangeSubscriptionFragment_ViewBinding implements Unbinder {
    private ChangeSubscriptionFragment target;

    /**
     * Kept only so unbind can clear the click listeners; the fragment's own fields are nulled
     * separately.
     */
    private View changeSubscriptionLayoutView;
    private View changeSubscriptionBtnView;
    private View cancelRecurrentBtnView;

    public ChangeSubscriptionFragment_ViewBinding(final ChangeSubscriptionFragment target, View source) {
        this.target = target;

        View view;
        // Lookup and cast are split here because the same view both fills a field and gets a click
        // listener.
        view = Utils.findRequiredView(source, R.id.change_subscription_layout, "field 'mChangeSubscriptionLayout' and method 'onChangeSubscriptionLayoutClick'");
        target.mChangeSubscriptionLayout = Utils.castView(view, R.id.change_subscription_layout, "field 'mChangeSubscriptionLayout'", RelativeLayout.class);
        changeSubscriptionLayoutView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeSubscriptionLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_subscription_btn, "field 'mChangeSubscriptionBtn' and method 'onChangeSubscriptionBtnClick'");
        target.mChangeSubscriptionBtn = Utils.castView(view, R.id.change_subscription_btn, "field 'mChangeSubscriptionBtn'", Button.class);
        changeSubscriptionBtnView = view;
        // Debounced as well, so a quick double tap does not run onChangeSubscriptionBtnClick twice
        // and send two change requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangeSubscriptionBtnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_recurrent_button, "field 'cancelRecurrentBtn' and method 'onCancelRecurrentButtonClick'");
        target.cancelRecurrentBtn = Utils.castView(view, R.id.cancel_recurrent_button, "field 'cancelRecurrentBtn'", Button.class);
        cancelRecurrentBtnView = view;
        // The cancel button's click only opens the confirm dialog; debouncing keeps a double tap
        // from opening two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelRecurrentButtonClick();
            }
        });
        // The remaining views have no handler, so each is found and cast in one call.
        target.mSubsActionUnavailableLabel = Utils.findRequiredViewAsType(source, R.id.subs_action_unavailable_label, "field 'mSubsActionUnavailableLabel'", TextView.class);
        target.cancelRecurrentLabel = Utils.findRequiredViewAsType(source, R.id.cancel_recurrent_label, "field 'cancelRecurrentLabel'", TextView.class);
        target.mCurrentSubscriptionLayout = Utils.findRequiredViewAsType(source, R.id.current_subscription_layout, "field 'mCurrentSubscriptionLayout'", RelativeLayout.class);
        target.mChangeSubscriptionWarningLabel = Utils.findRequiredViewAsType(source, R.id.change_subscription_warning_label, "field 'mChangeSubscriptionWarningLabel'", TextView.class);
        target.mSubscriptionTypeLabel = Utils.findRequiredViewAsType(source, R.id.subscription_type_label, "field 'mSubscriptionTypeLabel'", TextView.class);
        target.newNameView = Utils.findRequiredViewAsType(source, R.id.fragment_change_subscription_new, "field 'newNameView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeSubscriptionFragment target = this.target;
        // A second unbind finds target null and throws instead of clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChangeSubscriptionLayout = null;
        target.mChangeSubscriptionBtn = null;
        target.cancelRecurrentBtn = null;
        target.mSubsActionUnavailableLabel = null;
        target.cancelRecurrentLabel = null;
        target.mCurrentSubscriptionLayout = null;
        target.mChangeSubscriptionWarningLabel = null;
        target.mSubscriptionTypeLabel = null;
        target.newNameView = null;

        // Listeners are removed after the fields are cleared, so the views stop holding listeners
        // that point at the fragment; the view references are then dropped as well.
        changeSubscriptionLayoutView.setOnClickListener(null);
        changeSubscriptionLayoutView = null;
        changeSubscriptionBtnView.setOnClickListener(null);
        changeSubscriptionBtnView = null;
        cancelRecurrentBtnView.setOnClickListener(null);
        cancelRecurrentBtnView = null;
    }
}
