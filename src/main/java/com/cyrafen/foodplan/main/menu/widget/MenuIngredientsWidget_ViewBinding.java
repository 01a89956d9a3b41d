/*
 * Connects MenuIngredientsWidget's name, ingredient container and include views to views found by
 * id in a source view, and clears them on unbind.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class MenuIngredientsWidget_ViewBinding implements Unbinder {
  private MenuIngredientsWidget target;

  public MenuIngredientsWidget_ViewBinding(MenuIngredientsWidget target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source or the view is not of the requested
    // class, so both layout variants need all three ids with these view types.
    target.mDishName = Utils.findRequiredViewAsType(source, R.id.dish_name, "field 'mDishName'", TextView.class);
    target.mDishIngredientsContainer = Utils.findRequiredViewAsType(source, R.id.dish_ingredients_container, "field 'mDishIngredientsContainer'", LinearLayout.class);
    target.includeView = Utils.findRequiredViewAsType(source, R.id.dish_include, "field 'includeView'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuIngredientsWidget target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDishName = null;
    target.mDishIngredientsContainer = null;
    target.includeView = null;
  }
}
