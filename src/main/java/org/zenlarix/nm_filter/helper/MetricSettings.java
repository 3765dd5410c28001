/*
 * Reads and writes one boolean app setting named MetricSetting through AppHost and maps it to
 * metric or imperial display. It converts inches or pounds to metric only when metric display is
 * chosen.
 */
package org.zenlarix.nm_filter.helper;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class MetricSettings extends AppHost {
	private static Logger _logger = LogManager
			.getLogger(MetricSettings.class);

	private boolean useMetric = false;

	/**
	 * Builds a new instance on every call, and no instance is cached.
	 */
	public static MetricSettings getInstance(Context context) {
		return new MetricSettings(context);
	}

	private MetricSettings(Context context) {
		super(context);
	}

	@Override
	protected String getSettingName() {
		return "MetricSetting";
	}

	@Override
	protected SettingType getSettingType() {
		return SettingType.bool;
	}

	// The stored flag is true for imperial units
	public boolean isMetric() {
		return !getBoolValue();
	}

	public void setMetric() {
		_logger.trace("Setting to metric");

		setBoolValue(false);
	}

	public void setImperial() {
		_logger.trace("Setting to imperial");

		setBoolValue(true);
	}

	public int convertInchesToCm(int inches) {
		if (isMetric()) {
			// Rounds down, so 10 inches gives floor(25.4) = 25; in imperial mode the value is
			// returned unchanged.
			return (int) Math.floor(inches * 2.54);
		}
		else {
			return inches;
		}
	}

	public int convertPoundsToKg(int pounds) {
		if (isMetric()) {
			// For example, 100 pounds gives floor(45.36) = 45.
			return (int) Math.floor(pounds * 0.4536);
		}
		else {
			return pounds;
		}
	}
}
