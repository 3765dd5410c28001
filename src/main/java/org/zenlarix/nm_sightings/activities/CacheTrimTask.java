/*
 * Trims the cache directory's .jpg files: it sums their sizes and, once the sum passes the limit,
 * sorts them oldest first with FileAgeComparator and deletes the older half. Any exception or
 * error is swallowed, so a failed listing or delete ends the run quietly.
 */
package org.zenlarix.nm_sightings.activities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.zenlarix.nm_support.app.AppContext;

class CacheTrimTask implements Runnable {
    final NMSightings_StGv_SightingsListActivity activity;

    CacheTrimTask(NMSightings_StGv_SightingsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            File dir = AppContext.getInstance().getCacheDir();

            File[] files = dir.listFiles();

            if (files != null) {
                if (files.length > 0) {
                    long filesSize = 0;

                    // 4 MB limit, this task only deletes the oldest.
                    final long maxCacheSize = 4194304;

                    List<File> mylist = new ArrayList<File>();

                    for (File f : files) {
                        // The suffix check is case-sensitive, so a file ending in ".JPG" is
                        // neither counted nor deleted.
                        if (f.getPath().endsWith(".jpg")) {
                            mylist.add(f);
                            filesSize+=f.length();
                        }

                    }

                    if (filesSize>maxCacheSize) {
                        Collections.sort(mylist, new FileAgeComparator(this));

                        // Integer division: with 7 files over the limit, 3 are deleted. With a
                        // single file, toDelete is 0 and nothing is removed.
                        int toDelete = mylist.size()/2;
                        int counter = 0;

                        for (File f : mylist) {
                            // This return ends the whole run once toDelete files have been
                            // handled. The result of delete is ignored, so a file that can't be
                            // removed still counts.
                            if (counter>=toDelete)
                                return;
                            counter++;

                            f.delete();
                        }
                    }

                }
            }
        }
        catch (Exception | Error ex) {
            // just kill the exception
        }
    }
}
