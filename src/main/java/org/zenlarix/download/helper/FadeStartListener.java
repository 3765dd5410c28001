/*
 * Listens to the slideshow's fade-in. When it starts, the current image is shown. When it ends, a
 * DelayedAnimationTask is scheduled that starts the stored fade-out animation.
 */
package org.zenlarix.download.helper;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.Timer;

class FadeStartListener implements Animation.AnimationListener
{
  final SplashImageSwitcher outer;
  final AlphaAnimation animation;

FadeStartListener(SplashImageSwitcher splashImageSwitcher,
    AlphaAnimation alphaAnimation)
{
  outer = splashImageSwitcher;
  this.animation = alphaAnimation;
}

@Override
public void onAnimationEnd(Animation anim) {
  // Each end of the fade-in creates a new Timer, and the fade-out starts 4000 ms later.
  new Timer().schedule(new DelayedAnimationTask(this), 4000L);
}

@Override
public void onAnimationRepeat(Animation anim) {
}

@Override
public void onAnimationStart(Animation anim) {
  outer.currentImage.setVisibility(View.VISIBLE);
}
}
