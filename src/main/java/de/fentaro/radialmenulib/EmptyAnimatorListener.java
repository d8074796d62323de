package de.fentaro.radialmenulib;

import android.animation.Animator;

/**
 * An Animator.AnimatorListener that does nothing, for callers to override the one method they
 * need.
 */
class EmptyAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
