/*
 * A card for one dish in a menu shows the dish name and a list of IngredientRowWidget rows whose
 * quantities are scaled to the chosen number of persons. It also lets the user put the menu into
 * the MenuCart singleton or take it out. Tapping the name slides it aside to reveal an include
 * control. Tapping that control toggles the menu's cart membership, updates the control's label
 * and asks MainActivity to reset its menu review. Both click handlers share the ingredientsShown
 * flag, and setMenu must run before setIngredients or any tap, since all of them read menu.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.AppPrefs;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.menu.Ingredient;
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import unnamed.MenuCart;

public class MenuIngredientsWidget extends CardView {

    private Context context;

    /**
     * Tracks whether the name is slid aside; it flips when a tap starts the animation, not when
     * the animation ends.
     */
    boolean ingredientsShown = false;

    @BindView(R.id.dish_name)
    TextView mDishName;

    @BindView(R.id.dish_ingredients_container)
    LinearLayout mDishIngredientsContainer;

    @BindView(R.id.dish_include)
    TextView includeView;

    /**
     * Set through setMenu and read for the cart check, the label and the portion count that
     * quantities are scaled by.
     */
    private MenuMain menu;

    public MenuIngredientsWidget(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        View view;
        // Lollipop and later use one layout and older versions another; both must contain the
        // three ids bound below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view = LayoutInflater.from(context).inflate(R.layout.widget_menu_ingredients, this, true);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.widget_menu_ingredients_v19, this, true);
        }

        // Kept so setIngredients can create rows with it and the include handler can reach
        // MainActivity through it.
        this.context = context;
        ButterKnife.bind(this, view);

        mDishName.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When shown, the name slides back to rest at full opacity over 300 ms,
                        // then the include control is hidden and the name may wrap again.
                        // Otherwise it slides 100 pixels left at half opacity, then the control is
                        // shown and the name is kept to one line.
                        if (ingredientsShown) {
                            mDishName.animate().translationX(0).alpha(1).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    includeView.setVisibility(GONE);
                                    mDishName.setSingleLine(false);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        } else {
                            mDishName.animate().translationX(-100).alpha(0.5f).setDuration(300).setListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    includeView.setVisibility(VISIBLE);
                                    mDishName.setSingleLine(true);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            }).start();
                        }
                        // Flipped as soon as the tap starts the animation, rather than in the end
                        // callbacks.
                        ingredientsShown = !ingredientsShown;

                    }
                }
        );

        includeView.setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name always returns to rest first; the cart change happens only once
                        // that animation ends.
                        mDishName.animate().translationX(0).alpha(1).setDuration(300).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                includeView.setVisibility(GONE);
                                mDishName.setSingleLine(false);
                                // Membership toggles here. A menu already in the cart is removed
                                // and the label is set to the adding text; otherwise the menu is
                                // added and the label is set to the removing text, the same
                                // pairing updateIncludeLabel uses.
                                if (MenuCart.getInstance().containsMenu(menu)) {
                                    MenuCart.getInstance().removeMenu(menu);
                                    includeView.setText("Добавить");
                                } else {
                                    MenuCart.getInstance().addMenu(menu);
                                    includeView.setText("Исключить");
                                }
                                // The name is back at rest, so the flag is reset to match; the
                                // cast that follows requires this widget's context to be a
                                // MainActivity.
                                ingredientsShown = false;
                                ((MainActivity) context).resetMenuReview();

                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
                    }
                }
        );
    }

    /**
     * Chooses the label from current cart membership; setMenu calls it, so a card for a menu
     * already in the cart starts with the removing text.
     */
    public void updateIncludeLabel() {
        if (MenuCart.getInstance().containsMenu(menu)) {
            includeView.setText("Исключить");
        } else {
            includeView.setText("Добавить");
        }
    }

    public void setDishName(String dishName) {
        mDishName.setText(dishName);
    }

    /**
     * Appends one row per ingredient to the container. A quantity is divided by the menu's count,
     * multiplied by the persons count from AppPrefs, and formatted with at most two decimals. For
     * example, quantity 100 with count 3 and 2 persons gives 66.666…, shown as "66.67" followed by
     * the measure.
     */
    public void setIngredients(List<Ingredient> ingredients) {
        for (int i = 0; i < ingredients.size(); i++) {
            Ingredient ingredient = ingredients.get(i);
            IngredientRowWidget rowWidget = new IngredientRowWidget(context);
            rowWidget.setIngredientName(ingredient.getName());
            String measure = ingredient.getMeasure();
            // This one measure value is replaced by a fixed text before it is shown.
            if (measure.equals("Единица:")) {
                measure = "По вкусу";
            }
            // A non-empty quantity must parse as a double, or parseDouble throws
            // NumberFormatException; an empty one is shown as it is, followed by the measure.
            if (!TextUtils.isEmpty(ingredient.getQuantity())) {
                // scale the quantity from the menu's portion count to the selected number of persons
                Double quantity = (Double.parseDouble(ingredient.getQuantity()) / menu.getCount()) * AppPrefs.getPersonsCount(context);

                // Symbols start from a Russian locale, but the decimal separator is forced to a
                // dot; the pattern has no grouping, so 1500.5 shows as "1500.5".
                DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("RU", "ru"));
                symbols.setDecimalSeparator('.');
                DecimalFormat decimalFormat = new DecimalFormat("#.##", symbols);
                rowWidget.setIngredientQuantity(decimalFormat.format(quantity) + " " + measure);
            } else {
                rowWidget.setIngredientQuantity(ingredient.getQuantity() + " " + measure);
            }
            // Only the last row hides its divider, so no line trails below the list.
            if ((i + 1) == ingredients.size()) {
                rowWidget.setDividerVisibility(GONE);
            }
            mDishIngredientsContainer.addView(rowWidget);
        }
    }

    /**
     * The menu is stored before the label update because that update reads it.
     */
    public void setMenu(MenuMain menu) {
        this.menu = menu;
        updateIncludeLabel();
    }
}
