/*
 * Unlike Play services, whose DriveResource also declares methods such as getDriveId, this stub
 * declares only the nested result type.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

// Stand-in for the missing Play services Drive interface DriveResource, with the result type the code uses.
public interface DriveResource {

    interface MetadataResult extends Result {
        Metadata getMetadata();
    }
}
