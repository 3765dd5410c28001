package org.zenlarix.detail.sections;

import android.view.View;

/**
 * Opens the online sound search of a "more sounds" entry.
 */
class MoreSoundsClickListener implements View.OnClickListener {
    final ClickableEntry entry;
    final String latinName;

    MoreSoundsClickListener(ClickableEntry entry, String latinName) {
        this.entry = entry;
        this.latinName = latinName;
    }

    @Override
    public void onClick(View v) {
        // Searches by the latin name captured when the listener was built.
        entry.showSounds(latinName);
    }
}
