package org.zenlarix.nm_support.custom_views;

/**
 * handler to be run when the zoom or location of the image changes.
 */
public interface TransformListener
{
    /**
     * Called after every touch event and after every pinch-scale step.
     */
    void onTransformChanged();
}
