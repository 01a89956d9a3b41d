/*
 * ButterKnife binding for IngredientItemView. The constructor finds the three required child views
 * by id and fails at once if one is missing or has the wrong type. It then reads four colours from
 * the row's context through ContextCompat. unbind nulls only the view fields, so the int colour
 * fields keep their values. It can run only once, because a second call finds target null and
 * throws IllegalStateException.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class IngredientItemView_ViewBinding implements Unbinder {
  private IngredientItemView target;

  public IngredientItemView_ViewBinding(IngredientItemView target, View source) {
    this.target = target;

    target.checkBoxView = Utils.findRequiredViewAsType(source, R.id.item_cart_ingredient_check_box, "field 'checkBoxView'", CheckBox.class);
    target.amountView = Utils.findRequiredViewAsType(source, R.id.item_cart_ingredient_amount, "field 'amountView'", TextView.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.item_cart_ingredient_divider, "field 'dividerView'", FrameLayout.class);

    Context context = source.getContext();
    target.grey2Color = ContextCompat.getColor(context, R.color.colorGrey2);
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
    target.greyColor = ContextCompat.getColor(context, R.color.colorTintGrey1);
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
  }

  @Override
  public void unbind() {
    IngredientItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxView = null;
    target.amountView = null;
    target.dividerView = null;
  }
}
