package unnamed;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.VoidCallback;
import com.cyrafen.foodplan.model.profile.ProfileSubscription;

import java.util.List;

//Интерфейс экрана подписок
public interface SubscriptionContract {
    /**
     * The view has three outcomes: a list, an error text, or an empty state.
     */
    interface MenuViewContract extends ValueCallback<MenuPresenterContract> {
        void showSubscriptions(List<ProfileSubscription> profileSubscriptions);

        void showError(String error);

        void showEmptyState();
    }

    interface MenuPresenterContract extends VoidCallback {
        /**
         * loadSubscriptions takes the user id, and refresh takes no arguments.
         */
        void loadSubscriptions(String userId);
        void refresh();
    }
}
