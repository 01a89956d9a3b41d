package com.cyrafen.foodplan.main.profile.fragment;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to SubscriptionFragment.onRulesCheckedChanged with the button and its new
 * state. The private constructor leaves create as the only way to build one.
 */
final class SubscriptionCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final SubscriptionFragment fragment;

  private SubscriptionCheckListener(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(SubscriptionFragment fragment) {
    return new SubscriptionCheckListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.onRulesCheckedChanged(button, isChecked);
  }
}
