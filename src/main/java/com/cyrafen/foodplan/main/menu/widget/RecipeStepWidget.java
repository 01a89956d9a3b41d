/*
 * One numbered recipe step inflates its layout into itself once and binds the number and
 * description text views. MenuRecipeWidget sets both texts and gives the last step a white
 * description background.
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

public class RecipeStepWidget extends RelativeLayout {

    private View view;
    private Context context;

    @BindView(R.id.step_label)
    TextView mStepNumber;

    @BindView(R.id.step_description)
    TextView mStepDescription;

    public RecipeStepWidget(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // The guard makes inflation and binding run only once; context is stored before it because
        // resetDescriptionBackground needs it.
        if (view == null) {
            view = LayoutInflater.from(context)
                    .inflate(R.layout.widget_recipe_step, this, true);

            ButterKnife.bind(this, view);
        }
    }

    public void resetDescriptionBackground() {
        mStepDescription.setBackgroundColor(context.getResources().getColor(android.R.color.white));
    }

    /**
     * Both getters read back the text currently shown, not a separately stored value.
     */
    public String getStepDescription() {
        return mStepDescription.getText().toString();
    }

    public String getStepNumber() {
        return mStepNumber.getText().toString();
    }

    public void setStepDescription(String description) {
        mStepDescription.setText(description);
    }

    public void setStepNumber(String number) {
        mStepNumber.setText(number);
    }
}
