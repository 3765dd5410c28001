package com.google.android.gms.internal;

// Stand-in for the missing Play services class CastClientFactory: what a cast session makes its device
// clients with. No member of it is called.
public class CastClientFactory {
}
