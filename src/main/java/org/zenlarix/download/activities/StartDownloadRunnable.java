/*
 * Reopens the target chooser using the card listener's path set, pack map and extract flag.
 */
package org.zenlarix.download.activities;

import java.util.Iterator;

class StartDownloadRunnable implements Runnable {
    final StartButtonPostRunnable owner;

    StartDownloadRunnable(StartButtonPostRunnable r) {
        this.owner = r;
    }

    @Override
    public void run() {
        // Copies all but the last path in set order. An empty set makes the size -1 and throws
        // NegativeArraySizeException.
        String[] paths = new String[(this.owner.owner.paths.size() - 1)];
        Iterator<String> it = this.owner.owner.paths.iterator();
        int i = 0;
        while (i < paths.length && it.hasNext()) {
            paths[i] = it.next();
            i++;
            if (i == this.owner.owner.paths.size() - 1) {
                break;
            }
        }
        this.owner.owner.activity.showTargetDialog(this.owner.owner.paths, this.owner.owner.packMap, this.owner.owner.extractFlag);
    }
}
