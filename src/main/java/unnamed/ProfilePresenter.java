/*
 * One presenter for several profile screens. The constructor binds to whichever view contracts the
 * given object implements and hands itself back through accept; unbound view fields stay null, so
 * each method may only be called from a view that implements the contract it reports to. Every
 * network method follows one pattern: check connectivity or show the connection-lost message,
 * otherwise subscribe to an ApiRepository observable, cast the onNext value, route the result to
 * one view and show the throwable's message on error. fetchProfile and reloadProfile store the
 * profile in UserProfileHolder, which showProfileInfo reads back, and payExternal keeps its
 * observable in pendingRequest for cancelPendingRequest.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.main.profile.fragment.ChangePersonsFragment;
import com.cyrafen.foodplan.main.profile.fragment.EditProfileFragment;
import com.cyrafen.foodplan.model.profile.InstanceId;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.model.profile.RequestExternal;
import com.cyrafen.foodplan.model.profile.UserProfile;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;
import com.cyrafen.foodplan.model.profile.profile_request_result.AddOrderResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.CheckCouponResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UpdateProfileResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UserProfileResult;
import com.cyrafen.foodplan.util.FragmentNavigator;
import com.cyrafen.foodplan.util.NetworkStatus;
import com.cyrafen.foodplan.util.Preconditions;

public class ProfilePresenter implements ProfileContract.Presenter {
  /**
   * ERROR and OK are compared against the result field of profile, order and coupon responses.
   */
  private static final String RESULT_ERROR = "ERROR";
  private static final String RESULT_OK = "OK";
  /**
   * Status value for a successful payment request, instance id lookup or external payment.
   */
  private static final String RESULT_SUCCESS = "success";
  /**
   * Status value for a refused external payment; its error text is passed on to the payment view.
   */
  private static final String RESULT_REFUSED = "refused";
  /**
   * Status meaning the payment needs an external authorisation step before it can continue.
   */
  private static final String EXT_AUTH_REQUIER = "ext_auth_required";
  /**
   * Compared exactly against the server's error text; in fetchProfile it triggers logout rather
   * than an error display.
   */
  private static final String DEVICE_ID_MISMATCH = "DeviceId не совпадает";
  /**
   * Subscription status values matched in processSubscriptionInfo; both spellings of the not-paid
   * status are handled alike.
   */
  private static final String STATUS_ACTIVE = "active";
  private static final String STATUS_EXPIRED = "expired";
  private static final String STATUS_NOT_PAYED = "not_payed";
  private static final String STATUS_NOT_PAYED_ALTERNATIVE = "not payed";
  /**
   * Prefixes for the status line; the active and expired ones get the payedTill value appended.
   */
  private static final String PAYMENT_ACTIVE_STATUS = "Активна до ";
  private static final String PAYMENT_EXPIRED_STATUS = "Истекла ";
  private static final String PAYMENT_NOT_PAYED_STATUS = "Не оплачена";
  /**
   * Period labels passed with the one-, three- and twelve-month prices.
   */
  private static final String ONE_MOUNTH_LABEL = "1 месяц";
  private static final String THREE_MOUNTHS_LABEL = "3 месяца";
  private static final String TWELVE_MOUNTHS_LABEL = "12 месяцев";
  private static final String MSG_CONNECTION_LOST_ERROR = "Потеряна связь с сервером";

  private ProfileContract.ProfileMainView profileMainView;
  private ProfileContract.EditProfileDataView editProfileView;
  private ProfileContract.ChangeSubscriptionView changeSubscriptionView;
  private ProfileContract.CancelRecurrentView cancelRecurrentView;
  private ProfileContract.SubscriptionView subscriptionView;
  private ProfileContract.PaymentProcessView paymentProcessView;

  /**
   * Observable from the last payExternal call; null until then and replaced by each new call.
   */
  private Observable<ProcessExternal> pendingRequest;

  /**
   * Takes a raw ValueCallback so that one object implementing several view contracts can be bound
   * to all of them at once.
   */
  public ProfilePresenter(ValueCallback view) {
    // One view may implement several contracts; bind to each one it implements
    if (view instanceof ProfileContract.ProfileMainView) {
      profileMainView = Preconditions.requireNonNull(
              (ProfileContract.ProfileMainView) view,
              "ProfileMainView cannot be null!");
      // Hands this presenter to the view; a view implementing several contracts receives accept
      // once per contract.
      profileMainView.accept(this);
    }

    if (view instanceof ProfileContract.EditProfileDataView) {
      editProfileView = Preconditions.requireNonNull(
              (ProfileContract.EditProfileDataView) view,
              "EditProfileDataFragmentView cannot be null!");
      editProfileView.accept(this);
    }

    if (view instanceof ProfileContract.ChangeSubscriptionView) {
      changeSubscriptionView = Preconditions.requireNonNull(
              (ProfileContract.ChangeSubscriptionView) view,
              "ChangeSubscriptionView cannot be null!");
      changeSubscriptionView.accept(this);
    }

    if (view instanceof ProfileContract.CancelRecurrentView) {
      cancelRecurrentView = Preconditions.requireNonNull(
              (ProfileContract.CancelRecurrentView) view,
              "CancelRecurrentView cannot be null!");
      cancelRecurrentView.accept(this);
    }

    if (view instanceof ProfileContract.SubscriptionView) {
      subscriptionView = Preconditions.requireNonNull(
              (ProfileContract.SubscriptionView) view,
              "SubscriptionView cannot be null!");
      subscriptionView.accept(this);
    }

    if (view instanceof ProfileContract.PaymentProcessView) {
      paymentProcessView = Preconditions.requireNonNull(
              (ProfileContract.PaymentProcessView) view,
              "View cannot be null!");
      paymentProcessView.accept(this);
    }
  }

  /**
   * Nothing to do here; the ApiRepository instance this presenter uses is installed elsewhere, for
   * example by MenuPresenter.run.
   */
  @Override
  public void run() {
  }

  @Override
  public void processSubscriptionInfo(UserProfileSubscriptions userSubscription) {
    // Picks the status text and colour code: not paid gives code 3 and disables the subscription,
    // active gives code 1, expired gives code 2 and disables it. An unknown status shows no status
    // line, but the prices below are still shown.
    switch (userSubscription.getStatus()) {
      case STATUS_NOT_PAYED:
      case STATUS_NOT_PAYED_ALTERNATIVE: {
        subscriptionView.showStatus(PAYMENT_NOT_PAYED_STATUS, 3);
        subscriptionView.disableSubscription();
        break;
      }
      case STATUS_ACTIVE: {
        // The status text is the prefix followed by whatever getPayedTill returns, with no
        // formatting.
        String status = PAYMENT_ACTIVE_STATUS + userSubscription.getPayedTill();
        subscriptionView.showStatus(status, 1);
        break;
      }
      case STATUS_EXPIRED: {
        String status = PAYMENT_EXPIRED_STATUS + userSubscription.getPayedTill();
        subscriptionView.showStatus(status, 2);
        subscriptionView.disableSubscription();
        break;
      }
      default: {
        break;
      }
    }

    // For one month the total and the per-month amount are the same number.
    Integer oneMonthPrice = userSubscription.getPrice();
    subscriptionView.showOneMonthPrice(
            String.valueOf(oneMonthPrice),
            ONE_MOUNTH_LABEL,
            String.valueOf(oneMonthPrice));

    // The per-month amount uses integer division and drops the remainder: 3000 gives 1000, 2999
    // gives 999.
    Integer threeMonthPrice = userSubscription.getPrice3();
    subscriptionView.showThreeMonthPrice(
            String.valueOf(threeMonthPrice),
            THREE_MOUNTHS_LABEL,
            String.valueOf(threeMonthPrice / 3));

    // Same truncating division over twelve months: 10000 gives 833 per month.
    Integer twelveMonthPrice = userSubscription.getPrice12();
    subscriptionView.showTwelveMonthPrice(
            String.valueOf(twelveMonthPrice),
            TWELVE_MOUNTHS_LABEL,
            String.valueOf(twelveMonthPrice / 12));
  }

  /**
   * Loads the profile for the main profile screen; a device id mismatch calls onLogoutLabel
   * instead of showing the error.
   */
  @Override
  public void fetchProfile(String userId) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
              .getUserProfile(userId)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(UserProfileResult result) {
                  // An ERROR result with a null message, or a result that is neither ERROR nor OK,
                  // shows nothing.
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      if (result.getError().equals(DEVICE_ID_MISMATCH)) {
                        profileMainView.onLogoutLabel();
                      } else {
                        profileMainView.showError(result.getError());
                      }
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    if (result.getResult() != null) {
                      UserProfile userProfile = result.getUserProfile();
                      if (userProfile != null) {
                        // The profile is stored before it is shown, so showProfileInfo can later
                        // read the same object without a request.
                        UserProfileHolder.getInstance().setProfile(userProfile);
                        profileMainView.showProfile(userProfile);
                      }
                    }
                  }
                }

                @Override
                public void onError(Throwable e) {
                  profileMainView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((UserProfileResult) o);
                }
              });
    } else {
      profileMainView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Sends the new name and email; only the OK or ERROR outcome is reported, and UserProfileHolder
   * is not updated here.
   */
  @Override
  public void updateProfile(String userId, String name, String email) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
              .profileUpdate(userId, name, email)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(UpdateProfileResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      editProfileView.showUpdateError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    editProfileView.onProfileUpdated();
                  }
                }

                @Override
                public void onError(Throwable e) {
                  // Transport or parsing failures appear on the edit screen as the throwable's
                  // message.
                  editProfileView.showUpdateError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((UpdateProfileResult) o);
                }
              });
    } else {
      editProfileView.showUpdateError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Continues a payment: when the returned status asks for external authorisation, the whole
   * result goes to the view so it can carry out that step; any other status is reported as an
   * error.
   */
  @Override
  public void requestExternalAuth(String requestId,
                                  String instanceId,
                                  String extAuthSuccessUri,
                                  String extAuthFailUri) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
              .processExternalPayment(requestId, instanceId, extAuthSuccessUri, extAuthFailUri)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(ProcessExternal authResult) {
                  if (authResult.getStatus().equals(EXT_AUTH_REQUIER)) {
                    subscriptionView.showExternalAuth(authResult);
                  } else {
                    subscriptionView.showError(authResult.getError());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((ProcessExternal) o);
                }
              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Starts an external payment request; on success the view receives the request id, otherwise the
   * server's error text.
   */
  @Override
  public void submitRequest(String patternId,
                            String instanceId,
                            String orderId,
                            String sum,
                            String shopId) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
              .requestExternalPayment(patternId, instanceId, orderId, sum, shopId)
              .subscribe(new Observer() {

                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(RequestExternal extResult) {
                  if (extResult.getStatus().equals(RESULT_SUCCESS)) {
                    subscriptionView.showRequestId(extResult.getRequestId());
                  } else {
                    subscriptionView.showError(extResult.getError());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((RequestExternal) o);
                }
              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Cancels recurring payment; the response has the same OK or ERROR shape as a profile update and
   * goes only to the cancel screen.
   */
  @Override
  public void cancelRecurrent(CancelRecurrentRequest request) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance().cancelRecurrent(request)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(UpdateProfileResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      cancelRecurrentView.showCancelError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    cancelRecurrentView.onCancelSuccess();
                  }
                }

                @Override
                public void onError(Throwable e) {
                  cancelRecurrentView.showCancelError(e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                  handleResult((UpdateProfileResult) o);
                }

              });
    } else {
      cancelRecurrentView.showCancelError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Changes the subscription type; outcomes go only to the change-subscription screen.
   */
  @Override
  public void changeSubscription(ChangeSubscriptionRequest request) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance().changeSubscriptionType(request)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(UpdateProfileResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      changeSubscriptionView.showChangeError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    changeSubscriptionView.onSubscriptionChanged();
                  }
                }

                @Override
                public void onError(Throwable e) {
                  changeSubscriptionView.showChangeError(e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                  handleResult((UpdateProfileResult) o);
                }

              });
    } else {
      changeSubscriptionView.showChangeError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Validates a coupon; an OK result passes the returned Price to the subscription screen.
   */
  @Override
  public void checkCoupon(CheckCouponRequest request) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance().checkCoupon(request)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(CheckCouponResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      subscriptionView.showError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    if (result.getResult() != null) {
                      subscriptionView.showPrice(result.getPrice());
                    }
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                  handleResult((CheckCouponResult) o);
                }

              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Creates an order; an OK result passes the new order id to the subscription screen.
   */
  @Override
  public void addOrder(AddOrderRequest request) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance().addOrder(request)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(AddOrderResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      subscriptionView.showError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    if (result.getResult() != null) {
                      subscriptionView.showOrderId(result.getOrderId());
                    }
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((AddOrderResult) o);
                }

              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Navigation only: adds the edit screen fragment tagged with its class name, with no network
   * call.
   */
  @Override
  public void openEditProfile() {
    FragmentNavigator.addFragment(
            EditProfileFragment.newInstance(),
            EditProfileFragment.class.getName());
  }

  /**
   * Same request as fetchProfile, but the results go to the subscription screen, and a device id
   * mismatch is shown as an ordinary error rather than logging out.
   */
  @Override
  public void reloadProfile(String userId) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
              .getUserProfile(userId)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(UserProfileResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      subscriptionView.showError(result.getError());
                    }

                  } else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    if (result.getResult() != null) {
                      UserProfile userProfile = result.getUserProfile();
                      if (userProfile != null) {
                        // The refreshed profile replaces the stored one before the view is told to
                        // re-read it.
                        UserProfileHolder.getInstance().setProfile(userProfile);
                        subscriptionView.onProfileReloaded();
                      }
                    }
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(Object o) {
                  handleResult((UserProfileResult) o);
                }
              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Pays through the four-argument processExternalPayment and keeps the observable in
   * pendingRequest before subscribing.
   */
  @Override
  public void payExternal(String deviceId,
                          String tokenizationId,
                          String orderId,
                          String couponCode) {
    if (NetworkStatus.isNetworkAvailable()) {
      pendingRequest = ApiRepository.getInstance().processExternalPayment(deviceId, tokenizationId, orderId, couponCode);
      pendingRequest.subscribe(new Observer() {
        @Override
        public void onSubscribe(Disposable token) {
        }

        public void handleResult(ProcessExternal result) {
          // Only success and refused are handled; any other status reaches no view method.
          switch (result.getStatus()) {
            case RESULT_SUCCESS: {
              paymentProcessView.onPaymentSuccess();
              break;
            }
            case RESULT_REFUSED: {
              paymentProcessView.showError(result.getError());
              break;
            }
          }
        }

        @Override
        public void onError(Throwable e) {
          paymentProcessView.showError(e.getMessage());
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onNext(Object o) {
          handleResult((ProcessExternal) o);
        }
      });
    } else {
      paymentProcessView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Navigation only: adds the change-persons fragment tagged with its class name.
   */
  @Override
  public void openChangePersons() {
    FragmentNavigator.addFragment(
            ChangePersonsFragment.newInstance(),
            ChangePersonsFragment.class.getName());
  }

  /**
   * Builds the menu title: every name except the exact string "Классические завтраки" gets " меню"
   * appended, so "X" becomes "X меню". The name must not be null.
   */
  @Override
  public void openSubscriptionMenu(String subscriptionName) {
    if (!subscriptionName.equals("Классические завтраки")) {
      subscriptionName = subscriptionName + " меню";
    }
    changeSubscriptionView.showMenu(subscriptionName);
  }

  /**
   * Pushes the stored name and email to the edit screen; before any profile has been fetched
   * nothing is shown.
   */
  @Override
  public void showProfileInfo() {
    UserProfile userProfile = UserProfileHolder.getInstance().getProfile();
    if (userProfile != null) {
      editProfileView.showName(userProfile.getName());
      editProfileView.showEmail(userProfile.getEmail());
    }
  }

  /**
   * Looks up an instance id for the client; on success it goes to the subscription screen,
   * otherwise the server's error text does.
   */
  @Override
  public void fetchInstanceId(String clientId) {
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance().getInstanceId(clientId)
              .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable token) {
                }

                public void handleResult(InstanceId result) {
                  if (result.getStatus().equals(RESULT_SUCCESS)) {
                    subscriptionView.showInstanceId(result.getInstanceId());
                  } else {
                    subscriptionView.showError(result.getError());
                  }
                }

                @Override
                public void onError(Throwable e) {
                  subscriptionView.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  handleResult((InstanceId) o);
                }

              });
    } else {
      subscriptionView.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  /**
   * Does nothing before payExternal has run, since pendingRequest is still null then.
   */
  @Override
  public void cancelPendingRequest() {
    if (pendingRequest != null) {
      pendingRequest.unsubscribeOn(Schedulers.io());
    }
  }

}
