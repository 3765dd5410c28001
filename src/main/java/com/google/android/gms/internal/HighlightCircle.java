package com.google.android.gms.internal;

import android.graphics.Paint;

/**
 * A data class to hold information about a highlight circle.
 */
final class HighlightCircle {
    /**
     * Centre coordinates, in the view's own pixels.
     */
    public int x;
    public int y;
    public float radius;
    public Paint paint;

    private HighlightCircle() {}
}
