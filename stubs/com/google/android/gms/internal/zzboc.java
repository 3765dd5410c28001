package com.google.android.gms.internal;

// Stand-in for the missing Play services Drive class zzboc, sent with a request (its fields are not read here).
final class zzboc {
}
