/*
 * Wires MenuRecipeFragment's nine view fields to views found by id in the inflated layout, and
 * clears them on unbind. The constructor does every lookup at once through
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type. The
 * quoted strings name the field in that error message. unbind nulls each field so the fragment
 * stops referencing the views, and it throws if called a second time.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class MenuRecipeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this to detect a
   * repeated call.
   */
  private MenuRecipeFragment target;

  public MenuRecipeFragment_ViewBinding(MenuRecipeFragment target, View source) {
    this.target = target;

    target.mRecipeImage = Utils.findRequiredViewAsType(source, R.id.recipe_image, "field 'mRecipeImage'", ImageView.class);
    target.mDishCookTimeLayout = Utils.findRequiredViewAsType(source, R.id.dish_cook_time, "field 'mDishCookTimeLayout'", RelativeLayout.class);
    target.mCookTimeLabel = Utils.findRequiredViewAsType(source, R.id.cook_time_label, "field 'mCookTimeLabel'", TextView.class);
    target.mDishMarinadTimeLayout = Utils.findRequiredViewAsType(source, R.id.dish_marinad_time, "field 'mDishMarinadTimeLayout'", RelativeLayout.class);
    target.mMarinadTimeLabel = Utils.findRequiredViewAsType(source, R.id.marinad_time_label, "field 'mMarinadTimeLabel'", TextView.class);
    target.mRecipeMainContainer = Utils.findRequiredViewAsType(source, R.id.dish_recipe_main_container, "field 'mRecipeMainContainer'", LinearLayout.class);
    target.mRecipeTipCardView = Utils.findRequiredViewAsType(source, R.id.recipe_tip_card_view, "field 'mRecipeTipCardView'", CardView.class);
    target.mDishTipLabel = Utils.findRequiredViewAsType(source, R.id.dish_tip_label, "field 'mDishTipLabel'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragment_menu_recipe_scrollview, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MenuRecipeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so a repeated call reaches the exception above and does not
    // null the fields again.
    this.target = null;

    target.mRecipeImage = null;
    target.mDishCookTimeLayout = null;
    target.mCookTimeLabel = null;
    target.mDishMarinadTimeLayout = null;
    target.mMarinadTimeLabel = null;
    target.mRecipeMainContainer = null;
    target.mRecipeTipCardView = null;
    target.mDishTipLabel = null;
    target.scrollView = null;
  }
}
