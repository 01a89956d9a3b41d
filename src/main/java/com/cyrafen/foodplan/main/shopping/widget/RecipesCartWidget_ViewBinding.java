/*
 * ButterKnife binding that assigns RecipesCartWidget's nameView and containerView from the
 * inflated card layout; it throws if either id is missing or has the wrong type. unbind nulls both
 * fields and can run only once, because calling it again throws IllegalStateException.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class RecipesCartWidget_ViewBinding implements Unbinder {
  private RecipesCartWidget target;

  public RecipesCartWidget_ViewBinding(RecipesCartWidget target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.widget_cart_ingredients_name, "field 'nameView'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.widget_cart_ingredients_container, "field 'containerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecipesCartWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.containerView = null;
  }
}
