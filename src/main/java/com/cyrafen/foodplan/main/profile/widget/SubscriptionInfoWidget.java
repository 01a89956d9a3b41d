/*
 * A compound view that inflates a subscription-option layout into itself and binds its labels,
 * colours and background drawables through ButterKnife. It switches between an active and an
 * inactive look. Construction always ends in the inactive state, so callers call activate() to
 * mark the option as chosen, and isActive reports the last switch. The setters only format text
 * onto the labels, except setSubsCostLabel, which also keeps the raw cost string for getCost.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrafen.foodplan.R;

public class SubscriptionInfoWidget extends RelativeLayout {

    /**
     * These colour and drawable fields are filled by the binding inside initView, before
     * deactivate() reads them.
     */
    @BindColor(android.R.color.white)
    int white;
    @BindColor(R.color.colorPrimary)
    int primary;

    @BindDrawable(R.drawable.subs_bg_active)
    Drawable bgActive;
    @BindDrawable(R.drawable.subs_bg_inactive)
    Drawable bgInactive;

    @BindView(R.id.month_subs_label)
    TextView mCountOfMonthSubsLabel;
    @BindView(R.id.month_subs_cost_label)
    TextView mSubsCostLabel;
    @BindView(R.id.month_subs_cost_per_month)
    TextView mSubsCostPerMonthLabel;
    @BindView(R.id.month_subs_cost_per_month_economy)
    TextView mSubsCostPerMonthEconomyLabel;
    @BindView(R.id.subs_add_or_done_btn)
    ImageView mSubsAddOrDoneBtn;
    /**
     * LayoutInflater.inflate with attachToRoot true returns the root, which is this widget itself,
     * so background changes apply to the whole widget.
     */
    private View rootView;
    private boolean active;
    /**
     * Raw cost as last passed to setSubsCostLabel; null until that is called.
     */
    private String cost;

    public SubscriptionInfoWidget(Context context) {
        // All three constructors route into initView, so every instance is inflated, bound and
        // deactivated the same way.
        super(context, null);
        initView(context);
    }

    public SubscriptionInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        initView(context);
    }

    public SubscriptionInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_subscription_info, this, true);
        // Binding must come before deactivate(), which dereferences the bound views and reads the
        // bound colours and drawables.
        ButterKnife.bind(this, rootView);
        deactivate();
    }

    /**
     * Sets the active background, white text on all four labels and the choice icon, the exact
     * inverse of deactivate; the two methods must stay in step for each label.
     */
    public void activate() {
        rootView.setBackground(bgActive);
        mCountOfMonthSubsLabel.setTextColor(white);
        mSubsCostLabel.setTextColor(white);
        mSubsCostPerMonthLabel.setTextColor(white);
        mSubsCostPerMonthEconomyLabel.setTextColor(white);
        mSubsAddOrDoneBtn.setImageResource(R.mipmap.rate_choice);
        active = true;
    }

    public void deactivate() {
        rootView.setBackground(bgInactive);
        mCountOfMonthSubsLabel.setTextColor(primary);
        mSubsCostLabel.setTextColor(primary);
        mSubsCostPerMonthLabel.setTextColor(primary);
        mSubsCostPerMonthEconomyLabel.setTextColor(primary);
        mSubsAddOrDoneBtn.setImageResource(R.mipmap.rate_add);
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public String getCost() {
        return cost;
    }

    public void setEconomyLabel(String economyLabel) {
        mSubsCostPerMonthEconomyLabel.setText(economyLabel);
    }

    public void setMonthCountLabel(String monthCountLabel) {
        mCountOfMonthSubsLabel.setText(monthCountLabel);
    }

    public void setPricePerMonth(String pricePerMonth) {
        // The per-month suffix is appended here, so "299" is shown as "299 ₽ / месяц".
        String priceText = pricePerMonth + " ₽ / месяц";
        mSubsCostPerMonthLabel.setText(priceText);
    }

    public void setSubsCostLabel(String cost) {
        // The unformatted value is stored, so getCost returns "999" while the label shows "999 ₽".
        this.cost = cost;
        mSubsCostLabel.setText(cost + " ₽");
    }
}
