/*
 * A single shared raw Comparator that casts both arguments to Ingredient and leaves the ordering
 * to MenuIngredientsFragment.compareIngredients.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import com.cyrafen.foodplan.model.menu.Ingredient;

import java.util.Comparator;

// Shared comparator that orders ingredients via MenuIngredientsFragment
final class IngredientComparator implements Comparator {
  private static final IngredientComparator INSTANCE = new IngredientComparator();

  private IngredientComparator() {
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object first, Object second) {
    // An element that is not an Ingredient throws ClassCastException here. The class holds no
    // state, so the one INSTANCE can serve every sort.
    return MenuIngredientsFragment.compareIngredients((Ingredient) first, (Ingredient) second);
  }
}
