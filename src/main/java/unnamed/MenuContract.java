package unnamed;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.VoidCallback;
import com.cyrafen.foodplan.model.profile.ProfileSubscription;

import java.util.List;

//Интерфейс экрана подписок
public interface MenuContract {
    /**
     * The view has three outcomes: a list, an error text, or a logout.
     */
    interface MenuViewContract extends ValueCallback<MenuPresenterContract> {
        void showSubscriptions(List<ProfileSubscription> profileSubscriptions);

        void showError(String error);

        void onLogout();
    }

    interface MenuPresenterContract extends VoidCallback {
        /**
         * loadSubscriptions takes the user id, and showCachedSubscriptions takes no arguments.
         */
        void loadSubscriptions(String userId);
        void showCachedSubscriptions();
    }
}
