/*
 * Routes touch events to the static CartIngredientsFragment.handleTouch, together with the
 * fragment given to create. The boolean it returns tells Android whether the touch was consumed.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.view.MotionEvent;
import android.view.View;

final class CartIngredientsTouchListener implements View.OnTouchListener {
  private final CartIngredientsFragment fragment;

  private CartIngredientsTouchListener(CartIngredientsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnTouchListener create(CartIngredientsFragment fragment) {
    return new CartIngredientsTouchListener(fragment);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return CartIngredientsFragment.handleTouch(fragment, view, event);
  }
}
