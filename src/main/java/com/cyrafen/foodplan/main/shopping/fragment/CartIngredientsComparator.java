/*
 * Singleton Comparator that casts both arguments to List and hands them to
 * CartIngredientsFragment.compareIngredientLists, which decides the order. Arguments that are not
 * Lists throw ClassCastException.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import java.util.Comparator;
import java.util.List;

final class CartIngredientsComparator implements Comparator {
  private static final CartIngredientsComparator INSTANCE = new CartIngredientsComparator();

  private CartIngredientsComparator() {
  }

  public static Comparator getInstance() {
    return INSTANCE;
  }

  @Override
  public int compare(Object first, Object second) {
    return CartIngredientsFragment.compareIngredientLists((List) first, (List) second);
  }
}
