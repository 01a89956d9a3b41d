/*
 * Butter Knife binding for ProfileSubscriptionItemWidget. The constructor assigns the name, status
 * and icon views by id, wires the subscription_item_layout click to onSubscriptionItemLayoutClick,
 * and resolves the three color resources once from the source view's context.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class ProfileSubscriptionItemWidget_ViewBinding implements Unbinder {
  private ProfileSubscriptionItemWidget target;

  /**
   * Held only so that unbind can remove its click listener.
   */
  private View layoutView;

  public ProfileSubscriptionItemWidget_ViewBinding(ProfileSubscriptionItemWidget target,
                                                   View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.subscription_name, "field 'mName'", TextView.class);
    target.mStatusLabel = Utils.findRequiredViewAsType(source, R.id.subscription_status, "field 'mStatusLabel'", TextView.class);
    target.mShowMoreIcon = Utils.findRequiredViewAsType(source, R.id.subscription_show_more_icon, "field 'mShowMoreIcon'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.subscription_item_layout, "method 'onSubscriptionItemLayoutClick'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubscriptionItemLayoutClick();
      }
    });
    // The colors are read once at bind time from this context; unbind leaves these int fields set.
    Context context = source.getContext();
    target.colorStatusActive = ContextCompat.getColor(context, R.color.colorPrimary);
    target.colorStatusInactive = ContextCompat.getColor(context, R.color.colorRed1);
    target.colorStatusNotPayed = ContextCompat.getColor(context, R.color.colorGrey1);
  }

  @Override
  public void unbind() {
    ProfileSubscriptionItemWidget target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mStatusLabel = null;
    target.mShowMoreIcon = null;

    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
