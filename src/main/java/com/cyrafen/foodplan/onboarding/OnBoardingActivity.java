/*
 * Shows a swipeable onboarding sequence and then hands off to MainActivity. onCreate sizes a
 * PromoPagerAdapter by backgroundImages and ties a CirclePageIndicator to the pager.
 * OnBoardingFragment reads each page's background, caption and text from the static arrays by a
 * shared index. The user leaves through the skip button here or through the buttons on the last
 * page.
 */
package com.cyrafen.foodplan.onboarding;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.cyrafen.foodplan.FoodplanAppDelegate;
import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.activity.MainActivity;
import com.cyrafen.foodplan.model.MainActivityMode;
import com.cyrafen.foodplan.util.CirclePageIndicator;

/**
 * Activity for showing Onboarding screens (slider-based)
 */

public class OnBoardingActivity extends AppCompatActivity {

    /**
     * Page content is indexed by position. The three arrays must keep the same length and order,
     * because OnBoardingFragment reads all three with one index and the page count comes from this
     * array's length.
     */
    public static final Integer[] backgroundImages = new Integer[]{
            R.mipmap.bg_1,
            R.mipmap.bg_2,
            R.mipmap.bg_3,
            R.mipmap.bg_4
    };
    public static final Integer[] captionTitles = new Integer[]{
            R.string.promo_caption_1,
            R.string.promo_caption_2,
            R.string.promo_caption_3,
            R.string.promo_caption_4
    };
    public static final Integer[] captionTexts = new Integer[]{
            R.string.promo_text_1,
            R.string.promo_text_2,
            R.string.promo_text_3,
            R.string.promo_text_4
    };

    public static void start(Activity context) {
        Intent starter = new Intent(context, OnBoardingActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens MainActivity in DEFAULT mode with no transition animation, then finishes so Back does
     * not return to onboarding.
     */
    final void openMainAndFinish() {
        MainActivity.start(this, MainActivityMode.DEFAULT);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On API 21 and up the status bar is made translucent so the background images extend
            // beneath it.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Button skipButton = findViewById(R.id.promo_item_skip);
        skipButton.setTypeface(FoodplanAppDelegate.getRobotoLightTypeface());
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMainAndFinish();
            }
        });

        ViewPager pager = findViewById(R.id.activity_promo_view_pager);
        if (pager != null) {
            // With four pages, a limit of 5 on each side keeps every created page alive, so
            // swiping back does not rebuild fragments.
            pager.setOffscreenPageLimit(5);
            pager.setAdapter(new PromoPagerAdapter(getSupportFragmentManager(), backgroundImages.length));
        }

        CirclePageIndicator indicator = findViewById(R.id.activity_promo_indicator);
        if (indicator != null) {
            indicator.setViewPager(pager);
        }
    }
}
