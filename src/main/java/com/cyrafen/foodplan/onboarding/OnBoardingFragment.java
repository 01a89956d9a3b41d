/*
 * Renders one onboarding page whose content is chosen by an index passed in its arguments.
 * newInstance stores the index under EXTRA_IMAGE_ID and onCreate reads it back. onCreateView binds
 * the views and sets typefaces, and onActivityCreated fills them from OnBoardingActivity's static
 * arrays. This relies on the lifecycle order onCreate, onCreateView, onActivityCreated.
 */
package com.cyrafen.foodplan.onboarding;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.R;

/**
 * One screen in OnBoardingActivity
 */

public class OnBoardingFragment extends Fragment {

    private int imageIndex;

    @BindView(R.id.promo_item_caption) TextView captionView;
    @BindView(R.id.promo_item_text) TextView textView;
    @BindView(R.id.promo_item_container) RelativeLayout containerView;

    /**
     * The index is stored in arguments, not passed to a constructor, so it survives the system
     * recreating the fragment. It must be a valid index into the three arrays.
     */
    public static Fragment newInstance(int index) {
        Fragment fragment = new OnBoardingFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("EXTRA_IMAGE_ID", index);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For index 2, for example, this shows bg_3, promo_caption_3 and promo_text_3.
        containerView.setBackgroundResource(OnBoardingActivity.backgroundImages[imageIndex]);
        captionView.setText(OnBoardingActivity.captionTitles[imageIndex]);
        textView.setText(OnBoardingActivity.captionTexts[imageIndex]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        imageIndex = arguments.getInt("EXTRA_IMAGE_ID");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding, container, false);

        ButterKnife.bind(this, view);

        captionView.setTypeface(FoodplanAppDelegate.getRobotoLightTypeface());
        textView.setTypeface(FoodplanAppDelegate.getRobotoLightTypeface());

        return view;
    }
}
