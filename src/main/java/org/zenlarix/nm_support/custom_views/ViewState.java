package org.zenlarix.nm_support.custom_views;

import android.widget.ImageView;

/**
 * Stores the state of a view, including the zoom scale, focus point and scale type.
 */
class ViewState
{
    final ZoomableImageView view;
    public float scale;
    public float focusX;
    public float focusY;
    public ImageView.ScaleType scaleType;

    /**
     * Plain holder. Its fields are public and mutable; only the owning view is fixed.
     */
    public ViewState(ZoomableImageView view, float scale, float focusX, float focusY, ImageView.ScaleType scaleType)
    {
        this.view = view;
        this.scale = scale;
        this.focusX = focusX;
        this.focusY = focusY;
        this.scaleType = scaleType;
    }
}
