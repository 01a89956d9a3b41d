/*
 * Connects SubscriptionFragment to its layout: the constructor looks up each bound view by id,
 * casts it to the field's type and stores it in the fragment, then loads the three status colors
 * and the three hint-step strings from resources. The three period widgets and the pay button also
 * get debouncing click listeners that call the fragment's handlers, and those four views are kept
 * in fields so unbind can detach the listeners. unbind clears every view field on the fragment and
 * may run only once per binding.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.widget.SubsDescriptionStepWidget;
import com.cyrafen.foodplan.main.profile.widget.SubscriptionInfoWidget;

public class SubscriptionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SubscriptionFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View oneMonthSubsLayoutView;

  private View threeMonthSubsLayoutView;

  private View twelveMonthSubsLayoutView;

  private View payBtnView;

  public SubscriptionFragment_ViewBinding(final SubscriptionFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing from the layout or has another type makes these lookups fail with a
    // message naming the quoted field.
    target.mSubscriptionBg = Utils.findRequiredViewAsType(source, R.id.subscription_background, "field 'mSubscriptionBg'", ImageView.class);
    target.mSubscriptionName = Utils.findRequiredViewAsType(source, R.id.subscription_name, "field 'mSubscriptionName'", TextView.class);
    target.mStatusDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.status_description_label, "field 'mStatusDescriptionLabel'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.one_month_subs_layout, "field 'mOneMonthSubscriptionWidget' and method 'onOneMonthSubsLayoutClick'");
    target.mOneMonthSubscriptionWidget = Utils.castView(view, R.id.one_month_subs_layout, "field 'mOneMonthSubscriptionWidget'", SubscriptionInfoWidget.class);
    oneMonthSubsLayoutView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled through, which limits double taps on the period and pay controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOneMonthSubsLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.three_month_subs_layout, "field 'mThreeMonthSubscriptionWidget' and method 'onThreeMonthSubsLayoutClick'");
    target.mThreeMonthSubscriptionWidget = Utils.castView(view, R.id.three_month_subs_layout, "field 'mThreeMonthSubscriptionWidget'", SubscriptionInfoWidget.class);
    threeMonthSubsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onThreeMonthSubsLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.twelve_month_subs_layout, "field 'mTwelveMonthSubscriptionWidget' and method 'onTwelveMonthSubsLayoutClick'");
    target.mTwelveMonthSubscriptionWidget = Utils.castView(view, R.id.twelve_month_subs_layout, "field 'mTwelveMonthSubscriptionWidget'", SubscriptionInfoWidget.class);
    twelveMonthSubsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwelveMonthSubsLayoutClick();
      }
    });
    target.mAddClassicBreakfastCheckbox = Utils.findRequiredViewAsType(source, R.id.add_classic_breakfast_checkbox, "field 'mAddClassicBreakfastCheckbox'", CheckBox.class);
    target.confirmRulesCheckbox = Utils.findRequiredViewAsType(source, R.id.confirm_rules_checkbox, "field 'confirmRulesCheckbox'", CheckBox.class);
    target.mAddClassicBreakfastCostLabel = Utils.findRequiredViewAsType(source, R.id.add_classic_breakfast_cost, "field 'mAddClassicBreakfastCostLabel'", TextView.class);
    target.confirmRulesLabel = Utils.findRequiredViewAsType(source, R.id.confirm_rules_label, "field 'confirmRulesLabel'", TextView.class);
    target.mPromocodeInput = Utils.findRequiredViewAsType(source, R.id.promo_code_input, "field 'mPromocodeInput'", EditText.class);
    target.mPromocodeIsValidIcon = Utils.findRequiredViewAsType(source, R.id.promo_code_is_valid_icon, "field 'mPromocodeIsValidIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'mPayBtn' and method 'onPayBtnClick'");
    target.mPayBtn = Utils.castView(view, R.id.pay_btn, "field 'mPayBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPayBtnClick();
      }
    });
    target.mSubscriptionHintView = Utils.findRequiredViewAsType(source, R.id.subscription_info_layout, "field 'mSubscriptionHintView'", RelativeLayout.class);
    target.hintStep1 = Utils.findRequiredViewAsType(source, R.id.subscription_info_step_1_layout, "field 'hintStep1'", SubsDescriptionStepWidget.class);
    target.hintStep2 = Utils.findRequiredViewAsType(source, R.id.subscription_info_step_2_layout, "field 'hintStep2'", SubsDescriptionStepWidget.class);
    target.hintStep3 = Utils.findRequiredViewAsType(source, R.id.subscription_info_step_3_layout, "field 'hintStep3'", SubsDescriptionStepWidget.class);
    target.breakfastContainerView = Utils.findRequiredViewAsType(source, R.id.add_classic_breakfast_layout, "field 'breakfastContainerView'", RelativeLayout.class);
    // Colors and strings are resolved through the bound view's context rather than through the
    // fragment.
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves the color for the running API level, so the int fields hold
    // final color values.
    target.statusColorActive = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorStatusInactive = ContextCompat.getColor(context, R.color.colorRed1);
    target.colorStatusNotPayed = ContextCompat.getColor(context, R.color.colorGrey1);
    target.step1 = res.getString(R.string.subs_description_step_1);
    target.step2 = res.getString(R.string.subs_description_step_2);
    target.step3 = res.getString(R.string.subs_description_step_3);
  }

  @Override
  public void unbind() {
    SubscriptionFragment target = this.target;
    // A second call finds target null and throws, so unbind must run at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the view tree be released while the fragment object lives on;
    // the fragment must not use these fields after unbind.
    target.mSubscriptionBg = null;
    target.mSubscriptionName = null;
    target.mStatusDescriptionLabel = null;
    target.mOneMonthSubscriptionWidget = null;
    target.mThreeMonthSubscriptionWidget = null;
    target.mTwelveMonthSubscriptionWidget = null;
    target.mAddClassicBreakfastCheckbox = null;
    target.confirmRulesCheckbox = null;
    target.mAddClassicBreakfastCostLabel = null;
    target.confirmRulesLabel = null;
    target.mPromocodeInput = null;
    target.mPromocodeIsValidIcon = null;
    target.mPayBtn = null;
    target.mSubscriptionHintView = null;
    target.hintStep1 = null;
    target.hintStep2 = null;
    target.hintStep3 = null;
    target.breakfastContainerView = null;

    // The anonymous listeners capture the fragment, so removing them from the stored views drops
    // those references along with the views.
    oneMonthSubsLayoutView.setOnClickListener(null);
    oneMonthSubsLayoutView = null;
    threeMonthSubsLayoutView.setOnClickListener(null);
    threeMonthSubsLayoutView = null;
    twelveMonthSubsLayoutView.setOnClickListener(null);
    twelveMonthSubsLayoutView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
