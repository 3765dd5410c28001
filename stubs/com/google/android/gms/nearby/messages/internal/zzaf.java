package com.google.android.gms.nearby.messages.internal;

// Stand-in for the missing Play services Nearby Messages message wrapper zzaf.
public final class zzaf {
}
