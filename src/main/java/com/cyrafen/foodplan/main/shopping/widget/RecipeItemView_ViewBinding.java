/*
 * ButterKnife binding that finds the five required child views of a recipe row by id and assigns
 * them to RecipeItemView's package-private fields; it throws when an id is missing or the view has
 * another type. unbind sets all five to null. A second unbind throws IllegalStateException,
 * because target is cleared first. Neither method touches the menu or expanded fields.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class RecipeItemView_ViewBinding implements Unbinder {
  private RecipeItemView target;

  public RecipeItemView_ViewBinding(RecipeItemView target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.item_cart_recipe_name, "field 'nameView'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.item_cart_recipe_detail, "field 'detailView'", TextView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.item_cart_recipe_delete, "field 'deleteView'", ImageView.class);
    target.containerView = Utils.findRequiredViewAsType(source, R.id.item_cart_recipe_container, "field 'containerView'", RelativeLayout.class);
    target.dividerView = Utils.findRequiredViewAsType(source, R.id.item_cart_recipe_divider, "field 'dividerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecipeItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.detailView = null;
    target.deleteView = null;
    target.containerView = null;
    target.dividerView = null;
  }
}
