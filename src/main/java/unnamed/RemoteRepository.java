/*
 * Acts as the single gateway the presenters use to reach the network: AuthPresenterImpl.run builds
 * it from the two NetworkProvider services, and ApiRepository holds it. Account, profile,
 * subscription, order, coupon and rating calls go to foodplanService with a request object, while
 * payment and instance-id calls go to yandexService with plain string arguments and no action.
 * Each public method returns the service's Observable with threading already applied, so callers
 * only subscribe and handle results on the main thread.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.interactor.service.FoodplanService;
import com.cyrafen.foodplan.interactor.service.YandexService;
import com.cyrafen.foodplan.model.auth.AuthResult;
import com.cyrafen.foodplan.model.auth.RegisterResult;
import com.cyrafen.foodplan.model.auth.SendPassResult;
import com.cyrafen.foodplan.model.profile.InstanceId;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.model.profile.RequestExternal;
import com.cyrafen.foodplan.model.profile.profile_request_result.AddOrderResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.CheckCouponResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.ProfileSubscriptionResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UpdateProfileResult;
import com.cyrafen.foodplan.model.profile.profile_request_result.UserProfileResult;

/**
 * Builds request bodies for the app's server and wraps every call in the same subscribeOn(Schedulers.io())
 * and observeOn(AndroidSchedulers.mainThread()) pair. Each request to foodplanService carries an action string that names
 * the server operation, so a new call needs its own action value.
 */
public class RemoteRepository {
    /**
     * Target of every call that sends a request object carrying an action; set once in the
     * constructor.
     */
    private final FoodplanService foodplanService;
    /**
     * Target of the payment calls, which take separate string parameters instead of a request
     * body.
     */
    private final YandexService yandexService;

    public RemoteRepository(FoodplanService foodplanService, YandexService yandexService) {
        this.foodplanService = foodplanService;
        this.yandexService = yandexService;
    }

    /**
     * The three apply methods write the action into the caller's own request object and return
     * that same instance, so the object passed to cancelRecurrent, changeSubscriptionType or
     * checkCoupon is changed in place and keeps the new action afterwards.
     */
    private CancelRecurrentRequest applyRecurrentCancel(CancelRecurrentRequest request) {
        request.setAction("recurrent_cancel");
        return request;
    }

    private ChangeSubscriptionRequest applyChangeSubscriptionType(ChangeSubscriptionRequest request) {
        request.setAction("change_subscription_type");
        return request;
    }

    private CheckCouponRequest applyCheckCoupon(CheckCouponRequest request) {
        request.setAction("check_coupon");
        return request;
    }

    /**
     * Login and registration requests carry the device's Android id from FoodplanAppDelegate, as
     * do the subscription and profile lookups below; the profile update and password resend
     * requests do not.
     */
    private CheckUserRequest createCheckUserRequest(String login, String password) {
        CheckUserRequest request = new CheckUserRequest();
        request.setLogin(login);
        request.setPassword(password);
        request.setAndroidId(FoodplanAppDelegate.getInstance().getAndroidId());
        request.setAction("check_user");
        return request;
    }

    private RegisterUserRequest createRegisterUserRequest(String name, String email, String password) {
        RegisterUserRequest request = new RegisterUserRequest();
        request.setName(name);
        request.setEmail(email);
        request.setPassword(password);
        request.setAndroidId(FoodplanAppDelegate.getInstance().getAndroidId());
        request.setAction("register_user");
        return request;
    }

    /**
     * Builds a new request on each call from plain arguments, unlike the apply methods, which
     * reuse the caller's object.
     */
    private ProfileUpdateRequest createProfileUpdateRequest(String userId, String name, String email) {
        ProfileUpdateRequest request = new ProfileUpdateRequest();
        request.setUserId(userId);
        request.setName(name);
        request.setEmail(email);
        request.setAction("profile_update");
        return request;
    }

    private SendPassRequest createSendPassRequest(String email) {
        SendPassRequest request = new SendPassRequest();
        request.setEmail(email);
        request.setAction("send_pass");
        return request;
    }

    private GetUserSubscriptionsRequest createGetUserSubscriptionsRequest(String userId) {
        GetUserSubscriptionsRequest request = new GetUserSubscriptionsRequest();
        request.setUserId(userId);
        request.setAndroidId(FoodplanAppDelegate.getInstance().getAndroidId());
        request.setAction("get_user_subscriptions");
        return request;
    }

