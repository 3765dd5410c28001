/*
 * Draws the inherited image clipped to the largest circle centred in the view, then strokes an
 * optional border ring over it. Each setter only stores its value and asks for a redraw.
 */
package org.zenlarix.nm_support.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * UrlImageView drawn as a circle with a coloured border (avatars).
 */
public class CircleUrlImageView extends UrlImageView
{
    private int borderColor = Color.WHITE;
    private int borderWidth = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public CircleUrlImageView(Context context)
    {
        super(context);
    }

    public CircleUrlImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setBorderColor(int borderColor)
    {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth)
    {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The circle's diameter is the shorter side, so a 100x80 view gets radius 40 centred at
        // (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        // Save and restore keep the circular clip from applying to anything drawn after the image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0)
        {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke straddles its path, so the radius shrinks by half the width: border 4 on
            // radius 40 draws at 38, covering 36 to 40 and staying inside the clipped edge.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
