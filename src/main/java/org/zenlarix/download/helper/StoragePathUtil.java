/*
 * Collects candidate storage root paths on the device as plain strings. getStoragePaths begins
 * with the primary external storage directory. It adds mount points from vold.fstab and
 * /proc/mounts, then drops entries that are not existing writable directories. On API 19 and above
 * it also adds the roots of the app's external cache and files directories. The LinkedHashSet
 * keeps the order in which paths were first added and drops duplicates, so the primary path comes
 * first if it passes the writability check. Failures are caught and printed, and callers get
 * whatever was gathered before the error.
 */
package org.zenlarix.download.helper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Scanner;
import java.util.StringTokenizer;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.nm_support.app.AppContext;

public class StoragePathUtil {
    private static Logger _logger = LogManager.getLogger(StoragePathUtil.class);

    /**
     * Each path is cut just before its first "Android", so
     * /storage/emulated/0/Android/data/pkg/cache gives /storage/emulated/0/ with a trailing slash.
     * A path without "Android" makes indexOf return -1, substring throws, and only that entry is
     * skipped.
     */
    public static HashSet getAppStorageRoots() {
        HashSet hashSet = new HashSet();

        try {
            // Entries of the returned array can be null, so each one is checked before use.
            File[] externalCacheDirs = AppContext.getInstance().getApplicationContext().getExternalCacheDirs();
            if (externalCacheDirs != null && externalCacheDirs.length != 0) {
                for (File file : externalCacheDirs) {
                    if (file != null) {
                        try {
                            String str = file.getPath();
                            hashSet.add(str.substring(0, str.indexOf("Android")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            // Roots matching those already taken from the cache dirs collapse in the set.
            File[] externalFilesDirs = AppContext.getInstance().getApplicationContext().getExternalFilesDirs(null);
            if (externalFilesDirs != null && externalFilesDirs.length != 0) {
                int length = externalFilesDirs.length;


                for (int i = 0; i < length; i++) {
                    File file = externalFilesDirs[i];

                    if (file != null) {
                        try {
                            String str = file.getPath();
                            hashSet.add(str.substring(0, str.indexOf("Android")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return hashSet;
    }

    /**
     * synchronized on the class, so calls from several threads run one at a time.
     */
    public synchronized static LinkedHashSet getStoragePaths(Context context) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();


        try {
            linkedHashSet.add(Environment.getExternalStorageDirectory().getPath());
            linkedHashSet.addAll(getVoldStoragePaths());
            linkedHashSet.addAll(getMountedStoragePaths());
            // The filter runs before the app roots are added, so those roots are never checked for
            // writability.
            linkedHashSet = removeUnwritableDirs(linkedHashSet);

            // getExternalCacheDirs and getExternalFilesDirs exist only from API level 19.
            if (Build.VERSION.SDK_INT >= 19) {
                HashSet appStorageRoots = getAppStorageRoots();
                if (appStorageRoots != null && appStorageRoots.size() > 0) {
                    linkedHashSet.addAll(appStorageRoots);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If the exception came before anything was added, the result falls back to just the
            // primary storage path; otherwise the partial set is kept.
            if (linkedHashSet.size() == 0) {
                linkedHashSet = new LinkedHashSet();
                linkedHashSet.add(Environment.getExternalStorageDirectory().getPath());
            }
        }


        return linkedHashSet;
    }


    /**
     * Scans /proc/mounts for lines mentioning vfat or /mnt. The primary storage path is kept
     * whenever it shows up as a mount point. After a full scan, it is also added when it was not
     * found but the state is "mounted" or "mounted_ro". A failure returns the paths found so far.
     */
    public static HashSet getMountedStoragePaths() {
        String str;
        boolean storageMounted = true;
        HashSet hashSet = new HashSet();

        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            if (!Environment.isExternalStorageRemovable()) {
            }
            str = Environment.getExternalStorageState();
            // storageMounted stays true only for "mounted" and "mounted_ro"; it decides the fallback add below.
            if (str.equals("mounted") || str.equals("mounted_ro")) {
            } else {
                storageMounted = false;
            }

            boolean equals = Environment.getExternalStorageState().equals("mounted_ro");


            BufferedReader bufferedReader;
            try {
                HashSet seenMountPoints = new HashSet();
                bufferedReader = null;

                try {
                    bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
                    while (true) {
                        str = bufferedReader.readLine();
                        if (str == null) {
                            break;
                        }
                        // Example: "/dev/block/vold/179:33 /mnt/ext1 vfat rw 0 0" passes this
                        // filter, is a vold line with none of the excluded markers, and adds
                        // /mnt/ext1 unless it was already seen.
                        if (str.contains("vfat") || str.contains("/mnt")) {
                            // The second token is the mount point, and the fourth holds the
                            // comma-separated options. A str with fewer tokens throws and ends
                            // the whole scan.
                            StringTokenizer stringTokenizer = new StringTokenizer(str, " ");
                            stringTokenizer.nextToken();
                            String mountPoint = stringTokenizer.nextToken();
                            // seenMountPoints holds mount points already taken, so a point mounted twice
                            // is handled once.
                            if (!seenMountPoints.contains(mountPoint)) {
                                stringTokenizer.nextToken();
                                List asList = Arrays.asList(stringTokenizer.nextToken().split(","));
                                boolean contains = asList.contains("ro");
                                if (mountPoint.equals(path)) {
                                    seenMountPoints.add(path);
                                    hashSet.add(path);
                                } else if (!str.contains("/dev/block/vold") || str.contains("/mnt/secure") || str.contains("/mnt/asec") || str.contains("/mnt/obb") || str.contains("/dev/mapper") || str.contains("tmpfs")) {
                                } else {
                                    seenMountPoints.add(mountPoint);
                                    hashSet.add(mountPoint);
                                }
                            }
                        }
                    }

                    // Reached only when the scan finishes without an exception, so an early
                    // failure also skips this fallback add of the primary path.
                    if (seenMountPoints.contains(path) || !storageMounted) {

                    } else {
                        hashSet.add(path);
                    }
                    if (bufferedReader == null) {

                    } else {
                        try {
                            bufferedReader.close();

                        } catch (IOException e) {

                        }

                    }
                } catch (FileNotFoundException e2) {
                    e2.printStackTrace();
                    if (bufferedReader == null) {

                    } else {
                        try {
                            bufferedReader.close();

                        } catch (IOException e3) {

                        }

                    }
                } catch (IOException e4) {
                    e4.printStackTrace();
                    if (bufferedReader == null) {

                    } else {
                        try {
                            bufferedReader.close();

                        } catch (IOException e5) {

                        }

                    }
                } catch (Throwable e7) {
                    // The reader is closed and the throwable rethrown. The outer catch takes any
                    // Exception, so the method still returns the partial set; only non-Exception
                    // throwables leave the method.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e8) {

                        }
                    }
                    throw e7;
                }
            } catch (Exception e6) {

            }
        } catch (Exception e) {

        }
        return hashSet;
    }

    /**
     * Reads "dev_mount" lines from vold.fstab. The third space-separated field is the mount point.
     * "/mnt/sdcard" is always present. A missing file or a short str ends the scan with what was
     * found.
     */
    private static HashSet getVoldStoragePaths() {
        HashSet hashSet = new HashSet();
        hashSet.add("/mnt/sdcard");

        try {
            Scanner scanner = new Scanner(new File("/system/etc/vold.fstab"));
            while (scanner.hasNext()) {
                String line = scanner.nextLine();
                if (line.startsWith("dev_mount")) {
                    // Example: in "dev_mount sdcard /mnt/ext:auto 1 ..." the third field is
                    // "/mnt/ext:auto", which is cut at the colon to "/mnt/ext".
                    String mountPoint = line.split(" ")[2];
                    if (mountPoint.contains(":")) {
                        mountPoint = mountPoint.substring(0, mountPoint.indexOf(":"));
                    }

                    // Any path containing "usb" anywhere, for example /mnt/usbdisk, is skipped.
                    if (!mountPoint.contains("usb") && !hashSet.contains(mountPoint)) {
                        hashSet.add(mountPoint);
                    }
                }
            }
        } catch (Exception e) {

        }
        return hashSet;
    }



    /**
     * Keeps only paths that exist, are directories and pass canWrite for this process. Failing
     * paths are gathered in a second set and removed after the loop, because removing from the set
     * while iterating it would throw ConcurrentModificationException. It changes and returns the
     * same set it was given.
     */
    private static LinkedHashSet removeUnwritableDirs(LinkedHashSet linkedHashSet) {
        LinkedHashSet unwritableDirs = new LinkedHashSet();

        for (String str : (LinkedHashSet<String>) linkedHashSet) {
            File file = new File(str);

            if (file.exists() && file.isDirectory() && file.canWrite()) {
            } else {
                try {
                    unwritableDirs.add(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        linkedHashSet.removeAll(unwritableDirs);
        return linkedHashSet;
    }
}
