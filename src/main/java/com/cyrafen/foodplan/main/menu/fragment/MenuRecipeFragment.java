/*
 * Dialog fragment that renders one dish's recipe as the view side of a recipe presenter. onCreate
 * reads the MenuType from the "DISH" argument and builds a RecipePresenterImpl. onCreateView
 * inflates a layout, binds views with ButterKnife, asks the presenter to display the recipe and
 * then hands the scroll view to ScrollHelper.reset. The presenter calls back into the show and
 * showNo methods. These switch the image, cook time, marinade and tip sections between VISIBLE and
 * GONE and append MenuRecipeWidget views to the main container.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.BaseDialogFragment;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.menu.widget.MenuRecipeWidget;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.util.Preconditions;

import com.squareup.picasso.Picasso;
import unnamed.RecipeContract;
import unnamed.RecipePresenterImpl;
import unnamed.ScrollHelper;

public class MenuRecipeFragment extends BaseDialogFragment
        implements RecipeContract.RecipeView {
    /**
     * MenuRecipeFragment_ViewBinding fills these fields during ButterKnife.bind. They stay null
     * until then, so no show method may run before onCreateView has bound them.
     */
    @BindView(R.id.recipe_image) ImageView mRecipeImage;
    @BindView(R.id.cook_time_label) TextView mCookTimeLabel;
    @BindView(R.id.marinad_time_label) TextView mMarinadTimeLabel;
    @BindView(R.id.dish_marinad_time) RelativeLayout mDishMarinadTimeLayout;
    @BindView(R.id.dish_cook_time) RelativeLayout mDishCookTimeLayout;
    @BindView(R.id.dish_recipe_main_container) LinearLayout mRecipeMainContainer;
    @BindView(R.id.recipe_tip_card_view) CardView mRecipeTipCardView;
    @BindView(R.id.dish_tip_label) TextView mDishTipLabel;
    @BindView(R.id.fragment_menu_recipe_scrollview) ScrollView scrollView;

    /**
     * Read back from the arguments in onCreate on every creation, so it comes from the Bundle the
     * fragment carries and is not held elsewhere.
     */
    private MenuType menuType;
    private RecipeContract.RecipePresenter presenter;

    /**
     * Stores the MenuType under the "DISH" key, which onCreate reads back, so the two strings must
     * match. putSerializable requires MenuType to be Serializable.
     */
    public static MenuRecipeFragment newInstance(MenuType menuType) {
        MenuRecipeFragment menuRecipeFragment = new MenuRecipeFragment();
        Bundle args = new Bundle();
        args.putSerializable("DISH", menuType);
        menuRecipeFragment.setArguments(args);
        return menuRecipeFragment;
    }

    @Override
    public void accept(RecipeContract.RecipePresenter presenter) {
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showMainMenu(MenuMain menuMain) {
        // Each call appends a new widget instead of replacing one. A main dish followed by a side
        // dish therefore stacks in call order, with the main dish first. A video is set only when
        // the menu has one.
        MenuRecipeWidget recipeWidget = new MenuRecipeWidget(getActivity());
        if (menuMain.getVideo() != null) {
            recipeWidget.setVideo(menuMain.getVideo());
        }
        recipeWidget.setName(menuMain.getName());
        recipeWidget.setSteps(menuMain.getSteps());
        recipeWidget.addStepViews();
        mRecipeMainContainer.addView(recipeWidget);
    }

    @Override
    public void showAddMenu(MenuMain menuMain) {
        MenuRecipeWidget recipeWidget = new MenuRecipeWidget(getActivity());
        if (menuMain.getVideo() != null) {
            recipeWidget.setVideo(menuMain.getVideo());
        }
        recipeWidget.setName(menuMain.getName());
        recipeWidget.setSteps(menuMain.getSteps());
        // Unlike showMainMenu, this dereferences getPic(), so menuMain must carry a picture.
        // addStepViews still runs after every setter.
        recipeWidget.setAdditional(menuMain.getPic().getSrc());
        recipeWidget.addStepViews();
        mRecipeMainContainer.addView(recipeWidget);
    }

    @Override
    public void showImage(String link) {
        // Makes the image visible before Picasso starts the load, so the view is already shown
        // when the picture arrives. showNoImage sets it to GONE again.
        mRecipeImage.setVisibility(View.VISIBLE);
        Picasso.with(getActivity()).load(link).into(mRecipeImage);
    }

    @Override
    public void showCookTime(String cookTime) {
        // The row and its label always change together, and showNoCookTime undoes both.
        mDishCookTimeLayout.setVisibility(View.VISIBLE);
        mCookTimeLabel.setVisibility(View.VISIBLE);
        mCookTimeLabel.setText(cookTime);
    }

    @Override
    public void showNoImage() {
        mRecipeImage.setVisibility(View.GONE);
    }

    @Override
    public void showMarinade(String marinadTime) {
        // Shows the marinade row and its label together, and showNoMarinade hides both.
        mDishMarinadTimeLayout.setVisibility(View.VISIBLE);
        mMarinadTimeLabel.setVisibility(View.VISIBLE);
        mMarinadTimeLabel.setText(marinadTime);
    }

    @Override
    public void showNoCookTime() {
        mDishCookTimeLayout.setVisibility(View.GONE);
        mCookTimeLabel.setVisibility(View.GONE);
    }

    @Override
    public void showTip(String tip) {
        // Shows the tip card and its label together, and showNoTip hides both.
        mRecipeTipCardView.setVisibility(View.VISIBLE);
        mDishTipLabel.setVisibility(View.VISIBLE);
        mDishTipLabel.setText(tip);
    }

    @Override
    public void showNoMarinade() {
        mDishMarinadTimeLayout.setVisibility(View.GONE);
        mMarinadTimeLabel.setVisibility(View.GONE);
    }

    @Override
    public void showNoTip() {
        mRecipeTipCardView.setVisibility(View.GONE);
        mDishTipLabel.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Requires creation through newInstance. Without arguments getArguments returns null, and
        // this line throws.
        menuType = (MenuType) args.getSerializable("DISH");
        // The presenter is created here, before onCreateView calls displayRecipe. accept can
        // replace it later but rejects null.
        presenter = new RecipePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // Pre-Lollipop devices get a separate layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view = inflater.inflate(R.layout.fragment_menu_recipe, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_menu_recipe_v19, container, false);
        }
        ButterKnife.bind(this, view);
        // displayRecipe runs only after ButterKnife.bind, because the view methods it may call back
        // into write to the bound fields.
        presenter.displayRecipe(menuType);
        // Runs after displayRecipe, so ScrollHelper.reset receives the scroll view with the
        // presenter's content already added.
        ScrollHelper.reset(scrollView);
        return view;
    }
}
