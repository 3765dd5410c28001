package com.google.android.gms.internal;

import java.util.List;

// Stand-in for the missing Play services Drive request zzbku: the list it is given.
final class zzbku {
    private final List items;

    zzbku(List items) {
        this.items = items;
    }
}
