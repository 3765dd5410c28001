/*
 * Keeps subscribers through weak references, so a subscriber that nothing else holds can be
 * collected and later dropped from the list. runAll posts each live subscriber to a main-thread
 * Handler instead of running it directly. Cleared references are removed on add, runAll and
 * purgeCleared.
 */
package org.zenlarix.nm_support.events;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// Holds subscribers weakly and posts them to the main thread
public class HandlerRunnableList {
    private ArrayList runnables = new ArrayList ();
    /**
     * Bound to the main looper, so posted subscribers run later on the UI thread, whichever thread
     * called runAll.
     */
    private Handler handler = new Handler (Looper.getMainLooper ());

    public void add (Runnable newEh) {
        purgeCleared ();
        runnables.add (new WeakReference<Runnable> (newEh));
    }

    public void runAll () {
        ArrayList purgeList = new ArrayList ();
        int size = runnables.size ();
        for (int i = 0; i < size; i++) {
            WeakReference<Runnable> eh = (WeakReference<Runnable>) runnables.get (i);
            Runnable actualEh = eh.get ();
            if (actualEh == null)
                purgeList.add (eh);
            else
                handler.post (actualEh);
        }
        // Removal happens after the loop so indices stay valid while iterating; only cleared
        // references are removed, and live ones stay subscribed.
        runnables.removeAll (purgeList);
    }

    public void purgeCleared () {
        ArrayList purgeList = new ArrayList ();
        int size = runnables.size ();
        for (int i = 0; i < size; i++) {
            WeakReference<Runnable> eh = (WeakReference<Runnable>) runnables.get (i);
            Runnable actualEh = eh.get ();
            if (actualEh == null)
                purgeList.add (eh);
        }
        runnables.removeAll (purgeList);
    }

    public int countLive () {
        int count = 0;
        int size = runnables.size ();
        for (int i = 0; i < size; i++) {
            WeakReference<Runnable> eh = (WeakReference<Runnable>) runnables.get (i);
            Runnable actualEh = eh.get ();
            if (actualEh != null)
                count++;
        }
        return count;
    }

    public void clear() {
        runnables.clear();
    }
}
