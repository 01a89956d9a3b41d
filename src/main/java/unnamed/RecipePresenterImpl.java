/*
 * Fills the recipe and ingredients screens from a MenuType and submits dish ratings. displayRecipe
 * and displayIngredients walk the same fields in the same order, calling a show method when a
 * value is present and the matching showNo method otherwise, and only the recipe screen gets the
 * tip. Cook time arrives in minutes and is rendered as hours and minutes by formatCookTime.
 * submitRating relies on the repository already stored in ApiRepository, because this presenter's
 * own run() does nothing.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.model.profile.profile_request_result.UpdateProfileResult;
import com.cyrafen.foodplan.util.NetworkStatus;
import com.cyrafen.foodplan.util.Preconditions;
import com.cyrafen.foodplan.util.RussianPluralFormatter;

//Презентер отображения рецепта
public class RecipePresenterImpl implements RecipeContract.RecipePresenter {
    private RecipeContract.RecipeView recipeView;
    private RecipeContract.IngredientsView ingredientsView;
    private RecipeContract.FeedbackView feedbackView;

    /**
     * Only a RecipeView is handed this presenter through accept; an IngredientsView or
     * FeedbackView is only stored. Each display or submit method uses its own field, which stays
     * null unless the constructor's argument implements that interface.
     */
    public RecipePresenterImpl(ValueCallback view) {
        if (view instanceof RecipeContract.RecipeView) {
            recipeView = Preconditions.requireNonNull((RecipeContract.RecipeView) view, "RecipeView cannot be null!");
            recipeView.accept(this);
        }
        if (view instanceof RecipeContract.IngredientsView) {
            ingredientsView = Preconditions.requireNonNull((RecipeContract.IngredientsView) view, "IngredientsViews cannot be null!");
        }
        if (view instanceof RecipeContract.FeedbackView) {
            feedbackView = Preconditions.requireNonNull((RecipeContract.FeedbackView) view, "FeedbackView cannot be null!");
        }
    }

    /**
     * Converts a cook time in minutes to text, with any fraction of a minute dropped. Whole hours,
     * such as 60 or 120, give hours alone. Otherwise 125 gives 2 hours plus 5 minutes.
     */
    private String formatCookTime(String time) {
        int minutes;
        String timeString;
        // Text that is not a number throws NumberFormatException; both callers pass only non-empty
        // strings here.
        double convTime = Double.parseDouble(time);

        if (convTime < 60) {
            minutes = (int) convTime;
            timeString = RussianPluralFormatter.formatMinutes(minutes);
        } else {
            // Whole hours are handled on their own so they show hours alone, not hours plus zero
            // minutes.
            if (convTime % 60 == 0) {
                timeString = RussianPluralFormatter.formatHours((int) (convTime / 60));
            } else {
                // Example: "90.5" gives hours = 1 and minutes = (int) 30.5 = 30, while "45.9"
                // takes the first branch and gives 45 minutes.
                int hours = (int) (convTime / 60);
                minutes = (int) (convTime % 60);
                timeString = RussianPluralFormatter.formatHours(hours) + RussianPluralFormatter.formatMinutes(minutes);
            }
        }
        return timeString;
    }

    /**
     * Left empty: the repository used by submitRating is created and stored by
     * AuthPresenterImpl.run, which therefore has to run before a rating is sent.
     */
    @Override
    public void run() {

    }

    @Override
    public void displayRecipe(MenuType menuType) {
        // The image is shown only when a main dish exists and its picture path is non-empty; the
        // path is appended to a fixed base address to form the full URI.
        if (menuType.getMenuMain() != null && !menuType.getMenuMain().getPic().getSrc().equals("")) {
            recipeView.showImage("http://menu-service.example" + menuType.getMenuMain().getPic().getSrc());
        } else {
            recipeView.showNoImage();
        }
        if (!menuType.getMenuTime().getCook().equals("")) {
            recipeView.showCookTime(formatCookTime(menuType.getMenuTime().getCook()));
        } else {
            recipeView.showNoCookTime();
        }
        // The marinade value goes to formatHours as a number of hours, without the minutes
        // conversion that cook time gets, and it must parse as a double.
        if (!menuType.getMenuTime().getMarinad().equals("")) {
            recipeView.showMarinade(RussianPluralFormatter
                    .formatHours(Double.parseDouble(menuType.getMenuTime().getMarinad())));
        } else {
            recipeView.showNoMarinade();
        }
        if (!menuType.getTip().equals("")) {
            recipeView.showTip(menuType.getTip());
        } else {
            recipeView.showNoTip();
        }
        // Missing main or additional dishes get no call at all, since neither has a showNo
        // counterpart.
        if (menuType.getMenuMain() != null) {
            recipeView.showMainMenu(menuType.getMenuMain());
        }
        if (menuType.getMenuAdd() != null) {
            recipeView.showAddMenu(menuType.getMenuAdd());
        }
    }

    @Override
    public void submitRating(FeedbackRequest feedbackRequest) {
        if (NetworkStatus.isNetworkAvailable()) {
            // Sends through the shared repository instance; userRating sets the request's action
            // before sending, and the result arrives on the main thread.
            ApiRepository.getInstance().userRating(feedbackRequest).subscribe(
                    new Observer() {
                        public void handleSubmitResult(UpdateProfileResult submitResult) {
                            // TextUtils.equals accepts null, so a missing result string matches
                            // neither branch and nothing is shown.
                            if (TextUtils.equals(submitResult.getResult(), "ERROR")) {
                                if (submitResult.getError() != null) {
                                    feedbackView.showError(submitResult.getError());
                                }
                            } else if (TextUtils.equals(submitResult.getResult(), "OK")) {
                                if (submitResult.getResult() != null) {
                                    feedbackView.showSuccess();
                                }
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            feedbackView.showError(e.getMessage());
                        }

                        @Override
                        public void onNext(Object o) {
                            handleSubmitResult((UpdateProfileResult) o);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                        }
                    }
            );
        } else {
            feedbackView.showError("\u041f\u043e\u0442\u0435\u0440\u044f\u043d\u0430 \u0441\u0432\u044f\u0437\u044c \u0441 \u0441\u0435\u0440\u0432\u0435\u0440\u043e\u043c");
        }
    }

    /**
     * Same steps as displayRecipe minus the tip, reported to ingredientsView.
     */
    @Override
    public void displayIngredients(MenuType menuType) {
        if (menuType.getMenuMain() != null && !menuType.getMenuMain().getPic().getSrc().equals("")) {
            ingredientsView.showImage("http://menu-service.example" + menuType.getMenuMain().getPic().getSrc());
        } else {
            ingredientsView.showNoImage();
        }
        if (!menuType.getMenuTime().getCook().equals("")) {
            ingredientsView.showCookTime(formatCookTime(menuType.getMenuTime().getCook()));
        } else {
            ingredientsView.showNoCookTime();
        }
        if (!menuType.getMenuTime().getMarinad().equals("")) {
            ingredientsView.showMarinade(RussianPluralFormatter
                    .formatHours(Double.parseDouble(menuType.getMenuTime().getMarinad())));
        } else {
            ingredientsView.showNoMarinade();
        }
        if (menuType.getMenuMain() != null) {
            ingredientsView.showMainMenu(menuType.getMenuMain());
        }
        if (menuType.getMenuAdd() != null) {
            ingredientsView.showAddMenu(menuType.getMenuAdd());
        }
    }
}
