/*
 * Connects RecipeStepWidget's number and description text views to views found by id, and clears
 * them on unbind.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class RecipeStepWidget_ViewBinding implements Unbinder {
  private RecipeStepWidget target;

  public RecipeStepWidget_ViewBinding(RecipeStepWidget target, View source) {
    this.target = target;

    // Throws if either id is missing from the source or the view found is not a TextView.
    target.mStepNumber = Utils.findRequiredViewAsType(source, R.id.step_label, "field 'mStepNumber'", TextView.class);
    target.mStepDescription = Utils.findRequiredViewAsType(source, R.id.step_description, "field 'mStepDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    RecipeStepWidget target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepNumber = null;
    target.mStepDescription = null;
  }
}
