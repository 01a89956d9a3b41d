/*
 * Five-star rating input. Each constructor inflates the rating_bar layout into this view and binds
 * the five star images, and a click on star N calls setRating(N). setRating stores the value,
 * notifies the optional RatingListener, then shows stars 1 to N as on and the rest as off. The
 * rating starts at 0, with the images as the layout defines them, and only changes through clicks.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrafen.foodplan.R;

public class CustomRatingBar extends RelativeLayout {
    @BindView(R.id.star1) ImageView star1;
    @BindView(R.id.star2) ImageView star2;
    @BindView(R.id.star3) ImageView star3;
    @BindView(R.id.star4) ImageView star4;
    @BindView(R.id.star5) ImageView star5;
    /**
     * These are final fields with constant initializers, which makes them constant expressions
     * that the switch in setRating can use as case labels.
     */
    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;
    private final int FOUR = 4;
    private final int FIVE = 5;
    /**
     * Stays 0 until the first click; getCurrentRating reports it.
     */
    private int rating = 0;
    private RatingListener listener;

    public CustomRatingBar(Context context) {
        // The one-argument form passes null attributes.
        super(context, null);
        init(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context);
    }

    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The listener hears the new value before the images change, and a repeat click on the same
     * star notifies it again with the same value. For example, a click on star 3 reports 3 and
     * leaves stars 1 to 3 on and stars 4 and 5 off. A value outside 1 to 5 would be stored and
     * reported but would change no image.
     */
    private void setRating(int rating) {
        this.rating = rating;

        if(listener != null) {
            listener.onRatingChanged(rating);
        }

        switch (rating) {
            case ONE:
                star1.setImageResource(R.mipmap.star_on);
                star2.setImageResource(R.mipmap.star_off);
                star3.setImageResource(R.mipmap.star_off);
                star4.setImageResource(R.mipmap.star_off);
                star5.setImageResource(R.mipmap.star_off);
                break;
            case TWO:
                star1.setImageResource(R.mipmap.star_on);
                star2.setImageResource(R.mipmap.star_on);
                star3.setImageResource(R.mipmap.star_off);
                star4.setImageResource(R.mipmap.star_off);
                star5.setImageResource(R.mipmap.star_off);
                break;
            case THREE:
                star1.setImageResource(R.mipmap.star_on);
                star2.setImageResource(R.mipmap.star_on);
                star3.setImageResource(R.mipmap.star_on);
                star4.setImageResource(R.mipmap.star_off);
                star5.setImageResource(R.mipmap.star_off);
                break;
            case FOUR:
                star1.setImageResource(R.mipmap.star_on);
                star2.setImageResource(R.mipmap.star_on);
                star3.setImageResource(R.mipmap.star_on);
                star4.setImageResource(R.mipmap.star_on);
                star5.setImageResource(R.mipmap.star_off);
                break;
            case FIVE:
                star1.setImageResource(R.mipmap.star_on);
                star2.setImageResource(R.mipmap.star_on);
                star3.setImageResource(R.mipmap.star_on);
                star4.setImageResource(R.mipmap.star_on);
                star5.setImageResource(R.mipmap.star_on);
                break;
        }
    }

    private void init(Context context) {
        // With attachToRoot true, the layout's children are added to this RelativeLayout and the
        // returned root is this view, which ButterKnife then binds.
        View rootView = LayoutInflater.from(context).inflate(R.layout.rating_bar, this, true);
        ButterKnife.bind(this, rootView);
    }

    public int getCurrentRating() {
        return rating;
    }

    @OnClick(R.id.star1) void onStar1Click() {
        setRating(ONE);
    }

    @OnClick(R.id.star2) void onStar2Click() {
        setRating(TWO);
    }

    @OnClick(R.id.star3) void onStar3Click() {
        setRating(THREE);
    }

    @OnClick(R.id.star4) void onStar4Click() {
        setRating(FOUR);
    }

    @OnClick(R.id.star5) void onStar5Click() {
        setRating(FIVE);
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setListener(RatingListener listener) {
        this.listener = listener;
    }

    public interface RatingListener {
        void onRatingChanged(int rating);
    }
}
