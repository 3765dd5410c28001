/*
 * Drives a view that opens the track chooser, enabling it only when the current media offers
 * selectable tracks. i attaches the zzavt click listener and refreshes, sy detaches the listener,
 * sz refreshes, and su disables the view outright. NT walks the media's track list and also checks
 * qC() to choose between the enabled state with the closed-captions description and the disabled
 * state with the unavailable description.
 */
package com.google.android.gms.internal;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.R;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

public final class zzavs extends UIController {
    /**
     * Held weakly so the controller does not keep the activity alive; zzavt reads it on each click
     * and does nothing once it has been cleared.
     */
    final WeakReference<Activity> bzG;
    private final String bzH;
    private final String bzI;
    private final View mView;
    private final View.OnClickListener bzJ;

    public zzavs(View mView, Activity activity) {
        this.mView = mView;
        // Both descriptions are resolved once here; NT swaps between them so the accessibility
        // text always matches the enabled state.
        this.bzH = activity.getString(R.string.cast_closed_captions);
        this.bzI = activity.getString(R.string.cast_closed_captions_unavailable);
        this.bzG = new WeakReference<>(activity);
        this.bzJ = new zzavt(this);
    }

    public final void i(CastSession castSession) {
        super.i(castSession);
        this.mView.setOnClickListener(this.bzJ);
        NT();
    }

    public final void su() {
        this.mView.setEnabled(false);
    }

    public final void sy() {
        this.mView.setOnClickListener(null);
        super.sy();
    }

    public final void sz() {
        NT();
    }

    private final void NT() {
        boolean hasTracks;
        RemoteMediaClient client = ri();
        // Without a client, or when sr() is false, the track list is never read and the view is
        // disabled with the unavailable description.
        if (client == null || !client.sr()) {
            this.mView.setEnabled(false);
            this.mView.setContentDescription(this.bzI);
            return;
        }
        MediaInfo info = client.qu();
        if (info != null) {
            List tracks = info.qc();
            if (tracks == null || tracks.isEmpty()) {
                hasTracks = false;
            } else {
                // Any track of type 1, or more than one track of type 2, makes the button available.
                int i = 0;
                Iterator it = tracks.iterator();
                while (true) {
                    if (it.hasNext()) {
                        MediaTrack mediaTrack = (MediaTrack) it.next();
                        // Example: types [2, 3] give false because only one type-2 track is seen;
                        // types [2, 2] give true on the second, when i reaches 2; types [3, 1]
                        // give true at the type-1 track.
                        if (mediaTrack.getType() != 2) {
                            if (mediaTrack.getType() == 1) {
                                hasTracks = true;
                                break;
                            }
                        } else {
                            i++;
                            if (i > 1) {
                                hasTracks = true;
                                break;
                            }
                        }
                    } else {
                        hasTracks = false;
                        break;
                    }
                }
            }
        } else {
            hasTracks = false;
        }
        // Even with usable tracks, a true qC() keeps the view disabled.
        if (hasTracks && !client.qC()) {
            this.mView.setEnabled(true);
            this.mView.setContentDescription(this.bzH);
            return;
        }
        this.mView.setEnabled(false);
        this.mView.setContentDescription(this.bzI);
    }
}
