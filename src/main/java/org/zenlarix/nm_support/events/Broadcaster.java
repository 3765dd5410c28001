/*
 * Base for publishers that fan one notification out to two weakly held subscriber lists. One list
 * runs its subscribers immediately on the caller's thread, and the other posts them to the Android
 * main looper. Subclasses trigger delivery through notifySubscribers, and purge can first request
 * a collection so that unreachable subscribers drop out.
 */
package org.zenlarix.nm_support.events;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class Broadcaster {
    protected Logger _logger = LogManager.getLogger (Broadcaster.class);
    private RunnableList directSubscribers;
    private HandlerRunnableList mainSubscribers;
    /**
     * Static, so the one-second throttle in purge is shared by every Broadcaster instance; it is
     * null until the first collection request.
     */
    private static Long lastGcTime;

    protected Broadcaster() {
        directSubscribers = new RunnableList();
        mainSubscribers = new HandlerRunnableList();
    }

    public void subscribe(Runnable subscriber) {
        directSubscribers.add(subscriber);
    }

    public void subscribeOnMain(Runnable subscriber) {
        mainSubscribers.add(subscriber);
    }

    public void collectGarbage(long nowTime) {
        lastGcTime = nowTime;
        System.gc();
    }

    // Requests a GC at most once per second, then drops subscribers that were collected
    public void purge () {
        long nowTime = System.currentTimeMillis();
        // Example: with lastGcTime 5000, a call at 5800 skips the request, while a call at 6001
        // makes one and stores 6001.
        if (lastGcTime == null || (nowTime > lastGcTime + 1000)) {
            collectGarbage(nowTime);
        }
        mainSubscribers.purgeCleared ();
        directSubscribers.purgeCleared();
    }

    protected void notifySubscribers() {
        if (directSubscribers.countLive() == 0 && mainSubscribers.countLive() == 0)
            _logger.warn ("No subscribers to " + this.getClass().getSimpleName());

        directSubscribers.runAll();
        mainSubscribers.runAll();
    }

    /**
     * Drops every subscriber, direct and main-thread.
     */
    public void clearListeners() {
        directSubscribers.clear();
        mainSubscribers.clear();
    }
}
