/*
 * Unlike Play services, whose DriveApi also declares methods such as query, this stub declares
 * only the nested result type.
 */
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

// Stand-in for the missing Play services Drive interface DriveApi, with the result type the code uses.
public interface DriveApi {

    interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
        void release();
    }
}
