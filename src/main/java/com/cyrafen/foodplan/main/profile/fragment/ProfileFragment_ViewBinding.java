/*
 * Connects ProfileFragment's eight view fields to views in the inflated profile layout. It also
 * attaches debounced click listeners to five views: the edit button, the persons-count row, the
 * feedback row, the logout label and the subscriptions label. Each listener forwards to the
 * fragment's matching handler. The constructor finds every view by id and throws if one is missing
 * or of the wrong type. Each clickable view is also kept in a field here so that unbind can detach
 * its listener after the fragment's fields are nulled. unbind succeeds only once per binding.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class ProfileFragment_ViewBinding implements Unbinder {
    private ProfileFragment target;
    private View editProfileFabView;
    private View personsCountContentLayoutView;
    /**
     * subscriptions_label has no field in the fragment, so this is the only reference that lets
     * unbind remove its listener.
     */
    private View subscriptionsLabelView;
    private View feedbackLayoutView;
    private View logoutLabelView;

    /**
     * target is final so the anonymous listeners can capture it directly; they do not read
     * this.target, which unbind clears.
     */
    public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
        this.target = target;
        target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name_label, "field 'mProfileName'", TextView.class);
        target.mProfileEmail = Utils.findRequiredViewAsType(source, R.id.profile_email_label, "field 'mProfileEmail'", TextView.class);
        // The same view becomes both a typed fragment field and a click source, so the lookup
        // message names both for error reporting.
        View view = Utils.findRequiredView(source, R.id.edit_profile_fab, "field 'mEditProfileFAB' and method 'onEditProfileFabClick'");
        target.mEditProfileFAB = Utils.castView(view, R.id.edit_profile_fab, "field 'mEditProfileFAB'", FloatingActionButton.class);
        this.editProfileFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onEditProfileFabClick();
            }
        });
        // The local view variable is reused for each clickable view after its reference has been
        // saved to a field.
        view = Utils.findRequiredView(source, R.id.persons_count_content_layout, "field 'mPersonsCountContentLayout' and method 'onPersonsCountContentLayoutClick'");
        target.mPersonsCountContentLayout = Utils.castView(view, R.id.persons_count_content_layout, "field 'mPersonsCountContentLayout'", RelativeLayout.class);
        this.personsCountContentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPersonsCountContentLayoutClick();
            }
        });
        target.mIngredientsForLabel = Utils.findRequiredViewAsType(source, R.id.ingredients_for_value, "field 'mIngredientsForLabel'", TextView.class);
        target.mSubscriptionsContainer = Utils.findRequiredViewAsType(source, R.id.subscriptions_container, "field 'mSubscriptionsContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.feedback_layout, "field 'mFeedbackLayout' and method 'onFeedbackLayoutClick'");
        target.mFeedbackLayout = Utils.castView(view, R.id.feedback_layout, "field 'mFeedbackLayout'", RelativeLayout.class);
        this.feedbackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFeedbackLayoutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.logout_label, "field 'mLogoutLabel' and method 'onLogoutLabel'");
        target.mLogoutLabel = Utils.castView(view, R.id.logout_label, "field 'mLogoutLabel'", TextView.class);
        this.logoutLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogoutLabel();
            }
        });
        // Only a click method is bound to subscriptions_label; no field is assigned.
        view = Utils.findRequiredView(source, R.id.subscriptions_label, "method 'onSubscriptionLabelClick'");
        this.subscriptionsLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubscriptionLabelClick();
            }
        });
    }

    @Override
    public void unbind() {
        ProfileFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mProfileName = null;
        target.mProfileEmail = null;
        target.mEditProfileFAB = null;
        target.mPersonsCountContentLayout = null;
        target.mIngredientsForLabel = null;
        target.mSubscriptionsContainer = null;
        target.mFeedbackLayout = null;
        target.mLogoutLabel = null;
        // Detaching each listener stops the views from holding listeners that still reference the
        // fragment after unbinding.
        this.editProfileFabView.setOnClickListener(null);
        this.editProfileFabView = null;
        this.personsCountContentLayoutView.setOnClickListener(null);
        this.personsCountContentLayoutView = null;
        this.feedbackLayoutView.setOnClickListener(null);
        this.feedbackLayoutView = null;
        this.logoutLabelView.setOnClickListener(null);
        this.logoutLabelView = null;
        this.subscriptionsLabelView.setOnClickListener(null);
        this.subscriptionsLabelView = null;
    }
}
