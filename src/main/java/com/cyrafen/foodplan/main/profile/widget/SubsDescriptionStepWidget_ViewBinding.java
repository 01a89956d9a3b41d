/*
 * Butter Knife binding: the constructor assigns the step_label and step_description TextViews to
 * mStepLabel and mStepDescription, and unbind sets both back to null.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class SubsDescriptionStepWidget_ViewBinding implements Unbinder {
  private SubsDescriptionStepWidget target;

  public SubsDescriptionStepWidget_ViewBinding(SubsDescriptionStepWidget target, View source) {
    this.target = target;

    target.mStepLabel = Utils.findRequiredViewAsType(source, R.id.step_label, "field 'mStepLabel'", TextView.class);
    target.mStepDescription = Utils.findRequiredViewAsType(source, R.id.step_description, "field 'mStepDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    SubsDescriptionStepWidget target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStepLabel = null;
    target.mStepDescription = null;
  }
}
