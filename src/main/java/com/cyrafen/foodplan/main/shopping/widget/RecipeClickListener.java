/*
 * Click handler for a recipe row that toggles a slide-out reveal of the delete icon. When
 * collapsed, it slides the content 100 pixels left at half opacity over 300 ms and shows
 * deleteView when the animation ends. When expanded, it slides the content back to full opacity
 * over 500 ms and hides deleteView at the end. The expanded flag flips as soon as the animation is
 * started, so a tap during an animation starts one toward the opposite state.
 */
package com.cyrafen.foodplan.main.shopping.widget;

import android.animation.Animator;
import android.view.View;

final class RecipeClickListener implements View.OnClickListener {
  private final RecipeItemView itemView;

  private RecipeClickListener(RecipeItemView itemView) {
    this.itemView = itemView;
  }

  public static View.OnClickListener create(RecipeItemView itemView) {
    return new RecipeClickListener(itemView);
  }

  @Override
  public void onClick(View view) {
    // Reads expanded before the flip at the end of onClick, so true here means the icon is
    // currently revealed.
    if (itemView.expanded)
        itemView.containerView.animate().translationX(0).alpha(1).setDuration(500).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the icon's layout space, so the row does not reflow while it is
                // hidden.
                itemView.deleteView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

    else
        itemView.containerView.animate().translationX(-100).alpha(0.5f).setDuration(300).setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                itemView.deleteView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();

    // Flipped right after starting the animation, not in onAnimationEnd, so the flag always
    // follows the latest tap.
    itemView.expanded = !itemView.expanded;
  }
}
