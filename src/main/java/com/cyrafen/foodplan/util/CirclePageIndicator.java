/*
 * Custom view that draws one dot per page of an attached ViewPager and follows the selected page
 * through its page-change listener. The page count is read from the pager's adapter on every
 * measure and draw. Dot spacing comes from the larger of the two radii, so both kinds of dot fit
 * the same slots. The colour setters only trigger a redraw, while the radius setters request a new
 * layout because the measured size depends on them.
 */
package com.cyrafen.foodplan.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under a ViewPager. The current page is drawn with the fill colour and its own
 * radius, the other pages with the page colour.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private float currentRadius;
    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White dots by default, as over the onboarding pictures
        fillPaint.setColor(Color.WHITE);
        pagePaint.setColor(0x80FFFFFF);
        // 3 dp converted to pixels: at density 2 the radius is 6 px.
        radius = 3 * getResources().getDisplayMetrics().density;
        currentRadius = radius;
    }

    public void setFillColor(int color) {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color) {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
    }

    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
        requestLayout();
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so it no longer moves the dots; the new pager must not
        // be null.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        viewPager.addOnPageChangeListener(this);
        // Starts from the pager's current item, since onPageSelected fires only on later changes.
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int getPageCount() {
        // Returns 0 without a pager or adapter, so the view then measures only its padding and
        // draws nothing.
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    private float getMaxRadius() {
        return Math.max(radius, currentRadius);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Dots sit one diameter apart
        float step = getMaxRadius() * 4;
        // Example: radius 6 px, 4 pages and no padding give a step of 24, a width of 96 and a
        // height of ceil(12 + 1) = 13.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + step * getPageCount());
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + getMaxRadius() * 2 + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        float step = getMaxRadius() * 4;
        // Centres the row of dots between the paddings: with width 96 and four 24 px steps, left
        // is 0 and the dot centres fall at 12, 36, 60 and 84.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - step * count) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = left + step * i + step / 2;
            if (i == currentPage) {
                canvas.drawCircle(centerX, centerY, currentRadius, fillPaint);
            } else {
                canvas.drawCircle(centerX, centerY, radius, pagePaint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the selected dot changes; scroll offsets are ignored, so the dot jumps to the new
        // page instead of sliding.
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
