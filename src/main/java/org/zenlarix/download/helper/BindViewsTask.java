/*
 * Looks up each download-screen widget in the activity's layout and stores it in the
 * DownloadScreen fields that the other tasks in this package read. It must run on the UI thread
 * before any of those tasks, because until then those fields are null. The loading layer is the
 * one optional view, and it is hidden when it is found.
 */
package org.zenlarix.download.helper;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.zenlarix.ViewIds;

class BindViewsTask implements Runnable {
    final DownloadScreen screen;

    BindViewsTask(DownloadScreen screen) {
        this.screen = screen;
    }

    public void run() {
        // hide the loading layer if present
        screen._loadingLayer = screen._activity
                .findViewById(ViewIds.nmdownload_loading_layer);
        // The loading layer may be absent from the layout, so a null result is allowed here. The
        // views below get no such check, and findViewById returns null for a missing one.
        if (screen._loadingLayer != null)
            screen._loadingLayer.setVisibility(View.GONE);

        screen.statusView = (TextView) screen._activity
                .findViewById(ViewIds.nmdownload_status);
        screen.deleteHintButton = (Button) screen._activity
                .findViewById(ViewIds.nmdownload_delete_hint_btn);
        screen.messageView = (TextView) screen._activity
                .findViewById(ViewIds.nmdownload_message);
        screen.progressBar = (ProgressBar) screen._activity
                .findViewById(ViewIds.nmdownload_progress);
        // A maximum of 100 makes each value later given to setProgress a percentage: 42 fills 42
        // of 100.
        screen.progressBar.setMax(100);
        screen.startButton = (Button) screen._activity
                .findViewById(ViewIds.nmdownload_startbtn);
        screen.extractButton = (Button) screen._activity
                .findViewById(ViewIds.nmdownload_extractbtn);
        screen.startAppButton = (Button) screen._activity
                .findViewById(ViewIds.nmdownload_startappbtn);
        screen.scrollView = (ScrollView) screen._activity
                .findViewById(ViewIds.nmdownload_scroll);
        screen.qualityGroup = (RadioGroup) screen._activity
                .findViewById(ViewIds.radiogroup);
        screen.smallRadio = (RadioButton) screen._activity
                .findViewById(ViewIds.radio_small);
        screen.mediumRadio = (RadioButton) screen._activity
                .findViewById(ViewIds.radio_medium);
        screen.largeRadio = (RadioButton) screen._activity
                .findViewById(ViewIds.radio_large);
        screen.sdCardGroup = (RadioGroup) screen._activity
                .findViewById(ViewIds.nmdownload_sdcards);
    }
}
