package com.google.android.gms.drive;

// Stand-in for the missing Play services Drive interface DriveFile, with its download progress listener.
public interface DriveFile {

    interface DownloadProgressListener {
        void onProgress(long bytesDownloaded, long bytesExpected);
    }
}
