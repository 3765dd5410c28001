/*
 * Gives each RangeSeekBar.NumberType and RangeSeekBar.Thumb constant a fixed case number in an
 * array indexed by the constant's ordinal, so a switch can branch on stable numbers instead of
 * ordinals. NumberType constants get 1 to 7 and Thumb constants get 1 to 2, and any slot not set
 * keeps 0.
 */
package org.zenlarix.nm_filter.helper;

// Maps the ordinals of RangeSeekBar's enums to switch case labels
class RangeSeekBarSwitchMap {

    static final int[] numberTypeCases = new int[RangeSeekBar.NumberType.values().length];
    static final int[] thumbCases;

    static {
        // Each assignment has its own try, so a constant that is missing from the enum at run time
        // raises NoSuchFieldError, leaves only its own slot at 0, and does not stop the others.
        try {
            numberTypeCases[RangeSeekBar.NumberType.LONG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.DOUBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.INTEGER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.FLOAT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.SHORT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.BYTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            numberTypeCases[RangeSeekBar.NumberType.BIG_DECIMAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        thumbCases = new int[RangeSeekBar.Thumb.values().length];
        try {
            thumbCases[RangeSeekBar.Thumb.MIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            thumbCases[RangeSeekBar.Thumb.MAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
