/*
 * Shows a dish's recipe details: header image, cook and marinade times, and one ingredients widget
 * per menu part. newInstance stores the dish in the arguments, and onCreate reads it back and
 * creates a RecipePresenterImpl for this view. onCreateView binds the layout and hands the dish to
 * the presenter, while the show and showNo methods implemented here fill in or hide each part.
 * refreshWidgets lets callers redraw the include labels of widgets already added.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.cyrafen.foodplan.main.menu.widget.MenuIngredientsWidget;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;
import com.cyrafen.foodplan.model.menu.MenuType;
import com.cyrafen.foodplan.util.Preconditions;

import java.util.Collections;

import com.squareup.picasso.Picasso;
import unnamed.RecipeContract;
import unnamed.RecipePresenterImpl;
import unnamed.ScrollHelper;

public class MenuIngredientsFragment extends BaseDialogFragment
    implements RecipeContract.IngredientsView
{
    @BindView(R.id.recipe_image) ImageView mDishImage;
    @BindView(R.id.dish_cook_time) RelativeLayout mDishCookTimeLayout;
    @BindView(R.id.cook_time_label) TextView mCookTimeLabel;
    @BindView(R.id.dish_marinad_time) RelativeLayout mDishMarinadTimeLayout;
    @BindView(R.id.marinad_time_label) TextView mMarinadTimeLabel;
    @BindView(R.id.ingredients_container) LinearLayout mIngredientsContainer;
    @BindView(R.id.fragment_menu_ingredients_scrollview) ScrollView scrollView;

    private MenuType dish;
    private RecipeContract.RecipePresenter presenter;

    /**
     * The dish travels as a Serializable under "DISH", so it is restored from the arguments when
     * the fragment is re-created.
     */
    public static MenuIngredientsFragment newInstance(MenuType dish)
    {
        MenuIngredientsFragment fragment = new MenuIngredientsFragment();
        Bundle args = new Bundle();
        args.putSerializable("DISH", dish);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses both section sort strings as integers and subtracts, so numeric order wins over text
     * order: "3" against "10" gives 3 - 10 = -7, which puts 3 first. A non-numeric value throws
     * NumberFormatException.
     */
    static int compareIngredients(Ingredient first, Ingredient second)
    {
        return Integer.parseInt(first.getSectionSort()) - Integer.parseInt(second.getSectionSort());
    }

    @Override
    public void showMainMenu(MenuMain menu)
    {
        // order ingredients by their numeric section sort value
        Collections.sort(menu.getIngredients(), IngredientComparator.getInstance());
        // Each call appends a new widget to the container and nothing removes earlier ones, so the
        // main menu and the add menu stack in call order.
        MenuIngredientsWidget view = new MenuIngredientsWidget(getActivity());
        view.setDishName(menu.getName());
        view.setMenu(menu);
        view.setIngredients(menu.getIngredients());
        mIngredientsContainer.addView(view);
    }

    @Override
    public void accept(RecipeContract.RecipePresenter presenter)
    {
        this.presenter = Preconditions.requireNonNull(presenter);
    }

    @Override
    public void showAddMenu(MenuMain addMenu)
    {
        // Same steps as showMainMenu for the additional menu part; its widget goes after whatever
        // the container already holds.
        Collections.sort(addMenu.getIngredients(), IngredientComparator.getInstance());
        MenuIngredientsWidget view = new MenuIngredientsWidget(getActivity());
        view.setDishName(addMenu.getName());
        view.setMenu(addMenu);
        view.setIngredients(addMenu.getIngredients());
        mIngredientsContainer.addView(view);
    }

    @Override
    public void showImage(String image)
    {
        mDishImage.setVisibility(View.VISIBLE);
        // Picasso loads the image asynchronously and sets it on the view when it arrives.
        Picasso.with(getActivity()).load(image).into(mDishImage);
    }

    @Override
    public void showCookTime(String cookTime)
    {
        // The row and its label are shown together; showNoCookTime hides both with GONE so they
        // take no space.
        mDishCookTimeLayout.setVisibility(View.VISIBLE);
        mCookTimeLabel.setVisibility(View.VISIBLE);
        mCookTimeLabel.setText(cookTime);
    }

    @Override
    public void showNoImage()
    {
        mDishImage.setVisibility(View.GONE);
    }

    @Override
    public void showMarinade(String marinadTime)
    {
        // Mirrors showCookTime for the marinade row, and showNoMarinade is its counterpart.
        mDishMarinadTimeLayout.setVisibility(View.VISIBLE);
        mMarinadTimeLabel.setVisibility(View.VISIBLE);
        mMarinadTimeLabel.setText(marinadTime);
    }

    @Override
    public void showNoCookTime()
    {
        mDishCookTimeLayout.setVisibility(View.GONE);
        mCookTimeLabel.setVisibility(View.GONE);
    }

    @Override
    public void showNoMarinade()
    {
        mDishMarinadTimeLayout.setVisibility(View.GONE);
        mMarinadTimeLabel.setVisibility(View.GONE);
    }

    public void refreshWidgets()
    {
        // Only MenuIngredientsWidget children are refreshed; any other child in the container is
        // skipped.
        for (int i = 0; i < mIngredientsContainer.getChildCount(); i++)
        {
            if (mIngredientsContainer.getChildAt(i) instanceof MenuIngredientsWidget)
            {
                MenuIngredientsWidget widget = (MenuIngredientsWidget) mIngredientsContainer.getChildAt(i);
                widget.updateIncludeLabel();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Reads the dish put there by newInstance. The presenter is created here so it exists
        // before onCreateView calls displayIngredients.
        dish = (MenuType) getArguments().getSerializable("DISH");
        presenter = new RecipePresenterImpl(this);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view;
        // Lollipop (API 21) and newer get the main layout; older versions get the _v19 layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            view = inflater.inflate(R.layout.fragment_menu_ingredients, container, false);
        }
        else
        {
            view = inflater.inflate(R.layout.fragment_menu_ingredients_v19, container, false);
        }
        ButterKnife.bind(this, view);

        // This runs after ButterKnife.bind, so any view callback it triggers finds the fields
        // bound; ScrollHelper.setup then receives the bound scroll view.
        presenter.displayIngredients(dish);
        ScrollHelper.setup(scrollView);

        return view;
    }
}
