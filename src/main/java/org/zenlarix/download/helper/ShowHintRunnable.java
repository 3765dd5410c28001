/*
 * Makes the hint view visible with the given HTML rendered as styled text. The link movement
 * method is set first so that links in the text respond to taps.
 */
package org.zenlarix.download.helper;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

class ShowHintRunnable implements Runnable {
    final DownloadViewHelper helper;
    final String hintHtml;

    ShowHintRunnable(DownloadViewHelper helper, String hintHtml) {
        this.helper = helper;
        this.hintHtml = hintHtml;
    }

    public void run() {
        helper.hintText.setMovementMethod(LinkMovementMethod.getInstance());
        helper.hintText.setVisibility(View.VISIBLE);
        helper.hintText.setText(Html.fromHtml(hintHtml));
    }
}
