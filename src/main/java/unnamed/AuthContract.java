/*
 * Declares the contract between the login, registration and password-restore screens and one
 * shared presenter: each view extends ValueCallback so it can be handed the presenter, and the
 * presenter extends VoidCallback and exposes the three account operations, whose outcomes come
 * back through the views' show methods.
 */
package unnamed;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.VoidCallback;

//Интерфейс экранов входа
public interface AuthContract {
    interface MainView extends ValueCallback<AuthPresenter> {
    }

    interface AuthView extends ValueCallback<AuthPresenter> {
        void showLoginSuccess(String message, String userId);

        void showError(String error);
    }

    interface RegistrationView extends ValueCallback<AuthPresenter> {
        void showRegistrationSuccess(String message, String userId);

        void showError(String error);
    }

    interface RestorePassView extends ValueCallback<AuthPresenter> {
        void showMessage(String message);

        void showError(String error);
    }

    interface AuthPresenter extends VoidCallback {
        void login(String login, String password);

        void register(String name, String email, String password);

        void restorePassword(String email);
    }
}
