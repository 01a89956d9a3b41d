/*
 * Connects WidgetViewPagerState's background image field to the view found by id, and clears it on
 * unbind.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class WidgetViewPagerState_ViewBinding implements Unbinder {
  private WidgetViewPagerState target;

  public WidgetViewPagerState_ViewBinding(WidgetViewPagerState target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not an ImageView.
    target.mPagerStateBg = Utils.findRequiredViewAsType(source, R.id.pager_state_bg, "field 'mPagerStateBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    WidgetViewPagerState target = this.target;
    // A second call to unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPagerStateBg = null;
  }
}
