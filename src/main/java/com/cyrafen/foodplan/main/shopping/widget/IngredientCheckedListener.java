/*
 * Forwards check-box changes to IngredientItemView.handleCheckedChange with the row it was created
 * for. That handler restyles the box and persists the checked flag.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.widget.CompoundButton;

final class IngredientCheckedListener implements CompoundButton.OnCheckedChangeListener {
  private final IngredientItemView itemView;

  private IngredientCheckedListener(IngredientItemView itemView) {
    this.itemView = itemView;
  }

  public static CompoundButton.OnCheckedChangeListener create(IngredientItemView itemView) {
    return new IngredientCheckedListener(itemView);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    IngredientItemView.handleCheckedChange(itemView, buttonView, isChecked);
  }
}
