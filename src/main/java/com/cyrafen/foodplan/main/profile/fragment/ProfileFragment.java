/*
 * Shows the signed-in user's profile (name, email, persons-count label and subscription widgets)
 * and handles the profile screen's actions. onCreate creates a ProfilePresenter for this view.
 * onCreateView binds the views, sets the action bar title and starts a fetch, and the presenter
 * later answers through showProfile or showError. Taps on the edit button and the persons-count
 * row go to the presenter. The feedback row opens an email composer. Logout resets locally stored
 * user state and then asks MainActivity to show the profile screen again. The host activity must
 * be a MainActivity, because it is cast to one in two places.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.main.profile.widget.ProfileSubscriptionItemWidget;
import com.cyrafen.foodplan.model.profile.UserProfile;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.MenuCart;
import unnamed.ProfileContract;
import unnamed.ProfilePresenter;
import unnamed.SubscriptionCache;
import unnamed.TitledView;
import unnamed.UserProfileHolder;

public class ProfileFragment extends BaseDialogFragment implements TitledView, ProfileContract.ProfileMainView {
    @BindView(R.id.edit_profile_fab)
    FloatingActionButton mEditProfileFAB;
    @BindView(R.id.feedback_layout)
    RelativeLayout mFeedbackLayout;
    @BindView(R.id.ingredients_for_value)
    TextView mIngredientsForLabel;
    @BindView(R.id.logout_label)
    TextView mLogoutLabel;
    @BindView(R.id.persons_count_content_layout)
    RelativeLayout mPersonsCountContentLayout;
    @BindView(R.id.profile_email_label)
    TextView mProfileEmail;
    @BindView(R.id.profile_name_label)
    TextView mProfileName;
    @BindView(R.id.subscriptions_container)
    LinearLayout mSubscriptionsContainer;
    /**
     * Created in onCreate; accept can replace it, and Preconditions rejects a null replacement.
     */
    private ProfileContract.Presenter presenter;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    private void loadProfile() {
        // The progress indicator shown here is hidden in showProfile and in showError, whichever
        // the presenter calls.
        showProgress();
        this.presenter.fetchProfile(AppPrefs.getUserId(getActivity()));
    }

    @Override
    public String getTitle() {
        return "Профиль";
    }

    @Override
    public void showProfile(UserProfile profile) {
        hideProgress();
        this.mProfileName.setText(profile.getName());
        this.mProfileEmail.setText(profile.getEmail());
        // The result can arrive after the fragment has left its activity, and the widgets need an
        // activity context. When that happens, only the name and email are filled in.
        if (getActivity() != null) {
            updatePersonsCount();
            // Only subscriptions with id "1093" get a widget. Widgets are appended without
            // clearing the container, so each call adds its own set.
            for (UserProfileSubscriptions sub : profile.getSubscriptions()) {
                if (sub.getId().equals("1093")) {
                    ProfileSubscriptionItemWidget subscriptionView = new ProfileSubscriptionItemWidget(getActivity());
                    subscriptionView.setSubscriptionName(sub.getName());
                    subscriptionView.setSubscriptionStatus(sub.getStatus());
                    subscriptionView.setSubscription(sub);
                    this.mSubscriptionsContainer.addView(subscriptionView);
                }
            }
        }
    }

    @Override
    public void accept(ProfileContract.Presenter presenter) {
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showError(String message) {
        hideProgress();
        showMessage(message);
    }

    /**
     * A stored count of exactly 1 picks the two-three persons label from UserProfileHolder, and
     * any other value picks the four-six label. For example, a stored count of 2 shows the
     * four-six label.
     */
    public void updatePersonsCount() {
        if (AppPrefs.getPersonsCount(getActivity()) == 1) {
            this.mIngredientsForLabel.setText(UserProfileHolder.getInstance().twoThreePersonsLabel);
        } else {
            this.mIngredientsForLabel.setText(UserProfileHolder.getInstance().fourSixPersonsLabel);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.presenter = new ProfilePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, root);
        ((MainActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.bottom_navigation_profile));
        // The fetch runs on every view creation, so the profile is reloaded each time the
        // fragment's view is rebuilt.
        loadProfile();
        return root;
    }

    @OnClick({2131624201})
    void onEditProfileFabClick() {
        this.presenter.openEditProfile();
    }

    @OnClick({2131624204})
    void onPersonsCountContentLayoutClick() {
        this.presenter.openChangePersons();
    }

    @OnClick({2131624209})
    void onSubscriptionLabelClick() {
    }

    @OnClick({2131624211})
    void onFeedbackLayoutClick() {
        // ACTION_SENDTO with a mailto Uri lets only email apps handle the intent.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto: feedback@service.example"));
        try {
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            // No mail app on the device: the tap does nothing
        }
    }

    @Override
    @OnClick({2131624213})
    public void onLogoutLabel() {
        // The steps clear login data, empty the MenuCart, reset the persons count to 1, overwrite
        // the stored user id and mark the SubscriptionCache not ready. MainActivity is asked to
        // switch screens only after all of this, so the next screen sees the reset state.
        hideProgress();
        AppPrefs.logout(getActivity());
        MenuCart.getInstance().clear();
        AppPrefs.setPersonsCount(getActivity(), 1);
        AppPrefs.saveUserId(getActivity(), "");
        SubscriptionCache.getInstance().setReady(false);
        ((MainActivity) getActivity()).showProfile();
    }
}
