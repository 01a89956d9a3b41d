/*
 * Binds CartIngredientsFragment's input field, add icon and section container by id; each lookup
 * fails if the view is missing or has the wrong type. unbind nulls all three references along with
 * its own target, so a second unbind throws IllegalStateException.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class CartIngredientsFragment_ViewBinding implements Unbinder {
    private CartIngredientsFragment target;

    public CartIngredientsFragment_ViewBinding(CartIngredientsFragment target, View source) {
        // Kept only so unbind can clear the fields and detect a repeated call.
        this.target = target;

        target.mAddProductInput = Utils.findRequiredViewAsType(source, R.id.add_product_input, "field 'mAddProductInput'", AppCompatEditText.class);
        target.mAddProductIcon = Utils.findRequiredViewAsType(source, R.id.add_product_icon, "field 'mAddProductIcon'", ImageView.class);
        target.containerView = Utils.findRequiredViewAsType(source, R.id.product_list_container, "field 'containerView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CartIngredientsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddProductInput = null;
        target.mAddProductIcon = null;
        target.containerView = null;
    }
}
