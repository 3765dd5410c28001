/*
 * Holds one config result: a status, values grouped by namespace, a last-fetch time and an
 * experiments list, all set at construction. Values are read through a(key, default, namespace),
 * and Qq() reports which keys each namespace has.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class zzbhr implements zzbhh {
    private final Status aeO;
    private final Map bKz;
    private final long bKA;
    private final List aMa;

    /**
     * With only a status and values, Qp() reports -1 and AO() returns null.
     */
    public zzbhr(Status status, Map values) {
        this(status, values, -1);
    }

    private zzbhr(Status status, Map values, long lastFetchTimeMillis) {
        this(status, values, -1, null);
    }

    public zzbhr(Status status, Map values, long lastFetchTimeMillis, List experiments) {
        this.aeO = status;
        this.bKz = values;
        this.bKA = lastFetchTimeMillis;
        this.aMa = experiments;
    }

    public zzbhr(Status status, Map values, List experiments) {
        this(status, values, -1, experiments);
    }

    @Override
    public final List AO() {
        return this.aMa;
    }

    @Override
    public final long Qp() {
        return this.bKA;
    }

    @Override
    public final Map Qq() {
        // The outer map is new on each call, but each value is the live keySet() view of that
        // namespace's map. Namespaces whose map is null are left out; for example, {"ns": {a, b},
        // "x": null} yields {"ns": [a, b]}.
        Map hashMap = new HashMap();
        if (this.bKz != null) {
            for (Object namespace : this.bKz.keySet()) {
                Map map = (Map) this.bKz.get(namespace);
                if (map != null) {
                    hashMap.put(namespace, map.keySet());
                }
            }
        }
        return hashMap;
    }

    @Override
    public final byte[] a(String key, byte[] defaultValue, String namespace) {
        // The default value when there are no values, no map for the namespace, or no entry for the key.
        // Namespace maps must be TreeMaps or the cast throws.
        return (this.bKz == null || this.bKz.get(namespace) == null || ((TreeMap) this.bKz.get(namespace)).get(key) == null) ? defaultValue : (byte[]) ((TreeMap) this.bKz.get(namespace)).get(key);
    }

    @Override
    public final Status oU() {
        return this.aeO;
    }
}
