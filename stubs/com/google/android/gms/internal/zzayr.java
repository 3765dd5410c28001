package com.google.android.gms.internal;

// Stand-in for the missing Play services exception zzayr: a media request needs a media session on the receiver
// and there is none.
public class zzayr extends Exception {
}
