package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the sightings grid uses for a UrlImageView.
 */
public class MinProportionalUrlImageView extends UrlImageView
{
    public MinProportionalUrlImageView(Context context)
    {
        super(context);
    }

    public MinProportionalUrlImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
