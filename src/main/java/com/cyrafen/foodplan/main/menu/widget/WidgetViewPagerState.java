/*
 * A pager position marker inflates a layout holding one background image, once per instance;
 * setActiveIndicator replaces that image with the active-state drawable.
 */
package com.cyrafen.foodplan.main.menu.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;

public class WidgetViewPagerState extends RelativeLayout {

    private Context context;

    private View view;

    @BindView(R.id.pager_state_bg)
    ImageView mPagerStateBg;

    public WidgetViewPagerState(Context context) {
        super(context, null);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflation and binding run only once; context is stored here because setActiveIndicator
        // loads the drawable through it.
        if (view == null) {
            this.context = context;
            view = LayoutInflater.from(context)
                    .inflate(R.layout.widget_view_pager_state, this, true);

            ButterKnife.bind(this, view);
        }
    }

    public void setActiveIndicator() {
        // ContextCompat picks the drawable lookup that suits the running API level.
        mPagerStateBg.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.pager_state_active));
    }
}
