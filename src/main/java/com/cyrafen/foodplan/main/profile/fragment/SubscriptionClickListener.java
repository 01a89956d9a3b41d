package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;

/**
 * Forwards clicks to SubscriptionFragment.toggleBreakfast with the clicked view. The private
 * constructor allows creation only through create.
 */
final class SubscriptionClickListener implements View.OnClickListener {
  private final SubscriptionFragment fragment;

  private SubscriptionClickListener(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SubscriptionFragment fragment) {
    return new SubscriptionClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.toggleBreakfast(view);
  }
}
