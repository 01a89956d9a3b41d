/*
 * Fills AuthorizationFragment's view and color fields from an inflated layout and clears the view
 * fields again on unbind. The constructor looks up each view by id and expected type, then
 * resolves the white color using the context of the source view.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class AuthorizationFragment_ViewBinding implements Unbinder {

  private AuthorizationFragment target;

  public AuthorizationFragment_ViewBinding(AuthorizationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted field name goes into that error.
    target.mAuthAppBar = Utils.findRequiredViewAsType(source, R.id.auth_app_bar_layout, "field 'mAuthAppBar'", AppBarLayout.class);
    target.mAuthTabLayout = Utils.findRequiredViewAsType(source, R.id.auth_tab_layout, "field 'mAuthTabLayout'", TabLayout.class);
    target.mAuthViewPager = Utils.findRequiredViewAsType(source, R.id.auth_view_pager, "field 'mAuthViewPager'", ViewPager.class);

    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    AuthorizationFragment target = this.target;
    // The target is read and cleared before the fields are nulled, so a second unbind throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // whiteColor is an int and keeps its value after unbind.
    target.mAuthAppBar = null;
    target.mAuthTabLayout = null;
    target.mAuthViewPager = null;
  }
}
