/*
 * Runs an in-app card payment. newInstance puts the payment details into the arguments, onCreate
 * copies them into fields, and onCreateView loads a form with hidden fields into the WebView; an
 * inline script submits it to the payment page. Meanwhile a Timer asks the presenter every five
 * seconds to call payExternal for the same request id. The fragment implements the presenter's
 * payment callbacks, showError and onPaymentSuccess, and both of them stop polling; success also
 * sends an AppsFlyer purchase event and returns to the profile screen. onDestroy stops the timer
 * and cancels any pending presenter request.
 */
package com.cyrafen.foodplan.main.profile.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appsflyer.AppsFlyerLib;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.util.Preconditions;
import com.cyrafen.foodplan.util.PaymentConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ProfileContract;
import unnamed.ProfilePresenter;
import unnamed.SubscriptionCache;
import unnamed.UserProfileHolder;

public class YandexWebViewFragment extends BaseDialogFragment implements ProfileContract.PaymentProcessView{
    @BindView(R.id.yandex_web_view) WebView webView;
    private ProfileContract.Presenter presenter;

    private ProcessExternal processExternal;
    /**
     * Read from the arguments in onCreate. requestId goes into every status poll, while amount,
     * orderId, menuId and the profile email fill the form and the analytics event.
     */
    private String requestId;
    private String orderId;
    private String amount;
    private String menuId;
    /**
     * Set by startTimer and released only by stopTimer, which acts only when both fields are
     * non-null.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * The keys written here must match the ones onCreate reads back; the ProcessExternal object is
     * stored under "EXTRA_URL".
     */
    public static Fragment newInstance(ProcessExternal processExternal, String requestId, String orderId, String amount, String menuId) {
        Fragment fragment = new YandexWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_URL", processExternal);
        bundle.putString("EXTRA_REQUEST_ID", requestId);
        bundle.putString("EXTRA_ORDER_ID", orderId);
        bundle.putString("EXTRA_AMOUNT", amount);
        bundle.putString("EXTRA_MENU_ID", menuId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Creates a new Timer and task on each call. schedule(task, 5000, 5000) runs the first poll
     * five seconds after onCreateView and then one every five seconds, for example at 5 s, 10 s
     * and 15 s, until stopTimer runs.
     */
    private void startTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own background thread, not on the main thread.
                checkPaymentStatus();
            }
        };

        timer.schedule(timerTask, 5000, 5000);
    }

    private void checkPaymentStatus() {
        // Each poll repeats the same request: the same requestId, the instance id stored in
        // AppPrefs, and the same site address for both trailing URL arguments.
        presenter.payExternal(requestId, AppPrefs.getYandexInstanceId(getActivity()), "http://foodplan.ru", "http://foodplan.ru");
    }

    @Override
    public void accept(ProfileContract.Presenter presenter) {
        // Overwrites whatever presenter the field holds, including the one onCreate creates.
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showError(String error) {
        // Polling stops first, so the timer schedules no more polls; the message shown is fixed
        // and does not use the error argument.
        stopTimer();
        hideProgress();
        showMessage("Извините, произошла ошибка");
    }

    /**
     * Casts the host activity, so the fragment must be attached to a MainActivity.
     */
    public void openProfile() {
        ((MainActivity) getActivity()).showProfile();
    }

    void stopTimer() {
        // cancel stops the task, purge drops cancelled tasks from the queue, and Timer.cancel ends
        // the timer thread, so polling again needs the new Timer that startTimer creates.
        if ((timerTask != null) && (timer != null)) {
            timerTask.cancel();
            timer.purge();
            timer.cancel();
        }
    }

    @Override
    public void onPaymentSuccess() {
        // af_revenue gets the amount string exactly as it was passed to newInstance; the user id
        // and email come from the current profile in UserProfileHolder.
        Map<String, Object> eventValues = new HashMap<>();
        eventValues.put("af_revenue", amount);

        eventValues.put("af_customer_user_id", UserProfileHolder.getInstance().getProfile().getUserId());

        eventValues.put("af_param_3", "user_email="+ UserProfileHolder.getInstance().getProfile().getEmail());

        eventValues.put("af_param_2", "menu_id="+ menuId);

        eventValues.put("af_param_1", "platform=android");

        eventValues.put("af_currency", "RUB");

        AppsFlyerLib.getInstance().trackEvent(getActivity(), "af_purchase", eventValues);
        // Polling stops before the cache's ready flag is cleared with setReady(false) and the
        // profile screen is shown.
        stopTimer();
        SubscriptionCache.getInstance().setReady(false);
        ((MainActivity) getActivity()).showProfile();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ProfilePresenter(this);
        // Assumes getArguments() is non-null, which holds when the fragment was built through
        // newInstance.
        processExternal = (ProcessExternal) getArguments().getSerializable("EXTRA_URL");
        requestId = getArguments().getString("EXTRA_REQUEST_ID");
        orderId = getArguments().getString("EXTRA_ORDER_ID");
        amount = getArguments().getString("EXTRA_AMOUNT");
        menuId = getArguments().getString("EXTRA_MENU_ID");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yandex_web_view, container, false);
        ButterKnife.bind(this, view);
        // The spinner stays until the WebViewClient reports a finished page.
        showProgress();

        // JavaScript must be on, or the inline script cannot submit the form.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fires for each page that finishes: first the local form, then any page reached
                // after the submit.
                hideProgress();
                super.onPageFinished(view, url);
            }
        });

        // Self-submitting payment form
        String paymentBody = "<form action=\"https://money.yandex.ru/eshop.xml\" method=\"post\" id=\"cont\">\n" +
                "<input name=\"shopId\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input name=\"scid\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input name=\"sum\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input name=\"customerNumber\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input name=\"paymentType\" value=\"AC\" type=\"hidden\"/>\n" +
                "<input name=\"orderNumber\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input name=\"rebillingOn\" value=\"true\" type=\"hidden\"/>" +
                "<input name=\"cps_email\" value=\"%s\" type=\"hidden\"/>\n" +
                "<input type=\"submit\" value=\"Заплатить\" style=\"display: none;\"/>\n" +
                "</form>" +
                "<script>document.getElementById('cont').submit();</script>";

        // Fills the six %s slots in order: shop id, scid, sum, customerNumber, orderNumber and
        // cps_email, so the order id is used twice. Values from the arguments and the profile go
        // through htmlEncode; the PaymentConfig constants do not.
        String paymentForm = String.format(paymentBody,
                PaymentConfig.SHOP_ID,
                PaymentConfig.SCID,
                htmlEncode(amount),
                htmlEncode(orderId),
                htmlEncode(orderId),
                htmlEncode(UserProfileHolder.getInstance().getProfile().getEmail()));
        Log.v("TAG", paymentForm);

        // Loads the form from memory with PaymentConfig.shopUrl as its base URL and no history
        // URL. Polling starts right away instead of waiting for the page to finish.
        webView.loadDataWithBaseURL(PaymentConfig.shopUrl, paymentForm, "text/html", "UTF-8", null);
        startTimer();

        return view;
    }

    // Escapes a value inserted into the payment form markup
    private static String htmlEncode(String value) {
        // Null passes through, and String.format then writes the text "null" into the field. For
        // example, "a&b" becomes "a&amp;b".
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public void onDestroy() {
        // Stops polling and cancels the presenter's pending request before the superclass
        // teardown.
        stopTimer();
        presenter.cancelPendingRequest();
        super.onDestroy();
    }
}
