/*
 * Wires MenuReviewFragment's tab layout, view pager and floating button by id when constructed,
 * and nulls them on unbind. A second unbind throws because target is cleared first.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class MenuReviewFragment_ViewBinding implements Unbinder {
  private MenuReviewFragment target;

  public MenuReviewFragment_ViewBinding(MenuReviewFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.mDishTabLayout = Utils.findRequiredViewAsType(source, R.id.menu_dish_tabs, "field 'mDishTabLayout'", TabLayout.class);
    target.mDishViewPager = Utils.findRequiredViewAsType(source, R.id.menu_dish_view_pager, "field 'mDishViewPager'", ViewPager.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.menu_dish_fab, "field 'addView'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MenuReviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDishTabLayout = null;
    target.mDishViewPager = null;
    target.addView = null;
  }
}
