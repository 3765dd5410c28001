/*
 * Click handler for zzavy that starts an explicit intent for its component from the weakly held
 * activity, doing nothing if that activity is gone.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class zzavz implements View.OnClickListener {
    private zzavy bzT;

    zzavz(zzavy controller) {
        this.bzT = controller;
    }

    public final void onClick(View view) {
        Activity activity = (Activity) this.bzT.bzG.get();
        if (activity != null) {
            Intent intent = new Intent();
            // bzS is non-null here because zzavy only creates this listener after building the
            // component.
            intent.setComponent(this.bzT.bzS);
            activity.startActivity(intent);
        }
    }
}
