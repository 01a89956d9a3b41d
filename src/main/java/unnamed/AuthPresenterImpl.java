/*
 * Drives the account screens: one presenter serves whichever of four view types it was built with,
 * each kept in its own field, and turns login, registration and password-restore requests into
 * server calls. run() must be called first, because it builds the RemoteRepository and stores it
 * in ApiRepository, and every operation reads it back from there. Each operation checks the
 * network, subscribes an anonymous Observer to the repository's Observable, and routes the
 * server's result string to the matching view.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.model.auth.AuthResult;
import com.cyrafen.foodplan.model.auth.RegisterResult;
import com.cyrafen.foodplan.model.auth.SendPassResult;
import com.cyrafen.foodplan.util.NetworkStatus;
import com.cyrafen.foodplan.util.Preconditions;

//Презентер, обрабатывающий процедуру входа
public class AuthPresenterImpl implements AuthContract.AuthPresenter {
    /**
     * Each view field stays null unless the constructor's argument implements that interface;
     * login reports to authView, register to regView and restorePassword to restorePassView, so
     * the presenter must be built with the view the called operation uses.
     */
    private AuthContract.MainView mainView;
    private AuthContract.AuthView authView;
    private AuthContract.RegistrationView regView;
    private AuthContract.RestorePassView restorePassView;

    /**
     * The instanceof checks are independent, so one object implementing several view interfaces
     * fills several fields and receives this presenter through accept once per matched interface.
     * A null argument matches none of them and leaves all four fields null.
     */
    public AuthPresenterImpl(ValueCallback view) {
        if (view instanceof AuthContract.MainView) {
            mainView = Preconditions.requireNonNull((AuthContract.MainView) view, "MainView cannot be null!");
            mainView.accept(this);
        }
        if (view instanceof AuthContract.AuthView) {
            authView = Preconditions.requireNonNull((AuthContract.AuthView) view, "AuthView cannot be null!");
            authView.accept(this);
        }
        if (view instanceof AuthContract.RegistrationView) {
            regView = Preconditions.requireNonNull((AuthContract.RegistrationView) view, "RegView cannot be null!");
            regView.accept(this);
        }
        if (view instanceof AuthContract.RestorePassView) {
            restorePassView = Preconditions.requireNonNull((AuthContract.RestorePassView) view, "RestorePassView cannot be null!");
            restorePassView.accept(this);
        }
    }

    /**
     * Returns true only when both strings are non-empty; a null argument throws
     * NullPointerException from length(), and whitespace counts as content, so " " passes.
     */
    private boolean validateCredentials(String login, String password) {
        boolean validated = true;

        if (login.length() == 0) {
            validated = false;
        }
        if (password.length() == 0) {
            validated = false;
        }
        return validated;
    }

    @Override
    public void run() {
        // Builds the repository from the two services NetworkProvider supplies and publishes it as
        // the shared instance, replacing any earlier one; the operations here and
        // RecipePresenterImpl fetch it through ApiRepository.getInstance().
        final RemoteRepository remoteRepository =
                Preconditions.requireNonNull(new RemoteRepository(NetworkProvider.getFoodplanService(),
                        NetworkProvider.getYandexService()), "remoteRepository cannot be null");
        ApiRepository.setInstance(remoteRepository);
    }

    @Override
    public void restorePassword(String email) {
        // When the network check fails, no request is made and the view gets a fixed error text
        // instead.
        if (NetworkStatus.isNetworkAvailable()) {
            // Results reach these callbacks on the Android main thread because RemoteRepository
            // adds observeOn(AndroidSchedulers.mainThread()), so the view can be updated directly.
            ApiRepository.getInstance().sendPass(email).subscribe(
                    new Observer() {
                        public void handleSendPassResult(SendPassResult sendPassResult) {
                            // Three outcomes: "ERROR" with an error text shows that text, "ERROR"
                            // without one shows nothing, and "OK" shows a fixed message; any other
                            // result string is ignored.
                            if (sendPassResult.getResult().equals("ERROR")) {
                                if (sendPassResult.getError() != null) {
                                    restorePassView.showError(sendPassResult.getError());
                                }
                            } else if (sendPassResult.getResult().equals("OK")) {
                                restorePassView.showMessage("\u041f\u0430\u0440\u043e\u043b\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u043b\u0435\u043d \u043d\u0430 \u0443\u043a\u0430\u0437\u0430\u043d\u043d\u044b\u0439 \u0430\u0434\u0440\u0435\u0441");
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures end the stream here and show the
                            // throwable's message, which may be null.
                            restorePassView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            // Casts each emitted item to SendPassResult, the element type of the
                            // Observable that sendPass returns.
                            handleSendPassResult((SendPassResult) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    }
            );
        } else {
            restorePassView.showError("\u041f\u043e\u0442\u0435\u0440\u044f\u043d\u0430 \u0441\u0432\u044f\u0437\u044c \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c");
        }
    }

    @Override
    public void login(String login, String password) {
        if (NetworkStatus.isNetworkAvailable()) {
            // If either field is empty, the method returns without sending a request and without
            // telling authView.
            if (validateCredentials(login, password)) {
                ApiRepository.getInstance().checkUser(login, password).subscribe(
                        new Observer() {
                            public void handleAuthResult(AuthResult authResult) {
                                // Same handling as restorePassword, except that the "OK" branch
                                // also passes the server's user id to showLoginSuccess.
                                if (authResult.getResult().equals("ERROR")) {
                                    if (authResult.getError() != null) {
                                        authView.showError(authResult.getError());
                                    }
                                } else if (authResult.getResult().equals("OK")) {
                                    authView.showLoginSuccess("\u0410\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044f \u043f\u0440\u043e\u0448\u043b\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e", authResult.getUserId());
                                }
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                authView.showError(e.getMessage());
                            }

                            @Override
                            public void onNext(Object o) {
                                handleAuthResult((AuthResult) o);
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {
                            }
                        }
                );
            }
        } else {
            authView.showError("\u041f\u043e\u0442\u0435\u0440\u044f\u043d\u0430 \u0441\u0432\u044f\u0437\u044c \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c");
        }
    }

    @Override
    public void register(String name, String email, String password) {
        if (NetworkStatus.isNetworkAvailable()) {
            // Unlike login, the name, email and password are sent without any local emptiness
            // check.
            ApiRepository.getInstance().registerUser(name, email, password).subscribe(
                    new Observer() {
                        public void handleRegisterResult(RegisterResult registerResult) {
                            if (registerResult.getResult().equals("ERROR")) {
                                if (registerResult.getError() != null) {
                                    regView.showError(registerResult.getError());
                                }
                            } else if (registerResult.getResult().equals("OK")) {
                                // Passes the user id from the server response along with a fixed
                                // success text.
                                regView.showRegistrationSuccess("\u0420\u0435\u0433\u0438\u0441\u0442\u0440\u0430\u0446\u0438\u044f \u043f\u0440\u043e\u0448\u043b\u0430 \u0443\u0441\u043f\u0435\u0448\u043d\u043e!", registerResult.getUserId());
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            regView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleRegisterResult((RegisterResult) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    }
            );
        } else {
            regView.showError("\u041f\u043e\u0442\u0435\u0440\u044f\u043d\u0430 \u0441\u0432\u044f\u0437\u044c \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c");
        }
    }


}
