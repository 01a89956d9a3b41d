/*
 * Binds CartFragment's tab strip and pager by id, and fails if either view is missing or has
 * another type. unbind nulls both references and throws if called a second time.
 */
package com.cyrafen.foodplan.main.shopping.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class CartFragment_ViewBinding implements Unbinder {
    private CartFragment target;

    public CartFragment_ViewBinding(CartFragment target, View source) {
        // Kept only so unbind can reach the fragment; unbind nulls it to mark the binding as
        // cleared.
        this.target = target;

        target.mShoppingTabs = Utils.findRequiredViewAsType(source, R.id.shopping_tabs, "field 'mShoppingTabs'", TabLayout.class);
        target.mShoppingViewPager = Utils.findRequiredViewAsType(source, R.id.shopping_view_pager, "field 'mShoppingViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CartFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mShoppingTabs = null;
        target.mShoppingViewPager = null;
    }
}
