/*
 * Screen for editing the user's profile: it shows the current name and email from the presenter,
 * tints the four text fields, and on save sends the name and new password once the two password
 * fields match. A ProfilePresenter is made in onCreate and answers through showName, showEmail,
 * onProfileUpdated and showUpdateError. Progress is shown before the update and hidden in both
 * result callbacks.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.util.EditTextTinter;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.ProfileContract;
import unnamed.ProfilePresenter;
import unnamed.TitledView;

public class EditProfileFragment extends BaseDialogFragment implements TitledView, ProfileContract.EditProfileDataView {

    private ProfileContract.Presenter presenter;

    @BindView(R.id.edit_profile_name)
    EditText mEditName;
    @BindView(R.id.edit_profile_email)
    EditText mEditEmail;
    @BindView(R.id.new_password_input)
    EditText mNewPasswordInput;
    @BindView(R.id.repeat_new_password_input)
    EditText mRepeatNewPasswordInput;
    @BindView(R.id.save_data_btn)
    Button mSaveDataBtn;

    public static EditProfileFragment newInstance() {
        return new EditProfileFragment();
    }

    @Override
    public String getTitle() {
        return "Изменить данные";
    }

    @Override
    public void accept(ProfileContract.Presenter presenter) {
        // Lets a presenter be set from outside, replacing the one made in onCreate.
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showName(String name) {
        mEditName.setText(name);
    }

    @Override
    public void showEmail(String email) {
        mEditEmail.setText(email);
    }

    @Override
    public void showUpdateError(String errorMessage) {
        // Ends the progress started in onSaveDataBtnClick before the error is shown.
        hideProgress();
        showMessage(errorMessage);
    }

    @Override
    public void onProfileUpdated() {
        // Ends the progress and returns to the profile, which requires the host to be a
        // MainActivity.
        hideProgress();
        ((MainActivity)getActivity()).showProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProfilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        ButterKnife.bind(this, view);

        // Called after ButterKnife.bind so that showName and showEmail, if the presenter calls
        // them now, fill bound fields.
        presenter.showProfileInfo();

        // All four inputs get the same colorGrey11 background tint.
        EditTextTinter editTextTinter = new EditTextTinter(getActivity());
        editTextTinter.tintBackground(mEditName, R.color.colorGrey11);
        editTextTinter.tintBackground(mEditEmail, R.color.colorGrey11);
        editTextTinter.tintBackground(mNewPasswordInput, R.color.colorGrey11);
        editTextTinter.tintBackground(mRepeatNewPasswordInput, R.color.colorGrey11);

        return view;
    }

    @OnClick(R.id.save_data_btn)
    void onSaveDataBtnClick() {
        // Exact string comparison: two empty fields count as a match, and the update is then sent
        // with an empty new password. The call carries the user id, name and new password; the
        // email field is not part of it.
        if (getNewPassword().equals(getRepeatPassword())) {
            showProgress();
            presenter.updateProfile(AppPrefs.getUserId(getActivity()), getNameText(), getNewPassword());
        } else {
            // On a mismatch nothing is sent and the error shows on the repeat field.
            mRepeatNewPasswordInput.setError("Введенные пароли должны совпадать");
        }
    }

    private String getNameText() {
        return mEditName.getText().toString();
    }

    private String getNewPassword() {
        return mNewPasswordInput.getText().toString();
    }

    private String getRepeatPassword() {
        return mRepeatNewPasswordInput.getText().toString();
    }
}
