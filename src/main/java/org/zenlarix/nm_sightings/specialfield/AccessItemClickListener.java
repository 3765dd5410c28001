/*
 * Records the access-type option picked in the dialog: it reads the title at the clicked index,
 * stores the id of each option in the parent's list with that title under access_type, and shows
 * the title in the parent's text view.
 */
package org.zenlarix.nm_sightings.specialfield;

import android.content.DialogInterface;

import org.zenlarix.nm_sightings.communication.models.OptionEntry;

class AccessItemClickListener
        implements DialogInterface.OnClickListener {
    final AccessClickListener clickListener;
    final String[] items;

    AccessItemClickListener(AccessClickListener a_clickListener, String[] a_items) {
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
                clickListener.store.putValue("access_type", ctl.getId());
            }
        }
        clickListener.textView.setText(selected);
    }
}
