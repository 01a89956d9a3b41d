/*
 * Adapts a FeedbackFragment to View.OnClickListener. Each click calls the fragment's static
 * onLikeClick with the stored fragment and the clicked view.
 */
package com.cyrafen.foodplan.main.menu.fragment;

import android.view.View;

// Forwards clicks to FeedbackFragment
final class FeedbackClickListener implements View.OnClickListener {
  private final FeedbackFragment fragment;

  private FeedbackClickListener(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Returns a new listener on every call, because the constructor is private.
   */
  public static View.OnClickListener create(FeedbackFragment fragment) {
    return new FeedbackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    FeedbackFragment.onLikeClick(fragment, view);
  }
}
