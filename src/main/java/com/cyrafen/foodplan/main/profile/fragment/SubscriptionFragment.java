/*
 * Shows one meal-plan subscription with its three billing periods, an optional breakfast add-on, a
 * promo-code check and a pay button, and drives payment through a chain of presenter calls. The
 * fragment is the SubscriptionView for a ProfilePresenter it creates in onCreate; the presenter
 * answers through the show* callbacks, which fill the period widgets, the status label and the
 * hint steps. Paying starts in onPayBtnClick and passes through showInstanceId, showOrderId and
 * showRequestId, each storing what it receives and making the next presenter call, until
 * showExternalAuth opens a web view fragment with the collected ids. The breakfast add-on is
 * priced from a second subscription that onProfileReloaded finds in the shared profile holder.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.widget.SubsDescriptionStepWidget;
import com.cyrafen.foodplan.main.profile.widget.SubscriptionInfoWidget;
import com.cyrafen.foodplan.model.profile.Price;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.util.EditTextTinter;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.cyrafen.foodplan.util.PaymentConfig;
import com.cyrafen.foodplan.util.Preconditions;

import unnamed.AddOrderRequest;
import unnamed.CheckCouponRequest;
import unnamed.ProfileContract;
import unnamed.ProfilePresenter;
import unnamed.TitledView;
import unnamed.UserProfileHolder;

public class SubscriptionFragment extends BaseDialogFragment implements TitledView, ProfileContract.SubscriptionView {

    @BindView(R.id.subscription_background) ImageView mSubscriptionBg;
    @BindView(R.id.subscription_name) TextView mSubscriptionName;
    @BindView(R.id.status_description_label) TextView mStatusDescriptionLabel;
    @BindView(R.id.one_month_subs_layout) SubscriptionInfoWidget mOneMonthSubscriptionWidget;
    @BindView(R.id.three_month_subs_layout) SubscriptionInfoWidget mThreeMonthSubscriptionWidget;
    @BindView(R.id.twelve_month_subs_layout) SubscriptionInfoWidget mTwelveMonthSubscriptionWidget;
    @BindView(R.id.add_classic_breakfast_checkbox) CheckBox mAddClassicBreakfastCheckbox;
    @BindView(R.id.confirm_rules_checkbox) CheckBox confirmRulesCheckbox;
    @BindView(R.id.add_classic_breakfast_cost) TextView mAddClassicBreakfastCostLabel;
    @BindView(R.id.confirm_rules_label) TextView confirmRulesLabel;
    @BindView(R.id.promo_code_input) EditText mPromocodeInput;
    @BindView(R.id.promo_code_is_valid_icon) ImageView mPromocodeIsValidIcon;
    @BindView(R.id.pay_btn) Button mPayBtn;
    @BindView(R.id.subscription_info_layout) RelativeLayout mSubscriptionHintView;
    @BindView(R.id.subscription_info_step_1_layout) SubsDescriptionStepWidget hintStep1;
    @BindView(R.id.subscription_info_step_2_layout) SubsDescriptionStepWidget hintStep2;
    @BindView(R.id.subscription_info_step_3_layout) SubsDescriptionStepWidget hintStep3;
    @BindView(R.id.add_classic_breakfast_layout) RelativeLayout breakfastContainerView;

    @BindColor(R.color.colorPrimary) int statusColorActive;
    @BindColor(R.color.colorRed1) int colorStatusInactive;
    @BindColor(R.color.colorGrey1) int colorStatusNotPayed;

    @BindString(R.string.subs_description_step_1) String step1;
    @BindString(R.string.subs_description_step_2) String step2;
    @BindString(R.string.subs_description_step_3) String step3;

    /**
     * Subscription shown on this screen, read from the arguments in onCreate; its id picks the
     * background image and goes into the payment, coupon and web view requests.
     */
    UserProfileSubscriptions subscription;
    ProfileContract.Presenter presenter;
    /**
     * Ids gathered during the payment chain: requestId from showRequestId, orderId from
     * showOrderId and orderSignature from each buildPaymentRequest; showExternalAuth passes all of
     * them to the web view, so they must be set before that callback arrives.
     */
    private String requestId;
    private String orderId;
    private String orderSignature;

    /**
     * Profile subscription with id "1093", used for the breakfast add-on prices; it stays null
     * until onProfileReloaded finds it, and while it is null the add-on is neither priced in the
     * labels nor added to the order.
     */
    private UserProfileSubscriptions breakfastSubscription;

    /**
     * Passes the subscription through the argument bundle under the "SUBSCRIPTION" key, which
     * onCreate reads back with the same key.
     */
    public static SubscriptionFragment newInstance(UserProfileSubscriptions subscription) {
        SubscriptionFragment fragment = new SubscriptionFragment();
        Bundle args = new Bundle();
        args.putSerializable("SUBSCRIPTION", subscription);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the raw input text without trimming; checkPromoCode treats only a zero-length string
     * as empty, so a code of spaces is still sent.
     */
    final String getPromoCode() {
        return mPromocodeInput.getText().toString();
    }

    /**
     * Builds the order from the selected period and the stored settings: a persons count of 1 maps
     * to "2-3", 2 maps to "4-6", and any other count leaves persons unset. Months and amount come
     * from the first active widget among one, three and twelve months; if none is active both stay
     * unset.
     */
    private AddOrderRequest buildPaymentRequest() {
        AddOrderRequest request = new AddOrderRequest();
        request.setSubscriptionId(this.subscription.getId());
        if(AppPrefs.getPersonsCount(getActivity()) == 1) {
            request.setPersons("2-3");
        } else if(AppPrefs.getPersonsCount(getActivity()) == 2) {
            request.setPersons("4-6");
        }
        request.setQuantity("1");
        request.setUserId(AppPrefs.getUserId(getActivity()));
        // Breakfast counts only once its subscription is known; the profile may still be loading.
        boolean withBreakfast = mAddClassicBreakfastCheckbox.isChecked() && breakfastSubscription != null;

        if(mOneMonthSubscriptionWidget.isActive()) {
            request.setMonths("1");
            if(withBreakfast) {
                // The breakfast price for the same period is added to the widget cost as integers,
                // e.g. a cost of "1200" plus a price of 600 gives amount "1800"; a cost string
                // that is not an integer makes Integer.parseInt throw.
                request.setAmount(String.valueOf(Integer.parseInt(mOneMonthSubscriptionWidget.getCost())
                        + this.breakfastSubscription.getPrice().intValue()));
            } else {
                request.setAmount(mOneMonthSubscriptionWidget.getCost());
            }
        } else if (mThreeMonthSubscriptionWidget.isActive()) {
            request.setMonths("3");
            if(withBreakfast) {
                request.setAmount(String.valueOf(Integer.parseInt(mThreeMonthSubscriptionWidget.getCost())
                        + this.breakfastSubscription.getPrice3().intValue()));
            } else {
                request.setAmount(mThreeMonthSubscriptionWidget.getCost());
            }
        } else if (mTwelveMonthSubscriptionWidget.isActive()) {
            request.setMonths("12");
            if(withBreakfast) {
                request.setAmount(String.valueOf(Integer.parseInt(mTwelveMonthSubscriptionWidget.getCost())
                        + this.breakfastSubscription.getPrice12().intValue()));
            } else {
                request.setAmount(mTwelveMonthSubscriptionWidget.getCost());
            }
        }

        // The signature is read before the breakfast flag is set and is kept in orderSignature for
        // the web view.
        this.orderSignature = request.getSignature();
        if(withBreakfast) {
            request.setWithBreakfast(1);
        } else {
            request.setWithBreakfast(0);
        }
        return request;
    }

    @Override
    public String getTitle() {
        return "Подписка";
    }

    @Override
    public void showPrice(Price price) {
        // Fills all three widgets from one Price; per-month values use integer division, so a
        // price3 of "1000" shows 333 a month, and each price string must parse as an int.
        mOneMonthSubscriptionWidget.setSubsCostLabel(price.getPrice());
        mOneMonthSubscriptionWidget.setPricePerMonth(price.getPrice());
        mThreeMonthSubscriptionWidget.setSubsCostLabel(price.getPrice3());
        mThreeMonthSubscriptionWidget.setPricePerMonth(String.valueOf(Integer.parseInt(price.getPrice3()) / 3));
        mTwelveMonthSubscriptionWidget.setSubsCostLabel(price.getPrice12());
        mTwelveMonthSubscriptionWidget.setPricePerMonth(String.valueOf(Integer.parseInt(price.getPrice12()) / 12));
        hideProgress();

    }

    @Override
    public void showExternalAuth(ProcessExternal data) {
        hideProgress();
        // Opens the payment web view with every id the chain collected, tagged with the fragment's
        // class name.
        FragmentNavigator.addFragment(
                YandexWebViewFragment.newInstance(
                        data, this.requestId, this.orderId, this.orderSignature,
                        this.subscription.getId()),
                YandexWebViewFragment.class.getName());
    }

    @Override
    public void showStatus(String status, int colorCode) {
        mStatusDescriptionLabel.setText(status);
        // Code 1 selects the active color, 2 the inactive red, and any other value the not-paid
        // grey.
        mStatusDescriptionLabel.setTextColor(colorCode == 1 ? statusColorActive : colorCode == 2 ? colorStatusInactive : colorStatusNotPayed);
    }

    @Override
    public void showOneMonthPrice(String cost, String monthCount, String pricePerMonth) {
        mOneMonthSubscriptionWidget.setSubsCostLabel(cost);
        mOneMonthSubscriptionWidget.setMonthCountLabel(monthCount);
        mOneMonthSubscriptionWidget.setPricePerMonth(pricePerMonth);
        // The one-month option has no saving, so its economy label is cleared.
        mOneMonthSubscriptionWidget.setEconomyLabel("");
    }

    @Override
    public void accept(ProfileContract.Presenter presenter) {
        this.presenter = Preconditions.requireNonNull(presenter);

    }

    @Override
    public void showError(String error) {
        hideProgress();
        super.showMessage(error);

    }

    @Override
    public void showThreeMonthPrice(String cost, String monthCount, String pricePerMonth) {
        mThreeMonthSubscriptionWidget.setSubsCostLabel(cost);
        mThreeMonthSubscriptionWidget.setMonthCountLabel(monthCount);
        mThreeMonthSubscriptionWidget.setPricePerMonth(pricePerMonth);
        mThreeMonthSubscriptionWidget.setEconomyLabel("Экономия 33%");
        // Activating three months here means buildPaymentRequest finds an active period even if
        // the user never taps one.
        mThreeMonthSubscriptionWidget.activate();
    }

    @Override
    public void showInstanceId(String instanceId) {
        // Saving the id first lets later pay taps skip fetchInstanceId, because onPayBtnClick
        // checks the stored id; the order is then placed at once.
        AppPrefs.saveYandexInstanceId(getActivity(), instanceId);
        this.presenter.addOrder(buildPaymentRequest());
    }

    @Override
    public void showTwelveMonthPrice(String cost, String monthCount, String pricePerMonth) {
        mTwelveMonthSubscriptionWidget.setSubsCostLabel(cost);
        mTwelveMonthSubscriptionWidget.setMonthCountLabel(monthCount);
        mTwelveMonthSubscriptionWidget.setPricePerMonth(pricePerMonth);
        mTwelveMonthSubscriptionWidget.setEconomyLabel("Экономия 50%");
    }

    @Override
    public void disableSubscription() {
        // Shows the hint block and fills its three numbered steps; only step 3 has its background
        // reset.
        mSubscriptionHintView.setVisibility(View.VISIBLE);

        hintStep1.setStepNumber("1");
        hintStep1.setStepDescription(step1);

        hintStep2.setStepNumber("2");
        hintStep2.setStepDescription(step2);

        hintStep3.setStepNumber("3");
        hintStep3.setStepDescription(step3);
        hintStep3.resetBackground();
    }

    /**
     * buildPaymentRequest runs again here, which refreshes orderSignature before the call.
     */
    @Override
    public void showOrderId(String orderId) {
        // The stored order id is later handed to the web view; the signature sent here comes from
        // a freshly built request, so the period and breakfast choice at this moment decide it.
        this.orderId = orderId;
        this.presenter.submitRequest(PaymentConfig.SCID,
                AppPrefs.getYandexInstanceId(getActivity()),
                this.orderId,
                buildPaymentRequest().getSignature(),
                PaymentConfig.SHOP_ID);
    }

    @Override
    public void onProfileReloaded() {
        // Stops at the first subscription with id "1093"; if none matches, breakfastSubscription
        // keeps its previous value.
        for(UserProfileSubscriptions s : UserProfileHolder.getInstance().getProfile().getSubscriptions()) {
            if(s.getId().equals("1093")) {
                breakfastSubscription = s;
                return;
            }
        }
    }

    /**
     * The request id is used here and then handed to the web view in showExternalAuth.
     */
    @Override
    public void showRequestId(String requestId) {
        this.requestId = requestId;
        // The same address is passed for both of the last two arguments.
        this.presenter.requestExternalAuth(this.requestId,
                AppPrefs.getYandexInstanceId(getActivity()),
                "http://mealservice.example",
                "http://mealservice.example");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The subscription is read first because onCreateView, the menu and the payment code all
        // use it.
        this.subscription = (UserProfileSubscriptions) getArguments().getSerializable("SUBSCRIPTION");
        // The presenter is created here so it exists before onCreateView calls
        // processSubscriptionInfo.
        presenter = new ProfilePresenter(this);

        // With a loaded shared profile the breakfast subscription is looked up at once; otherwise
        // a profile reload for the stored user id is requested.
        if(UserProfileHolder.getInstance().getProfile() != null) {
            onProfileReloaded();
        } else {
            presenter.reloadProfile(AppPrefs.getUserId(getActivity()));
        }

        // the status is read, but the menu is shown for every subscription
        this.subscription.getStatus().equals("active");
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu before this fragment's menu is inflated, so only
        // its own items show.
        menu.clear();
        inflater.inflate(R.menu.menu_subscription, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subscription, container, false);
        // Binding comes first because every later line, and each show* callback, writes to the
        // bound fields.
        ButterKnife.bind(this, view);

        presenter.processSubscriptionInfo(subscription);
        // Picks the background image by subscription id; any other id keeps the image set in the
        // layout.
        switch (this.subscription.getId()) {
            case "4":
                mSubscriptionBg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.nizkouglevodnoe_menu));
                break;
            case "5":
                mSubscriptionBg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.klassicheskoe_menu));
                break;
            case "32":
                mSubscriptionBg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.vegetarianskoe_menu));
                break;
            case "1093":
                mSubscriptionBg.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.klassicheskie_zavtraki));
                break;
            default:
                break;
        }
        mSubscriptionName.setText(this.subscription.getName());

        new EditTextTinter(getActivity()).tintBackground(mPromocodeInput, android.R.color.transparent);
        mPromocodeIsValidIcon.setOnClickListener(SubscriptionTapListener.create(this));
        breakfastContainerView.setOnClickListener(SubscriptionClickListener.create(this));

        // Lets links inside the rules label respond to taps.
        confirmRulesLabel.setMovementMethod(LinkMovementMethod.getInstance());

        confirmRulesCheckbox.setOnCheckedChangeListener(SubscriptionCheckListener.create(this));

        return view;
    }

    /**
     * Sends a coupon check with the code, user id and subscription id; an empty code only shows a
     * toast and starts no progress.
     */
    void checkPromoCode(View v) {
        if(!TextUtils.isEmpty(getPromoCode())) {
            showProgress();
            CheckCouponRequest request = new CheckCouponRequest();
            request.setCoupon(getPromoCode());
            request.setUserId(AppPrefs.getUserId(getActivity()));
            request.setSubscriptionId(this.subscription.getId());
            presenter.checkCoupon(request);
        } else {
            Toast.makeText(getActivity(), "Введите промокод", Toast.LENGTH_SHORT).show();
        }
    }

    void toggleBreakfast(View v) {
        // Flips the breakfast checkbox, so whatever calls this toggles the add-on rather than
        // setting it.
        mAddClassicBreakfastCheckbox.setChecked(!mAddClassicBreakfastCheckbox.isChecked());
    }

    void onRulesCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The pay button is enabled only while the rules checkbox is checked.
        if(!isChecked) {
            mPayBtn.setEnabled(false);
        } else {
            mPayBtn.setEnabled(true);
        }
    }

    /**
     * Selecting a period deactivates the other two so at most one widget is active, and shows the
     * matching one-month breakfast price once the breakfast subscription is known.
     */
    @OnClick(R.id.one_month_subs_layout)
    void onOneMonthSubsLayoutClick() {
        mOneMonthSubscriptionWidget.activate();
        mThreeMonthSubscriptionWidget.deactivate();
        mTwelveMonthSubscriptionWidget.deactivate();
        if (this.breakfastSubscription != null) {
            mAddClassicBreakfastCostLabel.setText(String.format("%s ₽", this.breakfastSubscription.getPrice()));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        // The edit item opens ChangeSubscriptionFragment for the same subscription; every other
        // item goes to the superclass.
        if(R.id.menu_subscription_edit == item.getItemId()) {
            FragmentNavigator.addFragment(
                    ChangeSubscriptionFragment.newInstance(subscription),
                    ChangeSubscriptionFragment.class.getName());
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @OnClick(R.id.pay_btn)
    void onPayBtnClick() {
        // With a stored instance id the order is placed directly; otherwise the id is fetched
        // first and showInstanceId places the order after saving it.
        showProgress();
        if(AppPrefs.getYandexInstanceId(getActivity()) != null) {
            presenter.addOrder(buildPaymentRequest());
        } else {
            presenter.fetchInstanceId(PaymentConfig.SECRET_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same pattern as the one-month handler, selecting three months and showing the three-month
     * breakfast price.
     */
    @OnClick(R.id.three_month_subs_layout)
    void onThreeMonthSubsLayoutClick() {
        mOneMonthSubscriptionWidget.deactivate();
        mThreeMonthSubscriptionWidget.activate();
        mTwelveMonthSubscriptionWidget.deactivate();
        if (this.breakfastSubscription != null) {
            mAddClassicBreakfastCostLabel.setText(String.format("%s ₽", this.breakfastSubscription.getPrice3()));
        }
    }

    /**
     * Same pattern again for twelve months, with the twelve-month breakfast price.
     */
    @OnClick(R.id.twelve_month_subs_layout)
    void onTwelveMonthSubsLayoutClick() {
        mOneMonthSubscriptionWidget.deactivate();
        mThreeMonthSubscriptionWidget.deactivate();
        mTwelveMonthSubscriptionWidget.activate();
        if (this.breakfastSubscription != null) {
            mAddClassicBreakfastCostLabel.setText(String.format("%s ₽", this.breakfastSubscription.getPrice12()));
        }
    }
}
