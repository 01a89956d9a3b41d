/*
 * Connects RegistrationFragment's six views and four colors to an inflated layout and releases the
 * views on unbind. Each view is looked up by id and checked against its expected widget type, and
 * each color is resolved through ContextCompat using the context of the source view. unbind may
 * run only once: the stored target is cleared first, so a repeated call is rejected.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class RegistrationFragment_ViewBinding implements Unbinder {

  private RegistrationFragment target;

  public RegistrationFragment_ViewBinding(RegistrationFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with the quoted field name in
    // the error.
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mPassInput = Utils.findRequiredViewAsType(source, R.id.pass_input, "field 'mPassInput'", EditText.class);
    target.mRepeatPassInput = Utils.findRequiredViewAsType(source, R.id.repeat_pass_input, "field 'mRepeatPassInput'", EditText.class);
    target.mRestorePassLabel = Utils.findRequiredViewAsType(source, R.id.restore_pass_label, "field 'mRestorePassLabel'", TextView.class);
    target.mRegBtn = Utils.findRequiredViewAsType(source, R.id.reg_btn, "field 'mRegBtn'", Button.class);

    // Colors come from the inflating view's context, so they follow that context's resources.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
    target.grey14Color = ContextCompat.getColor(context, R.color.colorGrey14);
    target.warningColor = ContextCompat.getColor(context, R.color.warning_color);
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
  }

  @Override
  public void unbind() {
    RegistrationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four color ints are not reset and keep their values.
    target.mNameInput = null;
    target.mEmailInput = null;
    target.mPassInput = null;
    target.mRepeatPassInput = null;
    target.mRestorePassLabel = null;
    target.mRegBtn = null;
  }
}
