/*
 * Turns a dialog button click into a call on RegistrationFragment.handleDialogClick. The call
 * carries the fragment and message captured when the listener is built through create.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.content.DialogInterface;

final class RegistrationDialogListener implements DialogInterface.OnClickListener {
  private final RegistrationFragment fragment;
  private final String message;

  private RegistrationDialogListener(RegistrationFragment fragment, String message) {
    this.fragment = fragment;
    this.message = message;
  }

  public static DialogInterface.OnClickListener create(RegistrationFragment fragment, String message) {
    return new RegistrationDialogListener(fragment, message);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int index) {
    // The clicked dialog and button index pass through unchanged, so the fragment decides what
    // each button does.
    RegistrationFragment.handleDialogClick(fragment, message, dialogInterface, index);
  }
}
