/*
 * Chains two iterators, yielding everything from the first and then everything from the second;
 * removal is not supported.
 */
package com.google.android.gms.internal;

import java.util.Iterator;

final class dy implements Iterator {
    private Iterator<dp> aTj;
    private Iterator<dp> aTk;

    dy(dw owner, Iterator<dp> first, Iterator<dp> second) {
        this.aTj = first;
        this.aTk = second;
    }

    public final boolean hasNext() {
        return this.aTj.hasNext() || this.aTk.hasNext();
    }

    public final Object next() {
        // Drawing from the second only once the first is exhausted keeps the output in order.
        return this.aTj.hasNext() ? (dp) this.aTj.next() : (dp) this.aTk.next();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
