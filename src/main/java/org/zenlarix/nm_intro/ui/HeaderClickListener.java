/*
 * Handles clicks on the header views of a group item. The header to open is read back from the
 * clicked view's tag, not from the stored item. A tag that is a valid IntroHeader becomes the
 * current item of IntroUi; anything else is only logged.
 */
package org.zenlarix.nm_intro.ui;

import android.view.View;

import org.zenlarix.nm_intro.text.IntroHeader;
import org.zenlarix.nm_intro.text.IntroItem;

class HeaderClickListener implements View.OnClickListener {
    final IntroUi ui;
    final IntroItem item;
    final View view;

    HeaderClickListener(IntroUi ui, IntroItem introItem, View view) {
        this.ui = ui;
        this.item = introItem;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        IntroUi.logger.debug("Clicked on " + item + " - " + view.getTag());
        // The item field is used only for logging; the tag decides where navigation goes.
        if (view.getTag() != null && view.getTag() instanceof IntroHeader) {
            ui.setCurrentItem((IntroHeader) view.getTag());
        } else {
            IntroUi.logger.error("Something broken, cannot get IntroMusterpilzHeader from View!!!");
        }
    }
}
