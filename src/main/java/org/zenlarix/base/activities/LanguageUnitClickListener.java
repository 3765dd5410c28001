/*
 * Opens the unit dialog with the current unit preselected: METRIC when MetricSettings for this
 * activity reports isMetric, otherwise IMPERIAL. It uses the same "dialog_list" tag as the
 * language dialogs.
 */
package org.zenlarix.base.activities;

import android.view.View;

import org.zenlarix.base.MetricDialog;
import org.zenlarix.nm_filter.helper.MetricSettings;
import org.zenlarix.nm_support.util.MetricUnit;

class LanguageUnitClickListener implements View.OnClickListener {
    final NMBase_LanguageActivity activity;

    LanguageUnitClickListener(NMBase_LanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MetricDialog
                .newInstance(MetricSettings.getInstance(activity).isMetric()
                        ? MetricUnit.METRIC
                        : MetricUnit.IMPERIAL)
                .show(activity.getSupportFragmentManager(), "dialog_list");
    }
}
