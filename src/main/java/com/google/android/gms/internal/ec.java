/*
 * Iterates over a string's character positions from zero, yielding each as a dt; the string itself
 * is only read for its length.
 */
package com.google.android.gms.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Yields each character index of the string as a number.
final class ec implements Iterator {
    private int aTh;
    private eb aTo;

    ec(eb string) {
        this.aTo = string;
        this.aTh = 0;
    }

    public final boolean hasNext() {
        return this.aTh < this.aTo.mValue.length();
    }

    public final Object next() {
        if (this.aTh >= this.aTo.mValue.length()) {
            throw new NoSuchElementException();
        }
        // For "ab" this returns 0, then 1; after that the cursor equals the length, so hasNext is
        // false.
        return new dt((double) this.aTh++);
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
