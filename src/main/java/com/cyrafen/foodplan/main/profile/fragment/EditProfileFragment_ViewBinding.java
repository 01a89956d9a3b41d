/*
 * Wires an EditProfileFragment's four text inputs and its save button to views in an inflated
 * layout, and sends taps on that button to the fragment's onSaveDataBtnClick. The constructor
 * looks up each view by id and throws if a view is missing or has the wrong type. unbind reverses
 * the work by nulling the fragment's fields and detaching the click listener, and it can succeed
 * only once per binding.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
    private EditProfileFragment target;
    /**
     * Holds the save button separately from the fragment's field, so unbind can still detach its
     * listener after that field is nulled.
     */
    private View saveDataBtnView;

    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_profile_name, "field 'mEditName'", EditText.class);
        target.mEditEmail = Utils.findRequiredViewAsType(source, R.id.edit_profile_email, "field 'mEditEmail'", EditText.class);
        target.mNewPasswordInput = Utils.findRequiredViewAsType(source, R.id.new_password_input, "field 'mNewPasswordInput'", EditText.class);
        target.mRepeatNewPasswordInput = Utils.findRequiredViewAsType(source, R.id.repeat_new_password_input, "field 'mRepeatNewPasswordInput'", EditText.class);
        // One lookup serves both the typed field and the click handler, which is why the
        // description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.save_data_btn, "field 'mSaveDataBtn' and method 'onSaveDataBtnClick'");
        target.mSaveDataBtn = Utils.castView(view, R.id.save_data_btn, "field 'mSaveDataBtn'", Button.class);
        this.saveDataBtnView = view;
        // The debouncing listener suppresses rapid repeat taps, so a quick double tap triggers a
        // single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveDataBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mEditName = null;
        target.mEditEmail = null;
        target.mNewPasswordInput = null;
        target.mRepeatNewPasswordInput = null;
        target.mSaveDataBtn = null;
        this.saveDataBtnView.setOnClickListener(null);
        this.saveDataBtnView = null;
    }
}
