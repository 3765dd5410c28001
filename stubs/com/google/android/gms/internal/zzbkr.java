package com.google.android.gms.internal;

// Stand-in for the missing Play services Drive request zzbkr (sent with a zzboc; its fields are not read here).
final class zzbkr {
}
