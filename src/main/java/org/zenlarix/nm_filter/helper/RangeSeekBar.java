/*
 * Draws a two-thumb range slider and maps touches to a selected range. Both thumbs are stored as
 * fractions from 0 to 1, with min never above max; getters convert them to the bounds' number type
 * and setters convert back. A touch down picks a thumb, moves drag it, and up or cancel releases
 * it and notifies the listener. Drawing and hit testing share one fraction-to-pixel mapping, which
 * leaves one thumb radius of margin at each end.
 */
package org.zenlarix.nm_filter.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.math.BigDecimal;

import org.zenlarix.ColorResources;

/**
 * A slider with two thumbs that choose a range between an absolute minimum and maximum. The values
 * keep the number type of the bounds the bar is made with.
 */
public class RangeSeekBar<T extends Number> extends ImageView {

	private static Logger _logger = LogManager.getLogger(RangeSeekBar.class);

	/** The number types the bounds may have. */
	public enum NumberType {
		LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

		/**
		 * Only the listed boxed types are accepted; BigInteger or AtomicInteger throws
		 * IllegalArgumentException, and null throws NullPointerException while the message is
		 * built.
		 */
		public static <E extends Number> NumberType fromNumber(E value) {
			if (value instanceof Long) return LONG;
			if (value instanceof Double) return DOUBLE;
			if (value instanceof Integer) return INTEGER;
			if (value instanceof Float) return FLOAT;
			if (value instanceof Short) return SHORT;
			if (value instanceof Byte) return BYTE;
			if (value instanceof BigDecimal) return BIG_DECIMAL;
			throw new IllegalArgumentException("Number class '" + value.getClass().getName() + "' is not supported");
		}

		public Number toNumber(double value) {
			// The case number comes from RangeSeekBarSwitchMap's table for this constant. Case 3
			// rounds while cases 1, 5 and 6 cast toward zero, so 2.7 gives 3 and 2 respectively.
			switch (RangeSeekBarSwitchMap.numberTypeCases[ordinal()]) {
				case 1: return Long.valueOf((long) value);
				case 2: return value;
				case 3: return Integer.valueOf((int) Math.round(value));
				case 4: return Float.valueOf((float) value);
				case 5: return Short.valueOf((short) value);
				case 6: return Byte.valueOf((byte) value);
				case 7: return BigDecimal.valueOf(value);
			}
			// Reached only if the table gives this constant no case from 1 to 7.
			throw new InstantiationError("can't convert " + this + " to a Number object");
		}
	}

	/** The two thumbs. */
	public enum Thumb {
		MIN, MAX
	}

	/**
	 * One paint shared by all drawing and recoloured on each draw.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final T absoluteMinValue, absoluteMaxValue;
	private final NumberType numberType;
	/**
	 * The bounds as doubles, so all position arithmetic runs in double whatever T is.
	 */
	private final double absoluteMinValuePrim, absoluteMaxValuePrim;
	/**
	 * Fractions of the range: 0 is the absolute minimum and 1 the maximum, so a new bar starts
	 * with the full range selected.
	 */
	private double normalizedMinValue = 0d;
	private double normalizedMaxValue = 1d;
	private final float thumbRadius;
	/**
	 * Set on touch down and cleared on release; while it is null, moves are ignored.
	 */
	private Thumb pressedThumb = null;
	private boolean notifyWhileDragging = false;
	private OnRangeSeekBarChangeListener<T> listener;

	public RangeSeekBar(T absoluteMinValue, T absoluteMaxValue, Context context) {
		super(context);
		this.absoluteMinValue = absoluteMinValue;
		this.absoluteMaxValue = absoluteMaxValue;
		absoluteMinValuePrim = absoluteMinValue.doubleValue();
		absoluteMaxValuePrim = absoluteMaxValue.doubleValue();
		// The number type is taken from the minimum only; the maximum's class is not checked.
		numberType = NumberType.fromNumber(absoluteMinValue);
		// 12 density-independent pixels in real pixels, for example 24 px at density 2.
		thumbRadius = 12 * context.getResources().getDisplayMetrics().density;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	public void setNotifyWhileDragging(boolean flag) {
		this.notifyWhileDragging = flag;
	}

	public T getAbsoluteMinValue() {
		return absoluteMinValue;
	}

	public T getAbsoluteMaxValue() {
		return absoluteMaxValue;
	}

	public T getSelectedMinValue() {
		return normalizedToValue(normalizedMinValue);
	}

	public void setSelectedMinValue(T value) {
		// With equal bounds no fraction can be computed, so the min thumb goes to the left end.
		if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
			setNormalizedMinValue(0d);
		} else {
			// Values outside the bounds are clamped to 0–1 and capped at the max thumb by
			// setNormalizedMinValue.
			setNormalizedMinValue(valueToNormalized(value));
		}
	}

	public T getSelectedMaxValue() {
		return normalizedToValue(normalizedMaxValue);
	}

