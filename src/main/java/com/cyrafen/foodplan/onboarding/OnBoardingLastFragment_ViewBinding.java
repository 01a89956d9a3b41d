/*
 * Assigns OnBoardingLastFragment's two button fields from the inflated layout and clears them on
 * unbind. Each lookup throws if its id is absent. A second unbind throws IllegalStateException
 * because the first one nulls target.
 */
package com.cyrafen.foodplan.onboarding;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class OnBoardingLastFragment_ViewBinding implements Unbinder {
    private OnBoardingLastFragment target;

    public OnBoardingLastFragment_ViewBinding(OnBoardingLastFragment target, View source) {
        this.target = target;

        target.registrationView = Utils.findRequiredViewAsType(source, R.id.last_onboarding_registration, "field 'registrationView'", Button.class);
        target.authorizationView = Utils.findRequiredViewAsType(source, R.id.last_onboarding_authorization, "field 'authorizationView'", Button.class);
    }

    @Override
    public void unbind() {
        OnBoardingLastFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call fail fast.
        this.target = null;

        target.registrationView = null;
        target.authorizationView = null;
    }
}
