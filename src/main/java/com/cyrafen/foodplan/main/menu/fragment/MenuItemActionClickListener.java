/*
 * Adapts a MenuItemFragment to View.OnClickListener. Each click calls the fragment's static
 * onActionClick with the stored fragment and the clicked view.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;

// Forwards clicks to MenuItemFragment
final class MenuItemActionClickListener implements View.OnClickListener {
  private final MenuItemFragment fragment;

  private MenuItemActionClickListener(MenuItemFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on every call, because the constructor is private.
   */
  public static View.OnClickListener create(MenuItemFragment fragment) {
    return new MenuItemActionClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    MenuItemFragment.onActionClick(fragment, view);
  }
}
