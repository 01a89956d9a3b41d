package com.cyrafen.foodplan.main.profile.fragment;

import android.widget.CompoundButton;

/**
 * Forwards switch changes to ChangePersonsFragment.onTwoPersonsChecked. The private constructor leaves
 * create as the only way to build one.
 */
final class ChangePersonsSwitchListener implements CompoundButton.OnCheckedChangeListener {
  private final ChangePersonsFragment fragment;

  private ChangePersonsSwitchListener(ChangePersonsFragment fragment) {
    this.fragment = fragment;
  }

  public static CompoundButton.OnCheckedChangeListener create(ChangePersonsFragment fragment) {
    return new ChangePersonsSwitchListener(fragment);
  }

  @Override
  public void onCheckedChanged(CompoundButton view, boolean isChecked) {
    ChangePersonsFragment.onTwoPersonsChecked(fragment, view, isChecked);
  }
}
