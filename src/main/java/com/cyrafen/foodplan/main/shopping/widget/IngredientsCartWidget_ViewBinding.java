/*
 * ButterKnife binding that fills IngredientsCartWidget's nameView and containerView from the
 * inflated layout; it throws if either id is missing or has the wrong type. unbind clears both
 * fields and throws IllegalStateException if it is called a second time.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class IngredientsCartWidget_ViewBinding implements Unbinder {
  private IngredientsCartWidget target;

  public IngredientsCartWidget_ViewBinding(IngredientsCartWidget target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.widget_cart_ingredients_name, "field 'nameView'", TextView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.widget_cart_ingredients_container, "field 'containerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    IngredientsCartWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.containerView = null;
  }
}
