/*
 * Connects IngredientRowWidget's three view fields to views found by id in a source view, and
 * clears them again on unbind.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class IngredientRowWidget_ViewBinding implements Unbinder {
  private IngredientRowWidget target;

  public IngredientRowWidget_ViewBinding(IngredientRowWidget target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source, and the typed lookups also throw if
    // the view found is not of the given class.
    target.mName = Utils.findRequiredViewAsType(source, R.id.ingredient_name, "field 'mName'", TextView.class);
    target.mQuantity = Utils.findRequiredViewAsType(source, R.id.ingredient_quantity, "field 'mQuantity'", TextView.class);
    target.mIngredientDivider = Utils.findRequiredView(source, R.id.ingredient_divider, "field 'mIngredientDivider'");
  }

  @Override
  public void unbind() {
    IngredientRowWidget target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mQuantity = null;
    target.mIngredientDivider = null;
  }
}
