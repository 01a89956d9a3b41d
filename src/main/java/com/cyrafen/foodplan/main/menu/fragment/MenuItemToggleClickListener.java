/*
 * Adapts a MenuItemFragment to View.OnClickListener. Each click calls the fragment's static
 * onToggleClick with the stored fragment and the clicked view.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;

// Forwards clicks to MenuItemFragment
final class MenuItemToggleClickListener implements View.OnClickListener {
  private final MenuItemFragment fragment;

  private MenuItemToggleClickListener(MenuItemFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on every call, because the constructor is private.
   */
  public static View.OnClickListener create(MenuItemFragment fragment) {
    return new MenuItemToggleClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MenuItemFragment.onToggleClick(fragment, view);
  }
}
