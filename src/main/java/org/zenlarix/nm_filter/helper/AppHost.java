package org.zenlarix.nm_filter.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A single user setting, kept in the app's shared preferences under the name the subclass gives.
 */
public abstract class AppHost {

	/**
	 * Every subclass shares this one file, so the setting names must be distinct.
	 */
	private static final String PREFERENCES = "nm_filter_settings";

	private final SharedPreferences preferences;

	protected AppHost(Context context) {
		preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	protected abstract String getSettingName();

	protected abstract SettingType getSettingType();

	protected boolean getBoolValue() {
		// A setting that was never stored reads as false.
		return preferences.getBoolean(getSettingName(), false);
	}

	protected void setBoolValue(boolean value) {
		// apply writes to disk in the background; reads see the new value at once.
		preferences.edit().putBoolean(getSettingName(), value).apply();
	}
}
