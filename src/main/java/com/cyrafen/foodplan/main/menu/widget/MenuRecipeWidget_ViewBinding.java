/*
 * Connects MenuRecipeWidget's five view fields to views found by id in a source view, and releases
 * them on unbind.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class MenuRecipeWidget_ViewBinding implements Unbinder {
  private MenuRecipeWidget target;

  /**
   * The target reference is kept only so unbind can later clear the same fields.
   */
  public MenuRecipeWidget_ViewBinding(MenuRecipeWidget target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source or the view has another type, so both
    // recipe layouts must provide all five ids with these view classes.
    target.mDishName = Utils.findRequiredViewAsType(source, R.id.dish_name, "field 'mDishName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.dish_image, "field 'imageView'", ImageView.class);
    target.videoLabelView = Utils.findRequiredViewAsType(source, R.id.video_label, "field 'videoLabelView'", TextView.class);
    target.mRecipeStepsContainer = Utils.findRequiredViewAsType(source, R.id.recipe_steps_container, "field 'mRecipeStepsContainer'", LinearLayout.class);
    target.videoContainerView = Utils.findRequiredViewAsType(source, R.id.dish_video_instruction_layout, "field 'videoContainerView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MenuRecipeWidget target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDishName = null;
    target.imageView = null;
    target.videoLabelView = null;
    target.mRecipeStepsContainer = null;
    target.videoContainerView = null;
  }
}
