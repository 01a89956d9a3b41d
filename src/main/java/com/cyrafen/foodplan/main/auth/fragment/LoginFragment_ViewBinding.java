/*
 * Connects LoginFragment's four views and four colors to an inflated layout and releases the views
 * on unbind. Views are looked up by id and checked against their expected widget type. Colors are
 * resolved through ContextCompat with the source view's context, so they follow that context's
 * resources.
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

public class LoginFragment_ViewBinding implements Unbinder {

  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent or the view has another type, and the error names
    // the field.
    target.mNameInput = Utils.findRequiredViewAsType(source, R.id.name_input, "field 'mNameInput'", EditText.class);
    target.mPassInput = Utils.findRequiredViewAsType(source, R.id.pass_input, "field 'mPassInput'", EditText.class);
    target.mRestorePassLabel = Utils.findRequiredViewAsType(source, R.id.restore_pass_label, "field 'mRestorePassLabel'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);

    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
    target.grey14Color = ContextCompat.getColor(context, R.color.colorGrey14);
    target.warningColor = ContextCompat.getColor(context, R.color.warning_color);
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Clearing target before the fields makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The color fields are ints and stay set after unbind.
    target.mNameInput = null;
    target.mPassInput = null;
    target.mRestorePassLabel = null;
    target.mLoginBtn = null;
  }
}
