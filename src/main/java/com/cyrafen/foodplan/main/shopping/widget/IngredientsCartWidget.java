/*
 * Card showing a name header above a vertical list of IngredientItemView rows. The layout is
 * chosen by API level and bound once in init. setItem and setItems only append rows, so replacing
 * the contents means building a fresh card. Every row is an anonymous subclass that forwards
 * long-click toggles to this card's onItemToggled, an empty hook that an enclosing class can
 * override to hear about them.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.menu.Ingredient;

import java.util.List;

public class IngredientsCartWidget extends CardView {
    /**
     * Kept so that rows created later use the same context as the card.
     */
    private Context context;
    @BindView(R.id.widget_cart_ingredients_name)
    TextView nameView;
    @BindView(R.id.widget_cart_ingredients_container)
    LinearLayout containerView;

    public IngredientsCartWidget(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        ButterKnife.bind(this, Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.LOLLIPOP ? LayoutInflater.from(context).inflate(R.layout.widget_cart_ingredients, this, true) : LayoutInflater.from(context).inflate(R.layout.widget_cart_ingredients_v19, this, true));
    }

    public void onItemToggled(String menuId, boolean state) {

    }

    public String getName() {
        return nameView.getText().toString();
    }

    /**
     * Passes the flag to each IngredientItemView child and skips other child types. Only false has
     * an effect, clearing every row's highlight.
     */
    public void setChecked(boolean isChecked) {
        for (int i = 0; i < containerView.getChildCount(); i++)
            if (containerView.getChildAt(i) instanceof IngredientItemView)
                ((IngredientItemView) containerView.getChildAt(i)).setChecked(isChecked);
    }

    /**
     * Appends a single row. Unlike setItems it never hides the divider, so this row keeps its
     * divider even when it is the last one.
     */
    public void setItem(Ingredient i) {
        IngredientItemView item = new IngredientItemView(context) {
            @Override
            void onItemToggled(String menuId, boolean state) {
                IngredientsCartWidget.this.onItemToggled(menuId, state);
            }
        };
        item.setItem(i);
        containerView.addView(item);
    }

    public void setItems(List<Ingredient> ingredients) {
        for (int i = 0; i < ingredients.size(); i++) {
            IngredientItemView item = new IngredientItemView(context) {
                @Override
                void onItemToggled(String menuId, boolean state) {
                    IngredientsCartWidget.this.onItemToggled(menuId, state);
                }
            };
            item.setItem(ingredients.get(i));
            // Only the final row hides its divider: with 3 ingredients, only index 2 does. An
            // empty list adds nothing.
            if (i == ingredients.size() - 1)
                item.hideDivider();
            containerView.addView(item);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }
}
