/*
 * Lets a user sign in with an email-style name and a password. Two text watchers keep the login
 * button enabled only while both fields hold text. A click checks the name against an email
 * pattern and then hands the name and password to the presenter; if the check fails, it marks the
 * name field as invalid until the next edit. The presenter reports back through showLoginSuccess,
 * which records the login in AppPrefs and asks MainActivity to show its menu.
 */
package com.cyrafen.foodplan.main.auth.fragment;

import android.os.Bundle;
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

public class LoginFragment extends BaseDialogFragment implements View.OnClickListener, AuthContract.AuthView {

    @BindView(R.id.name_input)
    EditText mNameInput;

    @BindView(R.id.pass_input)
    EditText mPassInput;

    @BindView(R.id.restore_pass_label)
    TextView mRestorePassLabel;

    @BindView(R.id.login_btn)
    Button mLoginBtn;

    @BindColor(android.R.color.white)
    int whiteColor;

    @BindColor(R.color.colorGrey14)
    int grey14Color;

    @BindColor(R.color.warning_color)
    int warningColor;

    @BindColor(R.color.colorBlack)
    int blackColor;

    private AuthContract.AuthPresenter presenter;

    /**
     * Created in onCreateView and used for both the grey default tint and the pink error tint.
     */
    private EditTextTinter inputHighlighter;
    /**
     * False while the name field shows the error styling. The name watcher restores the normal
     * styling on the next edit and sets this back to true.
     */
    private boolean nameColorReset;

    /**
     * Keeps the text color and the enabled state in step: white when enabled, grey14 when
     * disabled.
     */
    private void setLoginEnabled(boolean enabled) {
        if (enabled) {
            mLoginBtn.setTextColor(whiteColor);
        } else {
            mLoginBtn.setTextColor(grey14Color);
        }
        mLoginBtn.setEnabled(enabled);
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    private String getPassword() {
        return mPassInput.getText().toString();
    }

    private String getName() {
        return mNameInput.getText().toString();
    }

    private boolean isNameValid() {
        if (getName().length() > 0) {
            return Patterns.EMAIL_ADDRESS.matcher(getName()).matches();
        }
        return true;
    }

    @Override
    public void showLoginSuccess(String message, String uid) {
        // Marks the cache as not ready before the new user id is stored and the menu is shown.
        SubscriptionCache.getInstance().setReady(false);
        AppPrefs.setLogged(getActivity());
        AppPrefs.saveUserId(getActivity(), uid);
        ((MainActivity) getActivity()).showMenu();
    }

    @Override
    public void accept(AuthContract.AuthPresenter presenter) {
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity against the bound views to choose the action.
        if (v == mRestorePassLabel) {
            FragmentNavigator.addFragment(RestorePasswordFragment.newInstance(), RestorePasswordFragment.class.getName());
        } else if (v == mLoginBtn) {
            // A tap reaches here only while the button is enabled, so both fields are non-empty
            // and the empty-name branch of isNameValid does not apply.
            if (isNameValid()) {
                presenter.login(getName(), getPassword());
            } else {
                // Arms the name watcher to undo this styling on the next edit.
                nameColorReset = false;
                inputHighlighter.tintBackground(mNameInput, R.color.pinkText);
                mNameInput.setTextColor(warningColor);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, v);

        mRestorePassLabel.setOnClickListener(this);
        mLoginBtn.setOnClickListener(this);
        inputHighlighter = new EditTextTinter(getActivity());
        // Both fields start with the grey tint that the error path later overrides.
        inputHighlighter.tintBackground(mNameInput, R.color.colorGrey11);
        inputHighlighter.tintBackground(mPassInput, R.color.colorGrey11);
        mPassInput.setTransformationMethod(new PasswordMaskTransformationMethod());
        mPassInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && !TextUtils.isEmpty(getName())) {
                    setLoginEnabled(true);
                } else {
                    setLoginEnabled(false);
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
                // Clear the invalid-input highlight on the first edit after a failed check
                if (nameColorReset == false) {
                    nameColorReset = true;
                    inputHighlighter.tintBackground(mNameInput, R.color.colorGrey11);
                    mNameInput.setTextColor(blackColor);
                }

                // Mirrors the password watcher's rule, with s as the name text.
                if (s.length() > 0 && !TextUtils.isEmpty(getPassword())) {
                    setLoginEnabled(true);
                } else {
                    setLoginEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both fields are empty at this point, so the button starts disabled.
        setLoginEnabled(false);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is created on every resume, replacing any set through accept.
        presenter = new AuthPresenterImpl(this);
    }
}
