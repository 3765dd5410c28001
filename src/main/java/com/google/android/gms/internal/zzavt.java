/*
 * Click handler for zzavs that shows the track chooser dialog for the current media in a
 * support-library fragment transaction, replacing any copy that is already showing.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

final class zzavt implements View.OnClickListener {
    private zzavs bzK;

    zzavt(zzavs controller) {
        this.bzK = controller;
    }

    public final void onClick(View view) {
        // The activity may already have been collected, and then the click is ignored.
        Activity activity = (Activity) this.bzK.bzG.get();
        if (activity != null) {
            RemoteMediaClient client = this.bzK.ri();
            // Only a FragmentActivity can host the dialog, because it needs the support fragment
            // manager; clicks from any other activity do nothing.
            if (client != null && client.sr() && (activity instanceof FragmentActivity)) {
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // Removing the dialog found under the same tag in the same transaction keeps
                // repeated clicks from stacking dialogs.
                Fragment existingDialog = fragmentActivity.getSupportFragmentManager().findFragmentByTag("TRACKS_CHOOSER_DIALOG_TAG");
                if (existingDialog != null) {
                    transaction.remove(existingDialog);
                }
                // Putting the transaction on the back stack lets the back key undo it.
                transaction.addToBackStack(null);
                TracksChooserDialogFragment dialog = TracksChooserDialogFragment.a(client.qu(), client.qH().qn());
                // The factory may return null, and then no dialog is shown.
                if (dialog != null) {
                    dialog.show(transaction, "TRACKS_CHOOSER_DIALOG_TAG");
                }
            }
        }
    }
}
