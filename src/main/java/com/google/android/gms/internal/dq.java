/*
 * Adapts a string iterator so that each string it yields comes back wrapped in a new eb; removal
 * goes to the underlying iterator.
 */
package com.google.android.gms.internal;

import java.util.Iterator;

final class dq implements Iterator {
    private Iterator<String> aSV;

    dq(dp owner, Iterator<String> it) {
        this.aSV = it;
    }

    public final boolean hasNext() {
        return this.aSV.hasNext();
    }

    public final Object next() {
        // The cast relies on the wrapped iterator holding only strings.
        return new eb((String) this.aSV.next());
    }

    public final void remove() {
        this.aSV.remove();
    }
}
