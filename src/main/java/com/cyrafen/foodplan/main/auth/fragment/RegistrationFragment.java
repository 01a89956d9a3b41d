/*
 * Collects a name, an email, a password and a repeated password to create an account. Four
 * watchers each enable the register button only while all four fields hold text: each one checks
 * its own new text and reads the other three from their fields. A click checks that the two
 * passwords are equal, then that the email matches an email pattern, and only then calls the
 * presenter's register. A bad email gets the pink error tint until its next edit. When
 * registration succeeds, a dialog that cannot be cancelled shows the message, and
 * handleDialogClick holds the steps that record the login.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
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

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.util.EditTextTinter;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.cyrafen.foodplan.util.PasswordMaskTransformationMethod;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.AuthContract;
import unnamed.AuthPresenterImpl;
import unnamed.SubscriptionCache;

public class RegistrationFragment extends BaseDialogFragment implements View.OnClickListener, AuthContract.RegistrationView {

    @BindView(R.id.name_input)
    EditText mNameInput;

    @BindView(R.id.email_input)
    EditText mEmailInput;

    @BindColor(android.R.color.white)
    int whiteColor;

    @BindColor(R.color.colorGrey14)
    int grey14Color;

    @BindColor(R.color.warning_color)
    int warningColor;

    @BindColor(R.color.colorBlack)
    int blackColor;

    @BindView(R.id.pass_input)
    EditText mPassInput;

    @BindView(R.id.repeat_pass_input)
    EditText mRepeatPassInput;

    @BindView(R.id.restore_pass_label)
    TextView mRestorePassLabel;

    @BindView(R.id.reg_btn)
    Button mRegBtn;

    /**
     * Replaced with a new AuthPresenterImpl on every onResume.
     */
    private AuthContract.AuthPresenter presenter;
    /**
     * Created at the end of onCreateView, after the watchers are registered. Only the email
     * watcher and onClick restyle through it.
     */
    private EditTextTinter inputHighlighter;
    /**
     * False while the email field shows the error styling. The email watcher resets the styling on
     * the next edit.
     */
    private boolean emailColorReset;

    /**
     * Sets white text when enabled and grey14 when disabled, together with the enabled state.
     */
    private void setRegisterEnabled(boolean enabled) {
        if (enabled) {
            mRegBtn.setTextColor(whiteColor);
        } else {
            mRegBtn.setTextColor(grey14Color);
        }
        mRegBtn.setEnabled(enabled);
    }

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    private boolean isEmailValid() {
        if (getEmail().length() > 0) {
            return Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches();
        }
        return true;
    }

    private String getEmail() {
        return mEmailInput.getText().toString();
    }

    private String getName() {
        return mNameInput.getText().toString();
    }

    private String getPassword() {
        return mPassInput.getText().toString();
    }

    private String getRepeatPassword() {
        return mRepeatPassInput.getText().toString();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registration, container, false);
        ButterKnife.bind(this, v);

        mRestorePassLabel.setOnClickListener(this);
        mRegBtn.setOnClickListener(this);
        // Only the two password fields get the masking transformation.
        mPassInput.setTransformationMethod(new PasswordMaskTransformationMethod());
        mPassInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Here s is the new password text. Example: with name, email and repeat filled,
                // typing "1" into an empty password enables the button, while any empty field
                // keeps it disabled.
                if (s.length() > 0 &&
                        !TextUtils.isEmpty(getName()) &&
                        !TextUtils.isEmpty(getEmail()) &&
                        !TextUtils.isEmpty(getRepeatPassword())
                        ) {
                    setRegisterEnabled(true);
                } else {
                    setRegisterEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRepeatPassInput.setTransformationMethod(new PasswordMaskTransformationMethod());
        mRepeatPassInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same four-field rule, with s as the repeated password.
                if (s.length() > 0 &&
                        !TextUtils.isEmpty(getName()) &&
                        !TextUtils.isEmpty(getEmail()) &&
                        !TextUtils.isEmpty(getPassword())
                        ) {
                    setRegisterEnabled(true);
                } else {
                    setRegisterEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEmailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear the invalid-input highlight on the first edit after a failed check
                if (emailColorReset == false) {
                    emailColorReset = true;
                    inputHighlighter.tintBackground(mEmailInput, R.color.colorGrey11);
                    mEmailInput.setTextColor(blackColor);
                }

                // Applies the same four-field rule, with s as the email text.
                if (s.length() > 0 &&
                        !TextUtils.isEmpty(getName()) &&
                        !TextUtils.isEmpty(getPassword()) &&
                        !TextUtils.isEmpty(getRepeatPassword())
                        ) {
                    setRegisterEnabled(true);
                } else {
                    setRegisterEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Applies the same four-field rule, with s as the name text.
                if (s.length() > 0 &&
                        !TextUtils.isEmpty(getPassword()) &&
                        !TextUtils.isEmpty(getEmail()) &&
                        !TextUtils.isEmpty(getRepeatPassword())
                        ) {
                    setRegisterEnabled(true);
                } else {
                    setRegisterEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputHighlighter = new EditTextTinter(getActivity());
        inputHighlighter.tintBackground(mNameInput, R.color.colorGrey11);
        inputHighlighter.tintBackground(mPassInput, R.color.colorGrey11);
        inputHighlighter.tintBackground(mEmailInput, R.color.colorGrey11);
        inputHighlighter.tintBackground(mRepeatPassInput, R.color.colorGrey11);
        // All fields are empty after inflation, so the button starts disabled.
        setRegisterEnabled(false);
        return v;
    }

    @Override
    public void onClick(View v) {
        if (v == mRestorePassLabel) {
            FragmentNavigator.addFragment(RestorePasswordFragment.newInstance(), RestorePasswordFragment.class.getName());
        } else if (v == mRegBtn) {
            // Password equality is checked first. With passwords "abc" and "abd" the message is
            // shown, and the email is neither checked nor restyled.
            if (getPassword().equals(getRepeatPassword())) {
                // A tap needs all four fields filled, so the empty-email branch of isEmailValid
                // does not apply here.
                if (isEmailValid()) {
                    presenter.register(getName(), getEmail(), getPassword());
                } else {
                    // Arms the email watcher to undo this styling on the next edit.
                    emailColorReset = false;
                    inputHighlighter.tintBackground(mEmailInput, R.color.pinkText);
                    mEmailInput.setTextColor(warningColor);
                }
            } else {
                // Shows a fixed message and does not call the presenter.
                showMessage("Введённые пароли не совпадают");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is created on every resume, replacing any set through accept.
        presenter = new AuthPresenterImpl(this);
    }

    @Override
    public void showRegistrationSuccess(String message, String uid) {
        // setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
        // it closes through its positive button. That button's listener is built from this
        // fragment and the uid.
        new AlertDialog.Builder(getActivity()).setMessage(message).setCancelable(false)
                .setPositiveButton(getString(R.string.ok), RegistrationDialogListener.create(this, uid)).create().show();
    }

    /**
     * Reads the activity from the fragment argument at each step, so that fragment must still be
     * attached to a MainActivity when this runs.
     */
    static void handleDialogClick(RegistrationFragment fragment, String uid, DialogInterface dialog, int which) {
        // Same sequence as LoginFragment.showLoginSuccess: invalidate the cache, mark
        // the user logged in, store the uid, then show the menu.
        SubscriptionCache.getInstance().setReady(false);
        AppPrefs.setLogged(fragment.getActivity());
        AppPrefs.saveUserId(fragment.getActivity(), uid);
        ((MainActivity) fragment.getActivity()).showMenu();
    }

    @Override
    public void accept(AuthContract.AuthPresenter presenter) {
        // Stores the presenter after the requireNonNull check; the next onResume overwrites it.
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showError(String message) {
        // Forwards to showMessage, the same call used for the password mismatch.
        showMessage(message);
    }
}
