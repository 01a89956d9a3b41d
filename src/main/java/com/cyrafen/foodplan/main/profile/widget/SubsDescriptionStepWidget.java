/*
 * Shows one numbered step of a subscription description. init inflates the step layout into this
 * view, keeps the context and binds the label and description views; callers then set the step
 * number and the text as strings.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;

public class SubsDescriptionStepWidget extends RelativeLayout {

    @BindView(R.id.step_label) TextView mStepLabel;
    @BindView(R.id.step_description) TextView mStepDescription;
    private View rootView;
    /**
     * Stored in init because resetBackground needs its resources.
     */
    private Context context;

    public SubsDescriptionStepWidget(Context context) {
        super(context, null);
        init(context);
    }

    public SubsDescriptionStepWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public SubsDescriptionStepWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_subs_description_step, this, true);
        this.context = context;
        ButterKnife.bind(this, rootView);
    }

    public void resetBackground() {
        // Sets the description background to the platform's white color.
        mStepDescription.setBackgroundColor(context.getResources().getColor(android.R.color.white));
    }

    public void setStepDescription(String description) {
        mStepDescription.setText(description);
    }

    public void setStepNumber(String number) {
        mStepLabel.setText(number);
    }
}
