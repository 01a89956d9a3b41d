/*
 * Adapts a ChooseMenuDialogFragment to View.OnClickListener. Each click calls the fragment's
 * static onActionClick with the stored fragment and the clicked view.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;

// Forwards clicks to ChooseMenuDialogFragment
final class ChooseMenuActionClickListener implements View.OnClickListener {
  private final ChooseMenuDialogFragment fragment;

  private ChooseMenuActionClickListener(ChooseMenuDialogFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on every call, because the constructor is private.
   */
  public static View.OnClickListener create(ChooseMenuDialogFragment fragment) {
    return new ChooseMenuActionClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    ChooseMenuDialogFragment.onActionClick(fragment, view);
  }
}
