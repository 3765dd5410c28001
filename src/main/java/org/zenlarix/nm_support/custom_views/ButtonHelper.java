package org.zenlarix.nm_support.custom_views;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Sets a view's background or an image view's image.
 */
public class ButtonHelper
{
    public static void setBackground(View view, Drawable drawable)
    {
        view.setBackground(drawable);
    }

    public static void setImage(ImageView view, Drawable drawable)
    {
        view.setImageDrawable(drawable);
    }
}
