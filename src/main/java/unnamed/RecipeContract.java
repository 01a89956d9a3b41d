/*
 * Defines the recipe screens and their shared presenter: the presenter takes a MenuType and pushes
 * each part of it to a view through paired show and showNo methods, and sends a FeedbackRequest
 * whose outcome reaches the feedback view as success or an error text.
 */
package unnamed;

import com.cyrafen.foodplan.ValueCallback;
import com.cyrafen.foodplan.VoidCallback;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.model.menu.MenuType;

//Интерфейс экранов рецепта
public interface RecipeContract {
    interface RecipeView extends ValueCallback<RecipePresenter> {
        void showNoImage();

        void showImage(String uri);

        void showNoCookTime();

        void showCookTime(String time);

        void showNoMarinade();

        void showMarinade(String marinad);

        void showNoTip();

        void showTip(String tip);

        void showMainMenu(MenuMain menuMain);

        void showAddMenu(MenuMain menuAdd);
    }

    /**
     * Mirrors RecipeView without the tip methods, so the ingredients screen never receives a tip.
     */
    interface IngredientsView extends ValueCallback<RecipePresenter> {
        void showNoImage();

        void showImage(String uri);

        void showNoCookTime();

        void showCookTime(String time);

        void showNoMarinade();

        void showMarinade(String marinad);

        void showMainMenu(MenuMain menuMain);

        void showAddMenu(MenuMain menuAdd);
    }

    interface FeedbackView extends ValueCallback<RecipePresenter> {
        void showSuccess();

        void showError(String error);
    }

    interface RecipePresenter extends VoidCallback {
        void displayIngredients(MenuType menuType);

        void displayRecipe(MenuType menuType);

        void submitRating(FeedbackRequest feedbackRequest);
    }
}
