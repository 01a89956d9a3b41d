/*
 * Connects OnBoardingFragment's three view fields to views in the inflated layout and later clears
 * them. ButterKnife.bind calls the constructor, which looks up and casts each id. unbind releases
 * the references and may run only once.
 */
package com.cyrafen.foodplan.onboarding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class OnBoardingFragment_ViewBinding implements Unbinder {
    private OnBoardingFragment target;

    public OnBoardingFragment_ViewBinding(OnBoardingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted string names the field in that error.
        target.containerView = Utils.findRequiredViewAsType(source, R.id.promo_item_container, "field 'containerView'", RelativeLayout.class);
        target.captionView = Utils.findRequiredViewAsType(source, R.id.promo_item_caption, "field 'captionView'", TextView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.promo_item_text, "field 'textView'", TextView.class);
    }

    @Override
    public void unbind() {
        OnBoardingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerView = null;
        target.captionView = null;
        target.textView = null;
    }
}
