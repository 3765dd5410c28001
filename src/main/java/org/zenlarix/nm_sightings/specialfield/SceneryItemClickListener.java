/*
 * Records the scenery option picked in the dialog: it reads the title at the clicked index, stores
 * the id of each option in the parent's list with that title under plants_scenery, and shows the
 * title in the parent's text view.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.content.DialogInterface;

import org.zenlarix.nm_sightings.communication.models.OptionEntry;

class SceneryItemClickListener
        implements DialogInterface.OnClickListener {
    final SceneryClickListener clickListener;
    final String[] items;

    SceneryItemClickListener(SceneryClickListener a_clickListener, String[] a_items) {
        clickListener = a_clickListener;
        items = a_items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String selected = items[which];
        SpecialFieldHandler.logger.warn("Clicked: " + which + " - " + selected);
        // Matching is by title, not index, so duplicate titles cause each matching id to be
        // written in turn.
        for (OptionEntry ctl : clickListener.options) {
            if (ctl.GetTitle().equals(selected)) {
                clickListener.store.putValue("plants_scenery", ctl.getId());
            }
        }
        clickListener.textView.setText(selected);
    }
}
