package com.google.android.gms.internal;

// Stand-in for the missing Play services Drive request zzblm: the client is disconnecting.
final class zzblm {
}
