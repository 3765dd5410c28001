/*
 * Listener for a locked vote image, built with a SubmissionDetailController. Its empty onClick
 * lets the view take taps without any effect.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

/**
 * Empty handler like NoOpClickListener. Clicks on the view it is set on have no effect.
 */
class LockedVoteImageClickListener implements View.OnClickListener {
    final SubmissionDetailController screen;

    LockedVoteImageClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {

    }
}
