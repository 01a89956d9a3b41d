/*
 * Click handler for a recipe row's delete icon. It removes the row's menu from the shared
 * MenuCart, then asks the hosting MainActivity to refresh the cart. The context must be a
 * MainActivity, or the cast throws ClassCastException.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.content.Context;
import android.view.View;

import com.cyrafen.foodplan.main.activity.MainActivity;

import unnamed.MenuCart;

final class RecipeDeleteListener implements View.OnClickListener {
  private final RecipeItemView itemView;
  private final Context context;

  private RecipeDeleteListener(RecipeItemView itemView, Context context) {
    this.itemView = itemView;
    this.context = context;
  }

  public static View.OnClickListener create(RecipeItemView itemView, Context context) {
    return new RecipeDeleteListener(itemView, context);
  }

  @Override
  public void onClick(View view) {
      MenuCart.getInstance().removeMenu(itemView.menu);
      ((MainActivity) context).refreshCart();
  }
}
