/*
 * Metric or imperial unit system, each with a fixed integer code.
 */
package org.zenlarix.nm_support.util;

public enum MetricUnit {
	METRIC,
	IMPERIAL;
	
	public int GetInt()
	{
		switch(this)
		{
		default:
		case METRIC:
			return 1;
		case IMPERIAL:
			return 2;
		}
	}
}
