/*
 * Forwards a click to IntroUi.navigateBack and ignores whether the move happened.
 */
package org.zenlarix.nm_intro.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final IntroUi ui;

    BackClickListener(IntroUi ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.navigateBack();
    }
}
