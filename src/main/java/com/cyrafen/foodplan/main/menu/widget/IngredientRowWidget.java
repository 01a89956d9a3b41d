/*
 * A single ingredient line inflates its row layout into itself, binds the name, quantity and
 * divider views, and exposes setters that MenuIngredientsWidget calls for each ingredient it
 * lists; that caller hides the divider on the last row.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;

public class IngredientRowWidget extends RelativeLayout {

    @BindView(R.id.ingredient_name)
    TextView mName;

    @BindView(R.id.ingredient_quantity)
    TextView mQuantity;

    @BindView(R.id.ingredient_divider)
    View mIngredientDivider;

    public IngredientRowWidget(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this widget as root and attach set to true makes the layout's views
        // children of this widget, so the bind below can find them by id.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_ingredient_row, this, true);
        ButterKnife.bind(this, view);
    }

    public void setDividerVisibility(int visibility) {
        mIngredientDivider.setVisibility(visibility);
    }

    public void setIngredientName(String name) {
        mName.setText(name);
    }

    public void setIngredientQuantity(String quantity) {
        mQuantity.setText(quantity);
    }
}
