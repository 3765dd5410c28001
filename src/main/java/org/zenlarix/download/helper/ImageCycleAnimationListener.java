/*
 * Listens to the slideshow's fade-out. When it starts, it records the fading image, moves
 * currentImage to the next entry in imageViews and starts the fade-in on that image. When it ends,
 * it hides the recorded image.
 */
package org.zenlarix.download.helper;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageCycleAnimationListener extends ImageAnimationListener
{
  final Animation nextAnimation;
  final SplashImageSwitcher outer;

ImageCycleAnimationListener(SplashImageSwitcher splashImageSwitcher,
    Animation animation)
{
  outer = splashImageSwitcher;
  nextAnimation = animation;
}

@Override
public void onAnimationEnd(Animation anim) {
  getImageView().setVisibility(View.GONE);
}

@Override
public void onAnimationRepeat(Animation anim) {
}

@Override
public void onAnimationStart(Animation anim) {
  try {
    setImageView(outer.currentImage);

    // Wraps around: with 3 images, index 2 gives 3 >= 3, so the next image is index 0.
    if (outer.imageViews.indexOf(outer.currentImage) + 1 >= outer.imageViews.size()) {
      outer.currentImage = ((ImageView)outer.imageViews.get(0));
    } else {
      outer.currentImage = ((ImageView)outer.imageViews.get(outer.imageViews.indexOf(outer.currentImage) + 1));
    }

    outer.currentImage.startAnimation(nextAnimation);

  }
  catch (Exception e)
  {
    // If advancing fails, it still tries to start the fade-in on whatever currentImage holds, so
    // the cycle can keep going.
    try
    {
      outer.currentImage.startAnimation(nextAnimation);
    } catch (Exception ex) {}
  }
}
}
