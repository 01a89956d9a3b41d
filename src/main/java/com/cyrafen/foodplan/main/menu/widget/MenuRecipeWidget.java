/*
 * A card for one dish's recipe shows its name, an optional image loaded with Picasso, an optional
 * video link and numbered RecipeStepWidget rows. Callers set the steps and then call addStepViews.
 * A tap on the video label hands the stored URL to the hosting context through
 * OnVideoClickListener.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;

import java.util.List;

import com.squareup.picasso.Picasso;

public class MenuRecipeWidget extends CardView {

    private View view;
    private Context context;
    OnVideoClickListener listener;

    @BindView(R.id.dish_name)
    TextView mDishName;

    @BindView(R.id.dish_image)
    ImageView imageView;

    @BindView(R.id.video_label)
    TextView videoLabelView;

    @BindView(R.id.recipe_steps_container)
    LinearLayout mRecipeStepsContainer;

    @BindView(R.id.dish_video_instruction_layout)
    RelativeLayout videoContainerView;

    String videoUrl;

    private String name;
    private List<String> steps;

    public MenuRecipeWidget(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        // The null check limits inflation and binding to once per instance.
        if (view == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view = LayoutInflater.from(context).inflate(R.layout.widget_menu_recipe, this, true);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.widget_menu_recipe_v19, this, true);
            }
            this.context = context;
            // This cast succeeds only for a context that implements OnVideoClickListener; any
            // other context makes the constructor throw ClassCastException.
            this.listener = (OnVideoClickListener) context;
            ButterKnife.bind(this, view);
            videoLabelView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onVideoClick(videoUrl);
                        }
                    }
            );
        }
    }

    /**
     * Requires setSteps first. Steps are numbered from 1, so three steps read 1, 2 and 3, and only
     * the third gets resetDescriptionBackground. Each call adds rows to the container.
     */
    public void addStepViews() {
        for (int i = 1; i <= getSteps().size(); i++) {
            RecipeStepWidget stepWidget = new RecipeStepWidget(context);
            stepWidget.setStepNumber(String.valueOf(i));
            stepWidget.setStepDescription(getSteps().get(i - 1));
            if (i == getSteps().size())
                stepWidget.resetDescriptionBackground();
            mRecipeStepsContainer.addView(stepWidget);
        }
    }

    public String getName() {
        return name;
    }

    public List<String> getSteps() {
        return steps;
    }

    public void setAdditional(String path) {
        // The image view is made visible before the load starts, so it shows while Picasso is
        // still fetching; the given path is appended to a fixed host prefix.
        imageView.setVisibility(View.VISIBLE);
        Picasso.with(context).load("http://media-host.example" + path).into(imageView);
    }

    public void setName(String name) {
        this.name = name;
        mDishName.setText(name);
    }

    public void setSteps(List<String> steps) {
        this.steps = steps;
    }

    /**
     * An empty or null URL leaves the container's visibility as it was. The URL is stored either
     * way, and a later tap on the label passes it on.
     */
    public void setVideo (String url) {
        if (!TextUtils.isEmpty(url)) {
            videoContainerView.setVisibility(VISIBLE);
        }
        videoUrl = url;
    }

    public interface OnVideoClickListener {
        void onVideoClick (String url);
    }
}
