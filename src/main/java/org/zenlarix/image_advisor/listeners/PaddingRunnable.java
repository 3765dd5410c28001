/*
 * Runnable that, when run, sets the same padding on all four sides of the detail controller's user
 * text layout.
 */
package org.zenlarix.image_advisor.listeners;

class PaddingRunnable implements Runnable {
    final SubmissionDetailController screen;

    PaddingRunnable(SubmissionDetailController subDetailScreen) {
        this.screen = subDetailScreen;
    }// end handle constructor

    @Override
    public void run() {
        // setPadding takes raw pixels, not dp, so the visible gap changes with screen density.
        screen.userTxtLayout.setPadding(20, 20, 20, 20);
    }// end run

}
