/*
 * Declares the contract between one profile presenter and the six profile screens it serves. Each
 * view interface extends ValueCallback of Presenter, so the presenter hands itself to a view
 * through accept, and each view exposes only the callbacks its own screen needs. ProfilePresenter
 * routes the outcome of each request to a single one of these views, so a method can only be used
 * from a screen that implements the matching view.
 */
package unnamed;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.VoidCallback;
import com.cyrafen.foodplan.model.profile.Price;
import com.cyrafen.foodplan.model.profile.ProcessExternal;
import com.cyrafen.foodplan.model.profile.UserProfile;
import com.cyrafen.foodplan.model.profile.UserProfileSubscriptions;

public interface ProfileContract {
    /**
     * Main profile screen; onLogoutLabel is how fetchProfile reports a device id mismatch.
     */
    interface ProfileMainView extends ValueCallback<ProfileContract.Presenter> {
        void showProfile(UserProfile userProfile);

        void showError(String error);

        void onLogoutLabel();
    }

    /**
     * Receives only the outcome of cancelRecurrent.
     */
    interface CancelRecurrentView extends ValueCallback<ProfileContract.Presenter> {
        void onCancelSuccess();

        void showCancelError(String error);
    }

    /**
     * Receives the outcome of changeSubscription and the menu name built by openSubscriptionMenu.
     */
    interface ChangeSubscriptionView extends ValueCallback<ProfileContract.Presenter> {
        void onSubscriptionChanged();

        void showChangeError(String error);

        void showMenu(String menuName);
    }

    /**
     * Receives update results and the stored name and email pushed by showProfileInfo.
     */
    interface EditProfileDataView extends ValueCallback<ProfileContract.Presenter> {
        void showUpdateError(String error);

        void onProfileUpdated();

        void showEmail(String email);

        void showName(String name);
    }

    /**
     * Payment and subscription screen; ProfilePresenter passes colorCode 1 for active, 2 for
     * expired and 3 for not paid to showStatus.
     */
    interface SubscriptionView extends ValueCallback<ProfileContract.Presenter> {
        void onProfileReloaded();

        void showStatus(String statusText, int colorCode);

        /**
         * Each price call gets the total, a period label and the per-month amount, all as strings.
         */
        void showOneMonthPrice(String price, String months, String perMonth);

        void showThreeMonthPrice(String price, String months, String perMonth);

        void showTwelveMonthPrice(String price, String months, String perMonth);

        void showPrice(Price priceResult);

        void showRequestId(String requestId);

        void showInstanceId(String instanceId);

        void showOrderId(String orderId);

        void showExternalAuth(ProcessExternal processExternal);

        void showError(String error);

        void disableSubscription();
    }

    interface PaymentProcessView extends ValueCallback<ProfileContract.Presenter> {
        void onPaymentSuccess();

        void showError(String message);
    }

    /**
     * Presenter extends VoidCallback; ProfilePresenter leaves its run empty.
     */
    interface Presenter extends VoidCallback {
        void processSubscriptionInfo(UserProfileSubscriptions subscription);

        void fetchProfile(String userId);

        void updateProfile(String userId, String name, String email);

        void requestExternalAuth(String requestId, String instanceId, String extAuthSuccessUri, String extAuthFailUri);

        void submitRequest(String patternId, String instanceId, String orderId, String sum, String shopId);

        void cancelRecurrent(CancelRecurrentRequest request);

        void changeSubscription(ChangeSubscriptionRequest request);

        void checkCoupon(CheckCouponRequest request);

        void addOrder(AddOrderRequest request);

        void openEditProfile();

        void reloadProfile(String userId);

        void openChangePersons();

        void openSubscriptionMenu(String subscriptionName);

        void showProfileInfo();

        void fetchInstanceId(String clientId);

        void cancelPendingRequest();

        void payExternal(String deviceId, String tokenizationId, String orderId, String couponCode);
    }
}
