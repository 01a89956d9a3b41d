/*
 * ButterKnife binding that finds shopping_recipes_container in the inflated view and stores it in
 * the fragment's containerView; it fails if the view is missing or is not a LinearLayout. unbind
 * clears that field and can run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class CartRecipesFragment_ViewBinding implements Unbinder {
  private CartRecipesFragment target;

  public CartRecipesFragment_ViewBinding(CartRecipesFragment target, View source) {
    this.target = target;

    target.containerView = Utils.findRequiredViewAsType(source, R.id.shopping_recipes_container, "field 'containerView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartRecipesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerView = null;
  }
}
