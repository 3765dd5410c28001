package com.google.android.gms.fitness.request;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the missing Play services Fitness registry zzam: the binder kept for each registered
// data point listener (wI: the one registry); a drops a listener's entry.
public final class zzam {
    private static final zzam INSTANCE = new zzam();
    private final Map<OnDataPointListener, Object> listeners = new HashMap<OnDataPointListener, Object>();

    public static zzam wI() {
        return INSTANCE;
    }

    public final synchronized Object a(OnDataPointListener listener) {
        return this.listeners.remove(listener);
    }
}
