package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

// Stand-in for the missing Play services Drive response zzbpn: metadata rows (bOv).
final class zzbpn {
    final DataHolder bOv;

    zzbpn(DataHolder rows) {
        this.bOv = rows;
    }
}
