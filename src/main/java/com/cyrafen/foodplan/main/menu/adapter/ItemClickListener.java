/*
 * Forwards a click on a menu row to MenuContentAdapter.handleItemClick with the adapter captured
 * at creation. A single instance serves every row.
 */
package com.cyrafen.foodplan.main.menu.adapter;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
  private final MenuContentAdapter adapter;

  private ItemClickListener(MenuContentAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(MenuContentAdapter adapter) {
    return new ItemClickListener(adapter);
  }

  @Override
  public void onClick(View view) {
    MenuContentAdapter.handleItemClick(adapter, view);
  }
}
