/*
 * Converts whole-number weights and lengths between imperial and metric units, rounding to the
 * nearest integer.
 */
package org.zenlarix.nm_support.util;

public class UnitConverter
{
	public static int lbToKg(int imperialWeight)
	{
		// Example: 155 / 2.2 ≈ 70.45, which rounds to 70.
		return Math.round(imperialWeight / (float)2.2);
	}

	public static int kgToLb(int imperialWeight)
	{
		return Math.round(imperialWeight * (float)2.2);
	}

	public static int inToCm(int imperialHeight)
	{
		return Math.round(imperialHeight * (float)2.54);
	}

	public static int cmToIn(int metricHeight)
	{
		return Math.round(metricHeight / (float)2.54);
	}
}
