/*
 * Passes long clicks on an ingredient row to IngredientItemView.handleLongClick. The row installs
 * it only for ingredients whose ids are -100 or below.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.view.View;

final class IngredientLongClickListener implements View.OnLongClickListener {
  private final IngredientItemView itemView;

  private IngredientLongClickListener(IngredientItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnLongClickListener create(IngredientItemView itemView) {
    return new IngredientLongClickListener(itemView);
  }

  @Override
  public boolean onLongClick(View view) {
    return IngredientItemView.handleLongClick(itemView, view);
  }
}
