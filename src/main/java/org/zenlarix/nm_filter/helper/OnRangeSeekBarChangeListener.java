package org.zenlarix.nm_filter.helper;

/**
 * Told about the values a RangeSeekBar is moved to: while dragging (when the bar notifies while
 * dragging) and once the thumb is let go.
 */
public interface OnRangeSeekBarChangeListener<T> {

	void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

	/**
	 * On release this follows a last onRangeSeekBarValuesChanged carrying the same values.
	 */
	void onRangeSeekBarStoppedSliding(T minValue, T maxValue);
}
