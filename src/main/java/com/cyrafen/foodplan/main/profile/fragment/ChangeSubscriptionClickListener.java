package com.cyrafen.foodplan.main.profile.fragment;

import android.content.DialogInterface;

/**
 * Forwards dialog clicks to ChangeSubscriptionFragment.onCancelRecurrentConfirmed, along with the index of the
 * clicked item or button. It is built only through create.
 */
final class ChangeSubscriptionClickListener implements DialogInterface.OnClickListener {
  private final ChangeSubscriptionFragment fragment;

  private ChangeSubscriptionClickListener(ChangeSubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(ChangeSubscriptionFragment fragment) {
    return new ChangeSubscriptionClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChangeSubscriptionFragment.onCancelRecurrentConfirmed(fragment, dialog, which);
  }
}
