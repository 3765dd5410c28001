package com.google.android.gms.internal;

import com.google.android.gms.common.data.DataHolder;

// Stand-in for the missing Play services Drive response zzbpl: metadata rows (bOu) and whether the data changed (bMy).
final class zzbpl {
    final DataHolder bOu;
    final boolean bMy;

    zzbpl(DataHolder rows, boolean dataChanged) {
        this.bOu = rows;
        this.bMy = dataChanged;
    }
}
