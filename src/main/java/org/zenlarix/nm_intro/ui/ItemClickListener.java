/*
 * Handles clicks on non-group item views. It first hides the mode indicator. For a mode, action,
 * header or link item it makes that item current in IntroUi, and setCurrentItem may show the
 * indicator again. Any other item only produces a trace log.
 */
package org.zenlarix.nm_intro.ui;

import android.view.View;

import org.zenlarix.nm_intro.text.IntroActionItem;
import org.zenlarix.nm_intro.text.IntroHeader;
import org.zenlarix.nm_intro.text.IntroItem;
import org.zenlarix.nm_intro.text.IntroLinkItem;
import org.zenlarix.nm_intro.text.IntroModeItem;

class ItemClickListener implements View.OnClickListener {
    final IntroUi ui;
    final IntroItem item;

    ItemClickListener(IntroUi ui, IntroItem item) {
        this.ui = ui;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        IntroUi.logger.debug("Clicked on " + item);

        // The indicator is hidden before the type checks, so a click on an item that cannot be
        // opened still leaves it hidden.
        if (ui.modeIndicator != null) {
            ui.modeIndicator.setVisibility(View.GONE);
        }

        if (item instanceof IntroModeItem) {
            ui.setCurrentItem(item);
        } else if (item instanceof IntroActionItem) {
            ui.setCurrentItem(item);
        } else if (item instanceof IntroHeader) {
            ui.setCurrentItem(item);
        } else if (item instanceof IntroLinkItem) {
            ui.setCurrentItem(item);
        } else {
            IntroUi.logger.trace("Cannot go deeper! " + item);
        }
    }
}
