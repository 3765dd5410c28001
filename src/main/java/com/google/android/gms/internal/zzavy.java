/*
 * Makes a view launch the activity whose class name comes from rD() of the cast media options. The
 * component and the zzavz listener are built once in the constructor; i installs the listener and
 * sy removes it.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.content.ComponentName;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

import java.lang.ref.WeakReference;

public final class zzavy extends UIController {
    /**
     * Held weakly; zzavz starts the activity from it only while it is still reachable.
     */
    final WeakReference<Activity> bzG;
    final ComponentName bzS;
    private final View mView;
    private final View.OnClickListener bzJ;

    public zzavy(View mView, Activity activity) {
        this.mView = mView;
        this.bzG = new WeakReference<>(activity);
        CastMediaOptions options = CastContext.V(activity).qX().rf();
        // With no options, or an empty class name, both fields stay null, so i installs a null
        // listener and the view gets no click action.
        if (options == null || TextUtils.isEmpty(options.rD())) {
            this.bzS = null;
            this.bzJ = null;
            return;
        }
        // The component uses the application's package with the configured class name.
        this.bzS = new ComponentName(activity.getApplicationContext(), options.rD());
        this.bzJ = new zzavz(this);
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.mView.setOnClickListener(this.bzJ);
    }

    public final void sy() {
        this.mView.setOnClickListener(null);
        super.sy();
    }
}
