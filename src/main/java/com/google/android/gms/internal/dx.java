/*
 * Iterates over the positions of aTi's aTg list, skipping null slots, and yields each position as
 * a dt. The cursor moves only in next, so calling hasNext repeatedly has no side effects.
 */
package com.google.android.gms.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields the indices of the non-null elements as numbers.
final class dx implements Iterator {
    private dw aTi;
    /**
     * The next position to check; next leaves it one past the last position it returned.
     */
    private int aTh;

    dx(dw array) {
        this.aTi = array;
        this.aTh = 0;
    }

    public final boolean hasNext() {
        for (int i = this.aTh; i < this.aTi.aTg.size(); i++) {
            if (this.aTi.aTg.get(i) != null) {
                return true;
            }
        }
        return false;
    }

    public final Object next() {
        if (this.aTh >= this.aTi.aTg.size()) {
            throw new NoSuchElementException();
        }
        for (int i = this.aTh; i < this.aTi.aTg.size(); i++) {
            if (this.aTi.aTg.get(i) != null) {
                this.aTh = i;
                // The post-increment returns i and stores i + 1. For example, [x, null, y] yields
                // 0, then skips 1 and yields 2, leaving the cursor at 3.
                return new dt((double) this.aTh++);
            }
        }
        throw new NoSuchElementException();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
