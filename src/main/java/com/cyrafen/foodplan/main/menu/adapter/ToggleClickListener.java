/*
 * Forwards a click on a row's add or remove label to MenuContentAdapter.handleToggleClick with the
 * adapter captured at creation. A single instance is shared by every row.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
  private final MenuContentAdapter adapter;

  private ToggleClickListener(MenuContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(MenuContentAdapter adapter) {
    return new ToggleClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    MenuContentAdapter.handleToggleClick(adapter, view);
  }
}
