/*
 * On click, shows a list dialog of confidence options read from the shared advisor species map, or
 * logs a warning when the map is null or has no "confidence" entry.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;

import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.dialog.ListDialogFragment;
import org.zenlarix.image_advisor.model.OptionList;
import org.zenlarix.image_advisor.request_task.AdvisorState;

class ConfidenceInfoClickListener implements View.OnClickListener {
    final CreateVoteActivity activity;

    ConfidenceInfoClickListener(CreateVoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(AdvisorState.speciesMap != null && AdvisorState.speciesMap.containsKey("confidence")) {
            // The cast assumes the "confidence" value is an OptionList; a value of any other type
            // throws ClassCastException when tapped.
            ListDialogFragment.newInstance((OptionList) AdvisorState.speciesMap.get("confidence")).show(activity.getSupportFragmentManager(), "nmia_dialog_list");
        } else{
            NMIA_BaseLeftMenuActionbarActivity._logger.warn("Doesnt have confidence field!");
        }
    }
}
