/*
 * Registry of zzcpn callbacks kept in a SimpleArrayMap, looked up either by key or by the zzbdw a
 * callback returns from UK. Each lookup drops an entry whose callback fails the check in a, so
 * such entries are removed the next time they are looked up. Every public method is synchronized
 * on the registry.
 */
package com.google.android.gms.internal;

import android.support.v4.util.SimpleArrayMap;

public final class zzcpz {
    private final SimpleArrayMap cgM = new SimpleArrayMap(1);

    /**
     * Returns false for null; otherwise returns whatever sx reports on the callback's zzbdw.
     */
    private static boolean a(zzcpn callbackBinder) {
        return callbackBinder != null && callbackBinder.UK().sx();
    }

    /**
     * Linear scan that returns the first key whose value's UK equals listenerSource, or null when
     * none matches; every value must be a zzcpn, or the cast throws.
     */
    private final synchronized Object e(zzbdw listenerSource) {
        Object obj;
        int i = 0;
        while (i < this.cgM.size()) {
            obj = this.cgM.keyAt(i);
            if (((zzcpn) this.cgM.get(obj)).UK().equals(listenerSource)) {
                return obj;
            }
            i++;
        }
        obj = null;
        return obj;
    }

    /**
     * A null source returns null without scanning. A match still goes through cl, so a callback
     * that fails the check is removed and null is returned.
     */
    public final synchronized zzcpn c(zzbdw listenerSource) {
        return listenerSource == null ? null : cl(e(listenerSource));
    }

    // drops the entry for the key when its callback is no longer usable
    public final synchronized zzcpn cl(Object obj) {
        zzcpn callbackBinder;
        if (obj == null) {
            callbackBinder = null;
        } else {
            callbackBinder = (zzcpn) this.cgM.get(obj);
            if (!a(callbackBinder)) {
                this.cgM.remove(obj);
                callbackBinder = null;
            }
        }
        return callbackBinder;
    }

    public final synchronized void clear() {
        this.cgM.clear();
    }

    /**
     * listenerSource must be non-null because clear is called on it before the lookup; the entry
     * is then removed by the key that e finds.
     */
    public final synchronized void d(zzbdw listenerSource) {
        listenerSource.clear();
        this.cgM.remove(e(listenerSource));
    }
}
