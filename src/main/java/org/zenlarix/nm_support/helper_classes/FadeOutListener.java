package org.zenlarix.nm_support.helper_classes;

import android.animation.Animator;

/**
 * Runs the end action when a fade-out animation ends or is cancelled
 */
final class FadeOutListener implements Animator.AnimatorListener {
	final Runnable endAction;
	FadeOutListener(Runnable action) {
		endAction=action;
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if(endAction!=null) endAction.run();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		// Cancellation also runs the end action, so callers waiting for it still continue.
		if(endAction!=null) endAction.run();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
