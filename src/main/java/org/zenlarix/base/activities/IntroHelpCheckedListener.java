/*
 * Persists the intro's show-help-always flag on every checkbox change: checked sets it in the
 * settings store, unchecked clears it, so the stored value follows the box's latest state.
 */
package org.zenlarix.base.activities;

import android.widget.CompoundButton;

import org.zenlarix.nm_settings.SettingsHolder;

class IntroHelpCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final NMBase_IntroActivity activity;

    IntroHelpCheckedListener(NMBase_IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SettingsHolder.getInstance().getSettings().getSettingsStore().setShowHelpAlways();
        } else {
            SettingsHolder.getInstance().getSettings().getSettingsStore().clearShowHelpAlways();
        }
    }
}
