package com.google.android.gms.internal;

import com.google.android.gms.common.api.Result;

import java.util.List;
import java.util.Map;

// Stand-in for the missing Play services Remote Config fetch result zzbhh (values by namespace and key,
// fetch time, experiments).
public interface zzbhh extends Result {
    List AO();

    long Qp();

    Map Qq();

    byte[] a(String key, byte[] defaultValue, String namespace);
}
