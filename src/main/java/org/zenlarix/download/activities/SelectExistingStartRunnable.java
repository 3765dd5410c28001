/*
 * Reopens the target chooser with the listener's full path set, pack map and extract flag.
 */
package org.zenlarix.download.activities;

import java.util.Iterator;

class SelectExistingStartRunnable implements Runnable {
    final SelectExistingPostRunnable owner;

    SelectExistingStartRunnable(SelectExistingPostRunnable r) {
        this.owner = r;
    }

    @Override
    public void run() {
        // Copies the first size-minus-one paths in iteration order. An empty set gives size -1 and
        // throws NegativeArraySizeException.
        String[] paths = new String[(this.owner.owner.paths.size() - 1)];
        Iterator<String> it = this.owner.owner.paths.iterator();
        int i = 0;
        while (it.hasNext() && i < paths.length) {
            paths[i] = it.next();
            i++;
            if (i == this.owner.owner.paths.size() - 1) {
                break;
            }
        }
        this.owner.owner.activity.showTargetDialog(this.owner.owner.paths, this.owner.owner.packMap, this.owner.owner.extractFlag);
    }
}
