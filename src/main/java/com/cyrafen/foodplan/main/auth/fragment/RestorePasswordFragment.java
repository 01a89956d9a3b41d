/*
 * Shows an email form that asks the auth presenter to restore a password, and shows the
 * presenter's reply in a message dialog. Typing clears any warning tint and enables the button
 * only while the field holds text. Pressing the button validates the address before calling the
 * presenter. showMessage sets the shared restoreSuccess flag and showError clears it.
 * onMessageClosed reads that flag to decide whether to open the profile screen. The presenter is
 * replaced with a new one on each resume.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.util.EditTextTinter;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.AuthContract;
import unnamed.AuthPresenterImpl;

public class RestorePasswordFragment extends BaseDialogFragment implements View.OnClickListener, AuthContract.RestorePassView {

    /**
     * Set by showMessage and cleared by showError; only a true value makes closing the message
     * open the profile.
     */
    private boolean restoreSuccess = false;

    @BindView(R.id.email_input) EditText mEmailInput;
    @BindView(R.id.restore_pass_cancel_label) TextView mRestorePassCancelLabel;
    @BindView(R.id.reg_btn) Button mRestoreBtn;

    @BindColor(android.R.color.white) int whiteColor;
    @BindColor(R.color.colorGrey14) int grey14Color;
    @BindColor(R.color.warning_color) int warningColor;
    @BindColor(R.color.colorBlack) int blackColor;

    /**
     * Cleared after a failed validation so the next keystroke restores the neutral tint and text
     * colour once. It then stays true until the next failure.
     */
    private boolean emailEdited;
    private EditTextTinter fieldHighlighter;
    private AuthContract.AuthPresenter presenter;

    public static RestorePasswordFragment newInstance() {
        return new RestorePasswordFragment();
    }

    private String getEmail() {
        return mEmailInput.getText().toString();
    }

    /**
     * An empty field counts as valid: "" returns true without running the pattern. The TextWatcher
     * keeps the button disabled while the field is empty.
     */
    private boolean isEmailValid() {
        return (getEmail().length() <= 0 ?
                true : Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches());
    }

    @Override
    public void accept(AuthContract.AuthPresenter presenter) {
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showMessage(String message) {
        // The success flag is set before the dialog is shown, so it is already true whenever
        // onMessageClosed runs for this message.
        restoreSuccess = true;
        super.showMessage(message);
    }

    @Override
    public void onMessageClosed() {
        // Closing an error leaves the user on this form. The host activity must be a MainActivity,
        // or the cast throws ClassCastException.
        if (restoreSuccess) {
            ((MainActivity) getActivity()).showProfile();
        }
    }

    @Override
    public void showError(String message) {
        // Errors reuse the same message dialog as success, but with the flag cleared so closing it
        // does nothing.
        restoreSuccess = false;
        super.showMessage(message);
    }

    /**
     * The text colour tracks the enabled state: white when enabled, grey when disabled.
     */
    private void updateButtonState(boolean enabled) {
        if (enabled) {
            mRestoreBtn.setTextColor(whiteColor);
        } else {
            mRestoreBtn.setTextColor(grey14Color);
        }

        mRestoreBtn.setEnabled(enabled);
    }

    @Override public void onClick(View v) {
        // Cancel pops the activity's back stack instead of calling the presenter.
        if (v == mRestorePassCancelLabel) {
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (v == mRestoreBtn){
            if (isEmailValid()) {
                presenter.restorePassword(getEmail());
            } else {
                // Resetting this lets the TextWatcher undo the pink tint and warning colour on the
                // user's next edit.
                emailEdited = false;
                fieldHighlighter.tintBackground(mEmailInput, R.color.pinkText);
                mEmailInput.setTextColor(warningColor);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_restore_password, container, false);
        // Binding must run before any field below is touched, since it fills both the views and
        // the colour ints.
        ButterKnife.bind(this, view);

        mRestorePassCancelLabel.setOnClickListener(this);
        mRestoreBtn.setOnClickListener(this);

        fieldHighlighter = new EditTextTinter(getActivity());
        fieldHighlighter.tintBackground(mEmailInput, R.color.colorGrey11);

        mEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs once after each failed validation, returning the field to its grey
                // background and black text.
                if (!emailEdited) {
                    emailEdited = true;
                    fieldHighlighter.tintBackground(mEmailInput, R.color.colorGrey11);
                    mEmailInput.setTextColor(blackColor);
                }

                // Typing "a" enables the button; deleting back to an empty field disables it
                // again.
                if (s.length() > 0) {
                    updateButtonState(true);
                } else {
                    updateButtonState(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The button starts disabled, so it stays off until the first character is typed.
        updateButtonState(false);

        return view;
    }

    @Override public void onResume() {
        super.onResume();
        // A new presenter is created on every resume, replacing any set through accept.
        presenter = new AuthPresenterImpl(this);
    }

}
