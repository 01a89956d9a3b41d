/*
 * Renders the final onboarding page with two buttons that leave onboarding. Each button starts
 * MainActivity in its own mode, REGISTRATION or AUTHORIZATION, and finishes the hosting activity
 * so onboarding is not left on the back stack. Unlike the skip button, neither applies a
 * transition override.
 */
package com.cyrafen.foodplan.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.MainActivityMode;

public class OnBoardingLastFragment extends Fragment {

    @BindView(R.id.last_onboarding_registration)
    Button registrationView;
    @BindView(R.id.last_onboarding_authorization)
    Button authorizationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_last, container, false);

        // Binding must come before the setup below, because the button fields stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, view);

        registrationView.setTypeface(FoodplanAppDelegate.getRobotoLightTypeface());
        registrationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(getActivity(), MainActivityMode.REGISTRATION);
                // Finishing the host activity, not just the fragment, closes the whole onboarding
                // flow.
                getActivity().finish();
            }
        });

        authorizationView.setTypeface(FoodplanAppDelegate.getRobotoLightTypeface());
        authorizationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.start(getActivity(), MainActivityMode.AUTHORIZATION);
                getActivity().finish();
            }
        });

        return view;
    }
}
