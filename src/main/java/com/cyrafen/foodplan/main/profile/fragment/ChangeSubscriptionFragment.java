/*
 * Screen for managing one profile subscription: switching it to another subscription the user
 * picks, and turning off its auto-renewal. The subscription comes in through the fragment
 * arguments and a ProfilePresenter is made in onCreate; clicks build requests and pass them to the
 * presenter, which answers through view methods such as showMenu, onSubscriptionChanged,
 * showChangeError, onCancelSuccess and showCancelError. Progress is shown before each request and
 * hidden in each success and error callback. The replacement is picked in
 * InactiveSubscriptionsFragment, opened with this fragment as its target, and
 * onSubscriptionSelected records the pick.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.DateFormatter;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.cyrafen.foodplan.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

import unnamed.CancelRecurrentRequest;
import unnamed.ChangeSubscriptionRequest;
import unnamed.MenuCart;
import unnamed.ProfileContract;
import unnamed.ProfilePresenter;
import unnamed.SubscriptionCache;
import unnamed.TitledView;
import unnamed.UserProfileHolder;

public class ChangeSubscriptionFragment extends BaseDialogFragment implements InactiveSubscriptionsFragment.SubscriptionSelectListener, TitledView, ProfileContract.CancelRecurrentView, ProfileContract.ChangeSubscriptionView {
    /**
     * The subscription being managed, read from the SUBSCRIPTION argument in onCreate; its id,
     * order id, basket id, status and recurrent flag drive the requests and the layout.
     */
    UserProfileSubscriptions subscription;
    ProfileContract.Presenter presenter;
    /**
     * Null until onSubscriptionSelected runs; while it is null the change button only shows a
     * toast.
     */
    private UserProfileSubscriptions selectedSubscription;

    @BindView(R.id.change_subscription_layout)
    RelativeLayout mChangeSubscriptionLayout;
    @BindView(R.id.change_subscription_btn)
    Button mChangeSubscriptionBtn;
    @BindView(R.id.cancel_recurrent_button)
    Button cancelRecurrentBtn;
    @BindView(R.id.subs_action_unavailable_label)
    TextView mSubsActionUnavailableLabel;
    @BindView(R.id.cancel_recurrent_label)
    TextView cancelRecurrentLabel;
    @BindView(R.id.current_subscription_layout)
    RelativeLayout mCurrentSubscriptionLayout;
    @BindView(R.id.change_subscription_warning_label)
    TextView mChangeSubscriptionWarningLabel;
    @BindView(R.id.subscription_type_label)
    TextView mSubscriptionTypeLabel;
    @BindView(R.id.fragment_change_subscription_new)
    TextView newNameView;



    /**
     * The subscription is stored as a Serializable argument, so it comes back with the fragment's
     * arguments when the fragment is recreated.
     */
    public static ChangeSubscriptionFragment newInstance(UserProfileSubscriptions subscription) {
        Bundle args = new Bundle();
        ChangeSubscriptionFragment fragment = new ChangeSubscriptionFragment();
        args.putSerializable("SUBSCRIPTION", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    // Positive-button handler of the cancel-recurrent dialog
    static void onCancelRecurrentConfirmed(ChangeSubscriptionFragment fragment, DialogInterface dialog, int which) {
        // Progress is shown before the request and hidden by onCancelSuccess or showCancelError.
        // The request names the user from AppPrefs, the order of the managed subscription and the
        // app delegate's client id.
        fragment.showProgress();
        CancelRecurrentRequest request = new CancelRecurrentRequest();
        request.setUserId(AppPrefs.getUserId(fragment.getActivity()));
        request.setOrderId(fragment.subscription.getOrderId());
        request.setClientId(FoodplanAppDelegate.getInstance().getClientId());
        fragment.presenter.cancelRecurrent(request);
    }

    @Override
    public String getTitle() {
        return "Изменить подписку";
    }

    @Override
    public void accept(ProfileContract.Presenter presenter) {
        // Lets a presenter be set from outside, replacing the one made in onCreate.
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void onSubscriptionSelected(UserProfileSubscriptions subscription) {
        // Shows the picked name and keeps the pick for the change request; a later pick overwrites
        // an earlier one.
        newNameView.setText(subscription.getName());
        this.selectedSubscription = subscription;
    }

    @Override
    public void showMenu(String name) {
        // The label suffix depends on the status string: "active" appends the paid-till value,
        // "expired" and both spellings of not payed get a fixed note, and any other status leaves
        // the label as it was.
        switch(subscription.getStatus()) {
            case "active":
                mSubscriptionTypeLabel.setText(name + " (до " + subscription.getPayedTill() + ")");
                break;
            case "expired":
                mSubscriptionTypeLabel.setText(String.format("%s (Истекла)", name));
                break;
            case "not_payed":
            case "not payed":
                mSubscriptionTypeLabel.setText(String.format("%s (Не оплачена)", name));

                break;
        }
    }

    @Override
    public void showChangeError(String errorMessage) {
        // Ends the progress started by onChangeSubscriptionBtnClick before the error is shown.
        hideProgress();
        showMessage(errorMessage);
    }

    @Override
    public void onSubscriptionChanged() {
        hideProgress();
        // Matching menus are collected first and removed in one call, not during the loop over
        // getMenus.
        List<MenuMain> selectedMenus = new ArrayList<>();
        for (MenuMain menuMain : MenuCart.getInstance().getMenus()) {
            // Drops cart menus tied to the replaced subscription. Own products have no
            // subscription id and stay.
            if (subscription.getId().equals(menuMain.getSubscriptionId())) {
                selectedMenus.add(menuMain);
            }
        }
        if (selectedMenus.size() > 0) {
            MenuCart.getInstance().removeMenus(selectedMenus);
        }

        // Marks the subscription cache as not ready after the change, then returns to the profile,
        // which requires the host to be a MainActivity.
        SubscriptionCache.getInstance().setReady(false);
        ((MainActivity) getActivity()).showProfile();
    }

    @Override
    public void showCancelError(String errorMessage) {
        hideProgress();
        // The toast gives a fixed text and showMessage then adds the presenter's error text.
        Toast.makeText(getActivity(), "Не удалось отключить автопродление", Toast.LENGTH_SHORT).show();
        showMessage(errorMessage);
    }

    @Override
    public void onCancelSuccess() {
        // The toast confirms the cancel before the host switches back to the profile screen.
        hideProgress();
        Toast.makeText(getActivity(), "Автопродление отключено", Toast.LENGTH_SHORT).show();
        ((MainActivity)getActivity()).showProfile();
    }

    @OnClick(R.id.cancel_recurrent_button)
    void onCancelRecurrentButtonClick() {
        showCancelRecurrentDialog();
    }

    private void showCancelRecurrentDialog() {
        // Confirming runs the positive-button listener from ChangeSubscriptionClickListener; the
        // negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.cancel_recurrent_alert)
                .setPositiveButton(R.string.ok, ChangeSubscriptionClickListener.create(this))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @OnClick(R.id.change_subscription_btn)
    void onChangeSubscriptionBtnClick() {
        // Without a picked subscription no request is sent and the user is asked to choose one.
        if (selectedSubscription != null) {
            showProgress();

            // The request pairs the current subscription's basket and order ids with the id of the
            // picked one.
            ChangeSubscriptionRequest request = new ChangeSubscriptionRequest();
            request.setUserId(AppPrefs.getUserId(getActivity()));
            request.setBasketId(subscription.getBasketId());
            request.setNewSubscriptionId(selectedSubscription.getId());
            request.setOrderId(subscription.getOrderId());

            presenter.changeSubscription(request);
        } else {
            Toast.makeText(getActivity(), "Выберите новую подписку", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.change_subscription_layout)
    void onChangeSubscriptionLayoutClick() {
        // The picker gets the current subscription's id and, as its target, this fragment, which
        // implements InactiveSubscriptionsFragment.SubscriptionSelectListener.
        Fragment fragment = InactiveSubscriptionsFragment.newInstance(subscription.getId());
        fragment.setTargetFragment(this, 0);
        FragmentNavigator.addFragment(fragment, InactiveSubscriptionsFragment.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must hold SUBSCRIPTION, so the fragment has to be made through newInstance.
        subscription = (UserProfileSubscriptions) getArguments().getSerializable("SUBSCRIPTION");
        presenter = new ProfilePresenter(this);

        // Needed for onCreateOptionsMenu to be called, where the menu is cleared so no menu items
        // show with this screen.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_subscription, container, false);
        ButterKnife.bind(this, view);

        // Called after ButterKnife.bind so any view callback it triggers, such as showMenu, writes
        // to bound views.
        presenter.openSubscriptionMenu(subscription.getName());

        // When the profile forbids changing the type, the date from which it is allowed is shown,
        // and the current-subscription block, the picker row, the warning and the change button
        // are hidden.
        if (!UserProfileHolder.getInstance().getProfile().getCanChangeType()) {
            mSubsActionUnavailableLabel.setVisibility(View.VISIBLE);
            mSubsActionUnavailableLabel.setText(String.format("Действие недоступно до %s",
                    new DateFormatter().formatDate(UserProfileHolder.getInstance().getProfile().getChangeTypeDate())));
            mCurrentSubscriptionLayout.setVisibility(View.GONE);
            mChangeSubscriptionLayout.setVisibility(View.GONE);
            mChangeSubscriptionWarningLabel.setVisibility(View.GONE);
            mChangeSubscriptionBtn.setVisibility(View.GONE);
        }

        // A recurrent value of 1 shows the auto-renewal cancel button and its label; any other
        // value hides both.
        if (subscription.getRecurrent() == 1) {
            cancelRecurrentBtn.setVisibility(View.VISIBLE);
            cancelRecurrentLabel.setVisibility(View.VISIBLE);
        } else {
            cancelRecurrentBtn.setVisibility(View.GONE);
            cancelRecurrentLabel.setVisibility(View.GONE);
        }

        return view;
    }

}
