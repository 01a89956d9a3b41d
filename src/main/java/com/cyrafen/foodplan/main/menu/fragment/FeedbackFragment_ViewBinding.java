/*
 * Connects a FeedbackFragment to its inflated layout: the constructor looks up the rating bar,
 * comment input and send button and stores them in the fragment's fields, and unbind clears them
 * again.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrafen.foodplan.R;
import com.cyrafen.foodplan.main.profile.widget.CustomRatingBar;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  @UiThread
  public FeedbackFragment_ViewBinding(FeedbackFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has another type,
    // so a layout change shows up at bind time.
    target.mDishRatingBar = Utils.findRequiredViewAsType(source, R.id.dish_rating_bar, "field 'mDishRatingBar'", CustomRatingBar.class);
    target.mCommentInput = Utils.findRequiredViewAsType(source, R.id.comment_input, "field 'mCommentInput'", EditText.class);
    target.mSendFeedbackBtn = Utils.findRequiredViewAsType(source, R.id.send_feedback_btn, "field 'mSendFeedbackBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the null check above and throw instead of
    // running twice.
    this.target = null;

    target.mDishRatingBar = null;
    target.mCommentInput = null;
    target.mSendFeedbackBtn = null;
  }
}
