/*
 * Animator listener that runs an optional end action from both the end and the cancel callback; a
 * null action is skipped, and start and repeat events do nothing.
 */
package org.zenlarix.nm_support.helper_classes;

import android.animation.Animator;

final class FadeInListener implements Animator.AnimatorListener {
	final Runnable endAction;
	FadeInListener(Runnable action) {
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
		if(endAction!=null) endAction.run();
	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
