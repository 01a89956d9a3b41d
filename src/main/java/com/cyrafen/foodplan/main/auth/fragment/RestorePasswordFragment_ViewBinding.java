/*
 * Fills the fragment's three view fields from the inflated layout and its four colour fields from
 * the view's context, then clears the view fields on unbind. Each findRequiredViewAsType call
 * throws if the id is missing or has another view class, naming the field in the message.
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

public class RestorePasswordFragment_ViewBinding implements Unbinder {
  private RestorePasswordFragment target;

  public RestorePasswordFragment_ViewBinding(RestorePasswordFragment target, View source) {
    this.target = target;

    target.mEmailInput = Utils.findRequiredViewAsType(source, R.id.email_input, "field 'mEmailInput'", EditText.class);
    target.mRestorePassCancelLabel = Utils.findRequiredViewAsType(source, R.id.restore_pass_cancel_label, "field 'mRestorePassCancelLabel'", TextView.class);
    target.mRestoreBtn = Utils.findRequiredViewAsType(source, R.id.reg_btn, "field 'mRestoreBtn'", Button.class);
    // Colours are resolved once against the source view's context. unbind leaves these ints in
    // place because they hold no view reference.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, android.R.color.white);
    target.grey14Color = ContextCompat.getColor(context, R.color.colorGrey14);
    target.warningColor = ContextCompat.getColor(context, R.color.warning_color);
    target.blackColor = ContextCompat.getColor(context, R.color.colorBlack);
  }

  @Override
  public void unbind() {
    RestorePasswordFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmailInput = null;
    target.mRestorePassCancelLabel = null;
    target.mRestoreBtn = null;
  }
}
