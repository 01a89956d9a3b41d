/*
 * Binds the seven views MenuIngredientsFragment uses: the dish image, the cook and marinade time
 * rows with their labels, the ingredients container and the scroll view. Each lookup fails at bind
 * time if an id is missing or has another view type. unbind nulls all seven, so the fragment keeps
 * no references to the destroyed layout.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class MenuIngredientsFragment_ViewBinding implements Unbinder {
  private MenuIngredientsFragment target;

  @UiThread
  public MenuIngredientsFragment_ViewBinding(MenuIngredientsFragment target, View source) {
    this.target = target;

    target.mDishImage = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'mDishImage'", ImageView.class);
    // The time rows are bound as RelativeLayout and their labels as TextView; changing either tag
    // in the layout makes this typed lookup fail.
    target.mDishCookTimeLayout = Utils.findRequiredViewAsType(source, R.id.dish_cook_time, "field 'mDishCookTimeLayout'", RelativeLayout.class);
    target.mCookTimeLabel = Utils.findRequiredViewAsType(source, R.id.cook_time_label, "field 'mCookTimeLabel'", TextView.class);
    target.mDishMarinadTimeLayout = Utils.findRequiredViewAsType(source, R.id.dish_marinad_time, "field 'mDishMarinadTimeLayout'", RelativeLayout.class);
    target.mMarinadTimeLabel = Utils.findRequiredViewAsType(source, R.id.marinad_time_label, "field 'mMarinadTimeLabel'", TextView.class);
    target.mIngredientsContainer = Utils.findRequiredViewAsType(source, R.id.ingredients_container, "field 'mIngredientsContainer'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_menu_ingredients_scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuIngredientsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw at the check above instead of clearing the
    // fields twice.
    this.target = null;

    target.mDishImage = null;
    target.mDishCookTimeLayout = null;
    target.mCookTimeLabel = null;
    target.mDishMarinadTimeLayout = null;
    target.mMarinadTimeLabel = null;
    target.mIngredientsContainer = null;
    target.scrollView = null;
  }
}
