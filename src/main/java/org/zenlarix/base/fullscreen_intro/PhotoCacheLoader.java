/*
 * Runs on the background thread the activity starts, decoding each page photo into the shared
 * AppContext cache and skipping keys that are already present. Any exception or error, such as
 * running out of memory, ends the loop silently; the adapter then decodes any missing photo
 * itself.
 */
package org.zenlarix.base.fullscreen_intro;

import android.graphics.BitmapFactory;

import java.util.ArrayList;

import org.zenlarix.nm_support.app.AppContext;

class PhotoCacheLoader implements Runnable {
    final NMBase_FullscreenIntroActivity activity;
    final ArrayList<FullscreenIntroPage> pages;

    PhotoCacheLoader(NMBase_FullscreenIntroActivity activity, ArrayList<FullscreenIntroPage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void run() {
        try {
            for (FullscreenIntroPage page : pages) {
                // The key matches the one PhotoPagerAdapter uses, so pages that share a resource
                // id share one cache entry.
                String KEY = "fip_" + page.getImageResId();
                if (AppContext.getInstance().get(KEY) == null) {
                    AppContext.getInstance().put(KEY, BitmapFactory.decodeResource(AppContext.getInstance().getResources(), page.getImageResId()));
                    NMBase_FullscreenIntroActivity._logger.trace("Added to cache " + KEY);
                }
            }
        } catch (Exception | Error ex) {
            //ignored
        }
    }
}
