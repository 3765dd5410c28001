package com.google.android.gms.internal;

import android.graphics.Bitmap;

// Stand-in for the missing Play services callback zzavd: takes a loaded image (null if none).
interface zzavd {
    void c(Bitmap bitmap);
}
