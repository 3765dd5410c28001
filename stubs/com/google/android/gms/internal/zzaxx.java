package com.google.android.gms.internal;

import com.google.android.gms.common.api.Api;

// Stand-in for the missing Play services Cast client zzaxx: the client a media request runs on. No member of it
// is called.
public class zzaxx implements Api.zzb {
}
