/*
 * Click handler whose onClick does nothing; it keeps the detail controller it was given but never
 * reads it.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final SubmissionDetailController screen;

    NoOpClickListener(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end Clickhandler constructor

    @Override
    public void onClick(View v) {

    }
}
