/*
 * Butter Knife binding for CustomRatingBar. For each of the five star ids the constructor finds
 * the view, casts it to ImageView into the matching star field, keeps it in a starNView field, and
 * sets a click listener that calls the matching onStarNClick. unbind reverses this, nulling the
 * star fields and removing each click listener.
 */
package com.cyrafen.foodplan.main.profile.widget;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;

public class CustomRatingBar_ViewBinding implements Unbinder {
  private CustomRatingBar target;

  private View star1View;
  private View star2View;
  private View star3View;
  private View star4View;
  private View star5View;

  public CustomRatingBar_ViewBinding(CustomRatingBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.star1, "field 'star1' and method 'onStar1Click'");
    target.star1 = Utils.castView(view, R.id.star1, "field 'star1'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    star1View = view;
    // Butter Knife's DebouncingOnClickListener can ignore a click that arrives right after a
    // previous one; otherwise doClick forwards to onStar1Click. The other four stars repeat this
    // pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStar1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star2, "field 'star2' and method 'onStar2Click'");
    target.star2 = Utils.castView(view, R.id.star2, "field 'star2'", ImageView.class);
    star2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStar2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star3, "field 'star3' and method 'onStar3Click'");
    target.star3 = Utils.castView(view, R.id.star3, "field 'star3'", ImageView.class);
    star3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStar3Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star4, "field 'star4' and method 'onStar4Click'");
    target.star4 = Utils.castView(view, R.id.star4, "field 'star4'", ImageView.class);
    star4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStar4Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.star5, "field 'star5' and method 'onStar5Click'");
    target.star5 = Utils.castView(view, R.id.star5, "field 'star5'", ImageView.class);
    star5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStar5Click();
      }
    });
  }

  @Override
  public void unbind() {
    CustomRatingBar target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.star1 = null;
    target.star2 = null;
    target.star3 = null;
    target.star4 = null;
    target.star5 = null;

    // Removing the listeners stops clicks from reaching onStarNClick on a rating bar whose star
    // fields are now null.
    star1View.setOnClickListener(null);
    star1View = null;
    star2View.setOnClickListener(null);
    star2View = null;
    star3View.setOnClickListener(null);
    star3View = null;
    star4View.setOnClickListener(null);
    star4View = null;
    star5View.setOnClickListener(null);
    star5View = null;
  }
}
