/*
 * Binds the six views MenuItemFragment works with: the header image and label, the dot container,
 * the subscription-required card with its text, and the dish list. It also resolves the two
 * subscription-status strings from the view's resources once. unbind nulls only the view fields;
 * the strings stay set because they hold no part of the layout.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MenuItemFragment_ViewBinding implements Unbinder {
  private MenuItemFragment target;

  @UiThread
  public MenuItemFragment_ViewBinding(MenuItemFragment target, View source) {
    this.target = target;

    // The header image must be a RoundedImageView and the card a CardView in the layout, or the
    // typed lookup fails when the fragment binds.
    target.mMenuHeaderImage = Utils.findRequiredViewAsType(source, R.id.menu_header_image, "field 'mMenuHeaderImage'", RoundedImageView.class);
    target.mMenuHeaderLabel = Utils.findRequiredViewAsType(source, R.id.menu_header_label, "field 'mMenuHeaderLabel'", TextView.class);
    target.mPagerStateContainer = Utils.findRequiredViewAsType(source, R.id.pager_state_container, "field 'mPagerStateContainer'", LinearLayout.class);
    target.mMenuSubscriptionRequiredView = Utils.findRequiredViewAsType(source, R.id.menu_subscription_required_layout, "field 'mMenuSubscriptionRequiredView'", CardView.class);
    target.requiredValueView = Utils.findRequiredViewAsType(source, R.id.menu_subscription_required_value, "field 'requiredValueView'", TextView.class);
    target.mMenuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'mMenuRecyclerView'", RecyclerView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both strings are read at bind time, and setupViews picks one of them for the card's text.
    target.notActive = res.getString(R.string.subscription_not_active);
    target.notActive2 = res.getString(R.string.subscription_not_active_2);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mMenuHeaderImage = null;
    target.mMenuHeaderLabel = null;
    target.mPagerStateContainer = null;
    target.mMenuSubscriptionRequiredView = null;
    target.requiredValueView = null;
    target.mMenuRecyclerView = null;
  }
}
