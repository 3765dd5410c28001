/*
 * Same weakly held subscriber list as the main-thread variant, but runAll calls each live
 * subscriber's run directly, in subscription order, on the calling thread before returning.
 */
package org.zenlarix.nm_support.events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// Holds subscribers weakly and runs them on the calling thread
public class RunnableList {

    private ArrayList runnables = new ArrayList();

    public void add(Runnable newEh) {
        // Dropping cleared references on each add keeps the list from filling with dead entries as
        // subscribers come and go.
        purgeCleared();
        runnables.add(new WeakReference< Runnable >(newEh));
    }

    public void runAll () {
        ArrayList purgeList = new ArrayList();
        int size = runnables.size();
        // A cleared reference is only collected into purgeList here; removing it inside the loop
        // would shift the later entries under the index.
        for (int i = 0; i < size; i++) {
            WeakReference< Runnable > eh = (WeakReference< Runnable >) runnables.get(i);
            Runnable actualEh = eh.get();
            if (actualEh == null)
                purgeList.add (eh);
            else
                actualEh.run();
        }
        runnables.removeAll(purgeList);
    }

    public void purgeCleared() {
        ArrayList purgeList = new ArrayList();
        int size = runnables.size();
        for (int i = 0; i < size; i++) {
            WeakReference<Runnable> eh = (WeakReference< Runnable >) runnables.get(i);
            Runnable actualEh = eh.get();
            if (actualEh == null)
                purgeList.add (eh);
        }
        runnables.removeAll(purgeList);
    }

    /**
     * Counts only references whose target is still reachable; cleared ones stay in the list until
     * the next purge.
     */
    public int countLive () {
        int count = 0;
        int size = runnables.size();
        for (int i = 0; i < size; i++) {
            WeakReference< Runnable > eh = (WeakReference< Runnable >) runnables.get(i);
            Runnable actualEh = eh.get();
            if (actualEh != null)
                count++;
        }
        return count;
    }


    public void clear() {
        runnables.clear();
    }
}
