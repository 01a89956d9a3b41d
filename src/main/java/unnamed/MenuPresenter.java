/*
 * Drives the menu screen. run builds a RemoteRepository from two NetworkProvider services and
 * installs it as the shared ApiRepository instance, which loadSubscriptions then reads, so run has
 * to be called first. loadSubscriptions checks connectivity and fetches the user's subscriptions.
 * On an OK result it numbers every menu and links menus and ingredients to their subscription and
 * week, then caches the result in SubscriptionCache and hands the list to the view.
 * showCachedSubscriptions replays that cached list without a request, and a device id mismatch
 * reported by the server logs the user out instead of showing an error.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.menu.MenuWeek;
import com.cyrafen.foodplan.model.profile.ProfileSubscription;
import com.cyrafen.foodplan.model.profile.profile_request_result.ProfileSubscriptionResult;
import com.cyrafen.foodplan.util.NetworkStatus;
import com.cyrafen.foodplan.util.Preconditions;

import java.util.List;

public class MenuPresenter implements MenuContract.MenuPresenterContract {
  /**
   * Result codes are compared against the result field of each server response; any other value is
   * ignored.
   */
  private static final String RESULT_ERROR = "ERROR";
  private static final String RESULT_OK = "OK";
  /**
   * Compared exactly against the server's error text; this message triggers logout rather than an
   * error display.
   */
  private static final String DEVICE_ID_MISMATCH = "DeviceId не совпадает";
  /**
   * Shown to the view when no network is available, in place of making a request.
   */
  private static final String MSG_CONNECTION_LOST_ERROR = "Потеряна связь с сервером";

  /**
   * Set once in the constructor and never null afterwards.
   */
  private MenuContract.MenuViewContract view;

  public MenuPresenter(MenuContract.MenuViewContract view) {
    this.view = Preconditions.requireNonNull(view, "MenuView cannot be null!");
  }

  @Override
  public void run() {
    RemoteRepository remoteRepository =
        Preconditions.requireNonNull(
            new RemoteRepository(NetworkProvider.getFoodplanService(), NetworkProvider.getYandexService()),
            "remoteRepository cannot be null");

    // Every later ApiRepository.getInstance call, here and in ProfilePresenter, returns this
    // repository.
    ApiRepository.setInstance(remoteRepository);
  }

  @Override
  public void loadSubscriptions(String userId) {
    // Offline, the view gets the connection-lost message and no request is made.
    if (NetworkStatus.isNetworkAvailable()) {
      ApiRepository.getInstance()
          .getUserSubscriptions(userId)
          .subscribe(
              new Observer() {
                @Override
                public void onSubscribe(Disposable token) {

                }

                // Not part of the Observer interface; onNext casts each emitted value and passes
                // it here. A result that is neither ERROR nor OK, or an ERROR with a null message,
                // produces no view call at all.
                public void handleResult(ProfileSubscriptionResult result) {
                  if (TextUtils.equals(result.getResult(), RESULT_ERROR)) {
                    if (result.getError() != null) {
                      if (result.getError().equals(DEVICE_ID_MISMATCH)) {
                        view.onLogout();
                      }
                      else {
                        // Any error other than the device id mismatch marks the cache as not ready
                        // before the message is shown.
                        SubscriptionCache.getInstance().setReady(false);
                        view.showError(result.getError());
                      }
                    }
                  }
                  else if (TextUtils.equals(result.getResult(), RESULT_OK)) {
                    if (result.getResult() != null) {
                      List<ProfileSubscription> subscriptionList =
                              result.getProfile().getSubscriptions();
                      // A null or empty subscription list leaves the cache untouched and calls no
                      // view method.
                      if (subscriptionList != null && subscriptionList.size() != 0) {
                        // Number each evening's menu and link menus and ingredients to their subscription and week
                        for (ProfileSubscription subscription : subscriptionList) {
                          for (MenuWeek week : subscription.getWeeks()) {
                            for (int i = 0; i < week.getMenu().size(); i++) {
                              MenuType menuType = week.getMenu().get(i);
                              // The index is zero-based, so the first menu of a week is numbered
                              // 1: for a subscription whose menu type is T, the third menu gets
                              // the header "T №3" and the evening number "3".
                              menuType.setHeader(subscription.getMenuType() + " " + "№" + (i + 1));
                              menuType.setEveningNumber(String.valueOf(i + 1));
                              menuType.getMenuMain().setType(subscription.getName());
                              menuType.getMenuMain().setSubscriptionId(subscription.getId());
                              menuType.getMenuMain().setHeader(menuType.getHeader());
                              menuType.setWeekId(week.getId());
                              // The additional menu is optional; when present it gets the same
                              // subscription name, id and header as the main menu.
                              if (menuType.getMenuAdd() != null) {
                                menuType.getMenuAdd().setType(subscription.getName());
                                menuType.getMenuAdd().setSubscriptionId(subscription.getId());
                                menuType.getMenuAdd().setHeader(menuType.getHeader());
                              }
                              // Each ingredient is tagged with the id of the menu it belongs to,
                              // main or additional.
                              for (Ingredient ingredient : menuType.getMenuMain().getIngredients()) {
                                ingredient.setMenuId(menuType.getMenuMain().getId());
                              }
                              if (menuType.getMenuAdd() != null) {
                                for (Ingredient ingredient : menuType.getMenuAdd().getIngredients()) {
                                  ingredient.setMenuId(menuType.getMenuAdd().getId());
                                }
                              }
                            }
                          }
                        }

                        // The cache is filled before the view is notified, so
                        // showCachedSubscriptions can later replay the same annotated list.
                        SubscriptionCache.getInstance().setReady(true);
                        SubscriptionCache.getInstance().setSubscriptionResult(result);

                        view.showSubscriptions(subscriptionList);
                      }
                    }
                  }
                }

                @Override
                public void onError(Throwable e) {
                  // Transport or parsing failures reach the view as the throwable's message,
                  // without touching the cache.
                  view.showError(e.getMessage());
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onNext(Object o) {
                  // The raw Observer receives plain Objects, so the value is cast here; any other
                  // emitted type would throw ClassCastException.
                  handleResult((ProfileSubscriptionResult) o);
                }

              });
    } else {
      view.showError(MSG_CONNECTION_LOST_ERROR);
    }
  }

  @Override
  public void showCachedSubscriptions() {
    // Does nothing until a successful loadSubscriptions has stored a result.
    if (SubscriptionCache.getInstance().getSubscriptionResult() != null) {
      List<ProfileSubscription> subscriptionList =
          SubscriptionCache.getInstance().getSubscriptionResult().getProfile().getSubscriptions();

      view.showSubscriptions(subscriptionList);
    }
  }
}