	public void setSelectedMaxValue(T value) {
		// With equal bounds the max thumb goes to the right end.
		if (0 == (absoluteMaxValuePrim - absoluteMinValuePrim)) {
			setNormalizedMaxValue(1d);
		} else {
			setNormalizedMaxValue(valueToNormalized(value));
		}
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		// Masking drops the pointer-index bits; secondary pointer down and up events match no case
		// below and are still consumed.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				pressedThumb = evalPressedThumb(event.getX());
				// A touch far from both thumbs is left to ImageView's own handling.
				if (pressedThumb == null) {
					return super.onTouchEvent(event);
				}
				setPressed(true);
				trackTouchEvent(event);
				if (getParent() != null) {
					// Keeps a scrolling parent from taking over the drag.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (pressedThumb != null) {
					trackTouchEvent(event);
					if (notifyWhileDragging && listener != null) {
						listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pressedThumb != null) {
					// The release position is applied before the listener hears the final values.
					trackTouchEvent(event);
					setPressed(false);
					pressedThumb = null;
					invalidate();
					if (listener != null) {
						// Both callbacks fire on release, even when notifyWhileDragging has
						// already reported the same values.
						listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
						listener.onRangeSeekBarStoppedSliding(getSelectedMinValue(), getSelectedMaxValue());
					}
				}
				break;
		}
		// Apart from a down that misses both thumbs, every event is consumed while the bar is
		// enabled.
		return true;
	}

	private void trackTouchEvent(MotionEvent event) {
		double value = screenToNormalized(event.getX());
		// The case comes from RangeSeekBarSwitchMap's table for the pressed thumb; case 1 moves
		// min and case 2 moves max.
		switch (RangeSeekBarSwitchMap.thumbCases[pressedThumb.ordinal()]) {
			case 1: setNormalizedMinValue(value); break;
			case 2: setNormalizedMaxValue(value); break;
		}
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Falls back to 200 px when the width is unconstrained.
		int width = 200;
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		// One thumb diameter plus 2 px, for example 50 px with a radius of 24; it shrinks if the
		// parent allows less.
		int height = (int) (thumbRadius * 2 + 2);
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		float centerY = 0.5f * getHeight();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(getResources().getColor(ColorResources.nmfilter_slider_background_passive));
		// The passive track runs between the outermost thumb centres and is 6 px thick.
		canvas.drawRect(new RectF(thumbRadius, centerY - 3, getWidth() - thumbRadius, centerY + 3), paint);
		paint.setColor(getResources().getColor(ColorResources.nmfilter_slider_background_active));
		// The active colour fills the selected span and then both thumbs, since the paint is not
		// changed again.
		canvas.drawRect(new RectF(normalizedToScreen(normalizedMinValue), centerY - 3, normalizedToScreen(normalizedMaxValue), centerY + 3), paint);
		canvas.drawCircle(normalizedToScreen(normalizedMinValue), centerY, thumbRadius, paint);
		canvas.drawCircle(normalizedToScreen(normalizedMaxValue), centerY, thumbRadius, paint);
	}

	/** The thumb under the touch, the closer one when both are. */
	private Thumb evalPressedThumb(float touchX) {
		// A touch counts for a thumb if it lies within two radii of that thumb's centre, which is
		// wider than the drawn circle.
		boolean minPressed = Math.abs(touchX - normalizedToScreen(normalizedMinValue)) <= thumbRadius * 2;
		boolean maxPressed = Math.abs(touchX - normalizedToScreen(normalizedMaxValue)) <= thumbRadius * 2;
		if (minPressed && maxPressed) {
			// If both thumbs are in reach, a touch on the right half takes MIN and one on the left
			// half takes MAX. Thumbs stacked at either end can therefore still be pulled apart.
			return (touchX / getWidth() > 0.5f) ? Thumb.MIN : Thumb.MAX;
		} else if (minPressed) {
			return Thumb.MIN;
		} else if (maxPressed) {
			return Thumb.MAX;
		}
		return null;
	}

	private void setNormalizedMinValue(double value) {
		// Clamped to 0–1 and to no more than the max thumb, so thumbs meet but never cross; 0.8
		// with max at 0.6 gives 0.6.
		normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
		invalidate();
	}

	private void setNormalizedMaxValue(double value) {
		// Clamped to 0–1 and to no less than the min thumb.
		normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
		invalidate();
	}

	@SuppressWarnings("unchecked")
	private T normalizedToValue(double normalized) {
		// With bounds 10 and 50, the fraction 0.25 gives 10 + 0.25 * 40 = 20, which is then
		// converted to T's type.
		return (T) numberType.toNumber(absoluteMinValuePrim + normalized * (absoluteMaxValuePrim - absoluteMinValuePrim));
	}

	private double valueToNormalized(T value) {
		if (0 == absoluteMaxValuePrim - absoluteMinValuePrim) {
			return 0d;
		}
		// The inverse of normalizedToValue: 20 with bounds 10 and 50 gives 0.25. Values outside
		// the bounds give fractions outside 0–1, which the setters clamp.
		return (value.doubleValue() - absoluteMinValuePrim) / (absoluteMaxValuePrim - absoluteMinValuePrim);
	}

	private float normalizedToScreen(double normalizedCoord) {
		// With width 300 and radius 24, the fraction 0.5 sits at 24 + 0.5 * 252 = 150 px.
		return (float) (thumbRadius + normalizedCoord * (getWidth() - 2 * thumbRadius));
	}

	private double screenToNormalized(float screenCoord) {
		int width = getWidth();
		// With no usable track, such as width 0 before layout, every touch maps to the minimum
		// end.
		if (width <= 2 * thumbRadius) {
			return 0d;
		}
		double result = (screenCoord - thumbRadius) / (width - 2 * thumbRadius);
		// Touches past either end are clamped, so dragging off the bar pins the thumb at that end.
		return Math.min(1d, Math.max(0d, result));
	}
}