    private GetUserProfileRequest createGetUserProfileRequest(String userId) {
        GetUserProfileRequest request = new GetUserProfileRequest();
        request.setUserId(userId);
        request.setAndroidId(FoodplanAppDelegate.getInstance().getAndroidId());
        request.setAction("get_user_profile");
        return request;
    }

    /**
     * Used by AuthPresenterImpl.restorePassword, whose observer receives the SendPassResult on the
     * main thread.
     */
    public Observable<SendPassResult> sendPass(String email) {
        final SendPassRequest request = createSendPassRequest(email);
        return foodplanService.sendPass(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Used by AuthPresenterImpl.login after its local emptiness check; the password travels inside
     * the request body.
     */
    public Observable<AuthResult> checkUser(String login, String password) {
        final CheckUserRequest request = createCheckUserRequest(login, password);
        return foodplanService.checkUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RegisterResult> registerUser(String name, String email, String password) {
        final RegisterUserRequest request = createRegisterUserRequest(name, email, password);
        return foodplanService.registerUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments go to yandexService in the given order, with no request object and no action
     * string.
     */
    public Observable<ProcessExternal> processExternalPayment(String requestId,
                                                      String instanceId,
                                                      String extAuthSuccessUri,
                                                      String extAuthFailUri) {
        return yandexService.processExternalPayment(requestId, instanceId, extAuthSuccessUri, extAuthFailUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<RequestExternal> requestExternalPayment(String patternId,
                                                      String instanceId,
                                                      String orderId,
                                                      String sum,
                                                      String shopId) {
        return yandexService.requestExternalPayment(patternId, instanceId, orderId, orderId, sum, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits an UpdateProfileResult, the same result type as changeSubscriptionType, userRating and
     * profileUpdate.
     */
    public Observable<UpdateProfileResult> cancelRecurrent(CancelRecurrentRequest cancelRequest) {
        final CancelRecurrentRequest request = applyRecurrentCancel(cancelRequest);
        return foodplanService.cancelRecurrent(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateProfileResult> changeSubscriptionType(ChangeSubscriptionRequest changeRequest) {
        final ChangeSubscriptionRequest request = applyChangeSubscriptionType(changeRequest);
        return foodplanService.changeSubscriptionType(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Coupon checks emit a CheckCouponResult rather than the shared UpdateProfileResult.
     */
    public Observable<CheckCouponResult> checkCoupon(CheckCouponRequest couponRequest) {
        final CheckCouponRequest request = applyCheckCoupon(couponRequest);
        return foodplanService.checkCoupon(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets the action directly on the caller's object, with the same in-place effect as the apply
     * methods.
     */
    public Observable<AddOrderResult> addOrder(AddOrderRequest orderRequest) {
        orderRequest.setAction("add_order");
        return foodplanService.addOrder(orderRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Called from RecipePresenterImpl.submitRating; the caller's FeedbackRequest keeps the
     * user_rating action afterwards.
     */
    public Observable<UpdateProfileResult> userRating(FeedbackRequest feedbackRequest) {
        feedbackRequest.setAction("user_rating");
        return foodplanService.userRating(feedbackRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the user id plus the Android id and emits a ProfileSubscriptionResult.
     */
    public Observable<ProfileSubscriptionResult> getUserSubscriptions(String userId) {
        final GetUserSubscriptionsRequest request = createGetUserSubscriptionsRequest(userId);
        return foodplanService.getUserSubscriptions(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UpdateProfileResult> profileUpdate(String userId, String name, String email) {
        final ProfileUpdateRequest request = createProfileUpdateRequest(userId, name, email);
        return foodplanService.profileUpdate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds its request like getUserSubscriptions, differing only in the action and the result
     * type.
     */
    public Observable<UserProfileResult> getUserProfile(String userId) {
        final GetUserProfileRequest request = createGetUserProfileRequest(userId);
        return foodplanService.getUserProfile(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes clientId straight to yandexService with no request object.
     */
    public Observable<InstanceId> getInstanceId(String clientId) {
        return yandexService.getInstanceId(clientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
