/*
 * Forwards a TextView editor action to the static CartIngredientsFragment.handleEditorAction,
 * together with the fragment captured by create. The boolean it returns is that handler's answer
 * on whether the action was consumed.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

final class CartIngredientsEditorListener implements TextView.OnEditorActionListener {
  private final CartIngredientsFragment fragment;

  private CartIngredientsEditorListener(CartIngredientsFragment fragment) {
    this.fragment = fragment;
  }

  public static TextView.OnEditorActionListener create(CartIngredientsFragment fragment) {
    return new CartIngredientsEditorListener(fragment);
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return CartIngredientsFragment.handleEditorAction(fragment, view, actionId, event);
  }
}
