package com.google.android.gms.common.internal;

// Stand-in for the missing Play services account handle zzal: what sign-in hands to the clients that
// get their remote service for an account; the callers only pass it on.
public interface zzal {
}
