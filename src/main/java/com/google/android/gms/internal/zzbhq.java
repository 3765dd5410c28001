/*
 * Turns a zzbia reply into a zzbhr and hands it to bKy.b. The result's status is built from the
 * reply's code, and the status argument is ignored.
 */
package com.google.android.gms.internal;

import com.google.android.gms.common.api.Status;

final class zzbhq extends zzbhn {
    private zzbhp bKy;

    @Override
    public final void a(Status status, zzbia response) {
        // Only codes 6502 and 6507 keep the reply's Qp() time; for any other code, the constructor
        // below yields -1.
        if (response.getStatusCode() == 6502 || response.getStatusCode() == 6507) {
            this.bKy.b(new zzbhr(zzbhl.eK(response.getStatusCode()), zzbhl.a(response), response.Qp(), zzbhl.b(response)));
        } else {
            this.bKy.b(new zzbhr(zzbhl.eK(response.getStatusCode()), zzbhl.a(response), zzbhl.b(response)));
        }
    }
}
