package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;

/**
 * Forwards clicks to SubscriptionFragment.checkPromoCode with the clicked view. The private constructor
 * allows creation only through create.
 */
final class SubscriptionTapListener implements View.OnClickListener {
  private final SubscriptionFragment fragment;

  private SubscriptionTapListener(SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(SubscriptionFragment fragment) {
    return new SubscriptionTapListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.checkPromoCode(view);
  }
}
