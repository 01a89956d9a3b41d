/*
 * Binds MenuFragment's pager and page indicator, and resolves its colors, indicator radius and
 * title string from the view's context once at bind time. unbind clears the two view fields and
 * leaves the resource values in place, since they hold plain values rather than views.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.util.CirclePageIndicator;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  @UiThread
  public MenuFragment_ViewBinding(MenuFragment target, View source) {
    this.target = target;

    target.mCalendarOffViewPager = Utils.findRequiredViewAsType(source, R.id.calendar_off_viewpager, "field 'mCalendarOffViewPager'", ViewPager.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.menu_indicator, "field 'indicatorView'", CirclePageIndicator.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // ContextCompat.getColor resolves each color to an int, ready for the indicator setters in
    // showSubscriptions.
    target.greyColor = ContextCompat.getColor(context, R.color.colorGrey2);
    target.primaryColor = ContextCompat.getColor(context, R.color.colorPrimary);
    // getDimensionPixelSize converts the dimension to whole pixels; showSubscriptions passes this
    // value to both setRadius and setCurrentRadius.
    target.radius = res.getDimensionPixelSize(R.dimen.default_circle_indicator_radius);
    target.menuString = res.getString(R.string.bottom_navigation_menu);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mCalendarOffViewPager = null;
    target.indicatorView = null;
  }
}
