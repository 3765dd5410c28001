/*
 * Downloads the small photo of each sighting in a cached list on a background thread, then hands
 * the list to the owning DetailUi on the UI thread. The work runs in doInBackground through
 * downloadImages, and onPostExecute passes the result to applyResult, which calls
 * DetailUi.loadSightingsCount.
 */
package org.zenlarix.detail.handlers;

import java.util.ArrayList;
import android.os.AsyncTask;

import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.util.LapTimer;

class ImageDownloadTask extends AsyncTask<CachedSightingsList, Void, CachedSightingsList> {
    final DetailUi owner;

    ImageDownloadTask(DetailUi owner) {
        this.owner = owner;
    }

    /**
     * Only params[0] is used; if no argument is passed, the index error is caught by the outer
     * handler and null is returned.
     */
    protected CachedSightingsList downloadImages(final CachedSightingsList... params) {


        CachedSightingsList result;
        try {
            final CachedSightingsList res = params[0];
            result = res;
            try {
                LapTimer.logLap("Start downloading images!");
                // The first failing download leaves the loop, so later sightings in the list get
                // no photo download.
                for (final Sighting sighting : (ArrayList<Sighting>) res.getSightingsList()) {
                    sighting.getPhoto().download(sighting.getPhoto().getSmallUrl(), true);
                }
            } catch (Exception e) {
                // a failed image download keeps the list
            }
            LapTimer.logLap("DOne downloading images!");
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }

    @Override
    protected CachedSightingsList doInBackground(CachedSightingsList[] params) {
        return downloadImages(params);

    }

    @Override
    protected void onPostExecute(CachedSightingsList result) {
        applyResult(result);
    }

    /**
     * Any exception from loadSightingsCount is swallowed, including when result is null.
     */
    protected void applyResult(CachedSightingsList result) {
        try {
            owner.loadSightingsCount(result);
        } catch (Exception ex) {

        }
    }
}
