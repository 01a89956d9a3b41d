/*
 * Row view for one menu in the recipes cart, showing its name, its header text and a hidden delete
 * icon. init binds the layout and wires two listeners: tapping the content toggles the reveal
 * animation, and tapping the icon deletes the menu. setMenu must run before the icon can be
 * tapped, because the delete listener reads menu.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.model.menu.MenuMain;

public class RecipeItemView extends LinearLayout {
    @BindView(R.id.item_cart_recipe_name)
    TextView nameView;
    @BindView(R.id.item_cart_recipe_detail)
    TextView detailView;
    @BindView(R.id.item_cart_recipe_delete)
    ImageView deleteView;
    @BindView(R.id.item_cart_recipe_container)
    RelativeLayout containerView;
    @BindView(R.id.item_cart_recipe_divider)
    FrameLayout dividerView;

    /**
     * Read by RecipeDeleteListener; null until setMenu runs.
     */
    MenuMain menu;

    /**
     * Read and flipped by RecipeClickListener; false means the delete icon is hidden and the
     * content is in place.
     */
    boolean expanded = false;

    public RecipeItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.item_cart_recipe, this, true));

        containerView.setOnClickListener(RecipeClickListener.create(this));
        deleteView.setOnClickListener(RecipeDeleteListener.create(this, context));
    }

    public void hideDivider() {
        dividerView.setVisibility(View.GONE);
    }

    public void setDetail(String detail) {
        detailView.setText(detail);
    }

    public void setMenu(MenuMain menu) {
        this.menu = menu;

        // The detail line shows the menu's header, and the name line shows its name.
        setDetail(menu.getHeader());
        setName(menu.getName());
    }

    public void setName(String name) {
        nameView.setText(name);
    }
}
