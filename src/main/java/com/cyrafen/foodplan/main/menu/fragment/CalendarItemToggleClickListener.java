/*
 * Adapts a CalendarItemFragment to View.OnClickListener. Each click calls the fragment's static
 * onToggleClick with the stored fragment and the clicked view.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;

// Forwards clicks to CalendarItemFragment
final class CalendarItemToggleClickListener implements View.OnClickListener {
  private final CalendarItemFragment fragment;

  private CalendarItemToggleClickListener(CalendarItemFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on every call, because the constructor is private.
   */
  public static View.OnClickListener create(CalendarItemFragment fragment) {
    return new CalendarItemToggleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    CalendarItemFragment.onToggleClick(fragment, view);
  }
}
