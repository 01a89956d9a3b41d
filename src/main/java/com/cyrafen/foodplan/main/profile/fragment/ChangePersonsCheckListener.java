package com.cyrafen.foodplan.main.profile.fragment;

import android.widget.CompoundButton;

/**
 * Forwards checked changes to ChangePersonsFragment.onFourPersonsChecked. The private constructor
 * leaves create as the only way to build one.
 */
final class ChangePersonsCheckListener implements CompoundButton.OnCheckedChangeListener {
  private final ChangePersonsFragment fragment;

  private ChangePersonsCheckListener(ChangePersonsFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(ChangePersonsFragment fragment) {
    return new ChangePersonsCheckListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    ChangePersonsFragment.onFourPersonsChecked(fragment, view, isChecked);
  }
}
