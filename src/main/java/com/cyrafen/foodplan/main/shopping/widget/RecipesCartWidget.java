/*
 * Card listing RecipeItemView rows under a name header. It reuses the widget_cart_ingredients
 * layouts and ids that the ingredients card uses. setItems appends one row per menu and never
 * clears earlier rows, which is why CartRecipesFragment creates new cards on each refresh after
 * removing the old ones.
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
import com.cyrafen.foodplan.model.menu.MenuMain;

import java.util.List;

public class RecipesCartWidget extends CardView {
    /**
     * Kept so that rows built in setItems use the card's context. For RecipeDeleteListener this
     * has to be a MainActivity.
     */
    private Context context;
    @BindView(R.id.widget_cart_ingredients_container)
    LinearLayout containerView;
    @BindView(R.id.widget_cart_ingredients_name)
    TextView nameView;

    public RecipesCartWidget(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        ButterKnife.bind(this, Build.VERSION.SDK_INT >= Build
                .VERSION_CODES.LOLLIPOP ? LayoutInflater.from(context).inflate(R.layout.widget_cart_ingredients, this, true) : LayoutInflater.from(context).inflate(R.layout.widget_cart_ingredients_v19, this, true));
    }

    public void setItems(List<MenuMain> menuMain) {
        for (int i = 0; i < menuMain.size(); i++) {
            RecipeItemView item = new RecipeItemView(context);
            item.setMenu(menuMain.get(i));
            // Only the last row hides its divider: with 2 menus, only index 1 does. An empty list
            // adds nothing.
            if (i == menuMain.size() - 1)
                item.hideDivider();
            containerView.addView(item);
        }
    }

    public void setName(String name) {
        nameView.setText(name);
    }
}
