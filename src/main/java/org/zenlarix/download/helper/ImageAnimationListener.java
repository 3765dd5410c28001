/*
 * Base for animation callbacks that need an ImageView: setImageView stores the view and subclasses
 * read it back through getImageView.
 */
package org.zenlarix.download.helper;

import android.view.animation.Animation;
import android.widget.ImageView;

public abstract class ImageAnimationListener implements Animation.AnimationListener
{
    ImageView imageView;

    public void setImageView(ImageView imageView)
    {
        this.imageView = imageView;
    }

    public ImageView getImageView()
    {
        return imageView;
    }
}
