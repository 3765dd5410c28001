/*
 * Gathers a batched DataReadResult for a history read and hands the merged result to the stored
 * zzbaz.
 */
package com.google.android.gms.internal;

import android.util.Log;

import com.google.android.gms.fitness.result.DataReadResult;

final class zzbyj extends zzbvw {
    private final zzbaz aEB;
    private int bVg = 0;
    private DataReadResult bVh = null;

    zzbyj(zzbaz callback) {
        this.aEB = callback;
    }

    // Merges incoming batches and delivers the result once all expected batches have arrived.
    @Override
    public final void b(DataReadResult dataReadResult) {
        synchronized (this) {
            if (Log.isLoggable("Fitness", 2)) {
                int i = this.bVg;
                Log.v("Fitness", new StringBuilder(33).append("Received batch result ").append(i).toString());
            }

            if (this.bVh == null) {
                this.bVh = dataReadResult;
            } else {
                this.bVh.a(dataReadResult);
            }

            this.bVg++;
            // With wN() returning 3, the three calls store, merge, merge, and only the third
            // (count 3) delivers; a fourth batch would merge with no further delivery.
            if (this.bVg == this.bVh.wN()) {
                this.aEB.bk(this.bVh);
            }
        }
    }
}
