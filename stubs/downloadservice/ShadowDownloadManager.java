/*
 * Stand-in for Android's download service behind android.app.DownloadManager, which is part of the
 * host and not of the app. Under Robolectric this shadow takes each enqueued request, fetches its
 * URL (the stand-in server on 127.0.0.1) into the request's destination file on a worker thread,
 * keeps id, status, reason and byte counts for query(), and sends ACTION_DOWNLOAD_COMPLETE with the
 * download id when the fetch has ended. Named in robolectric.properties "shadows=".
 */
package downloadservice;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Implements(DownloadManager.class)
public class ShadowDownloadManager {

    /** One queued download as the download service keeps it. */
    static class Entry {
        long id;
        String uri;
        String destination;
        String title;
        volatile int status = DownloadManager.STATUS_PENDING;
        volatile int reason;
        volatile long bytesSoFar;
        volatile long totalSize = -1;
    }

    private static final Map<Long, Entry> downloads = new TreeMap<>();
    private static final List<Thread> workers = new ArrayList<>();
    private static long nextId = 1;

    private Context context;

    @Implementation
    protected void __constructor__(Context context) {
        this.context = context;
    }

    @Implementation
    protected long enqueue(DownloadManager.Request request) {
        final Entry entry = new Entry();
        entry.uri = String.valueOf(read(request, "mUri"));
        Object destination = read(request, "mDestinationUri");
        entry.destination = destination == null ? null : ((Uri) destination).getPath();
        entry.title = String.valueOf(read(request, "mTitle"));
        synchronized (downloads) {
            entry.id = nextId++;
            downloads.put(entry.id, entry);
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread worker = new Thread(() -> {
            fetch(entry);
            Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            done.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, entry.id);
            new Handler(Looper.getMainLooper()).post(() -> appContext.sendBroadcast(done));
        }, "download-" + entry.id);
        synchronized (workers) {
            workers.add(worker);
        }
        worker.start();
        return entry.id;
    }

    @Implementation
    protected Cursor query(DownloadManager.Query query) {
        long[] ids = (long[]) read(query, "mIds");
        // The cursor has only these nine columns, so asking it for any other DownloadManager
        // column (media type, description, last-modified time) fails here, while the real
        // service's cursor offers them.
        MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
                DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_URI, DownloadManager.COLUMN_LOCAL_URI,
                DownloadManager.COLUMN_LOCAL_FILENAME, DownloadManager.COLUMN_TITLE,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES});
        synchronized (downloads) {
            for (Entry e : downloads.values()) {
                // Only the id filter of the query is used; a status filter set on the query is
                // ignored here, whereas the real service also filters by status.
                if (ids != null && !contains(ids, e.id)) {
                    continue;
                }
                String localUri = e.destination == null ? null : Uri.fromFile(new File(e.destination)).toString();
                cursor.addRow(new Object[] {e.id, e.status, e.reason, e.uri, localUri, e.destination, e.title,
                        e.bytesSoFar, e.totalSize});
            }
        }
        return cursor;
    }

    @Implementation
    protected int remove(long... ids) {
        // Removing only drops the entry from the list: a running fetch goes on and its file stays
        // on disk, while the real service cancels the download and deletes its partial or finished
        // file.
        int removed = 0;
        synchronized (downloads) {
            for (long id : ids) {
                if (downloads.remove(id) != null) {
                    removed++;
                }
            }
        }
        return removed;
    }

    /** Forgets every download (the service's list outlives one test in the same JVM). */
    public static void reset() {
        synchronized (downloads) {
            downloads.clear();
        }
        synchronized (workers) {
            workers.clear();
        }
    }

    /** Waits until every fetch started so far has ended (for callers that need the files on disk). */
    public static void awaitDownloads(long timeoutMillis) throws InterruptedException {
        List<Thread> running;
        synchronized (workers) {
            running = new ArrayList<>(workers);
        }
        for (Thread t : running) {
            t.join(timeoutMillis);
        }
    }

    private static void fetch(Entry entry) {
        try {
            entry.status = DownloadManager.STATUS_RUNNING;
            HttpURLConnection connection = (HttpURLConnection) new URL(entry.uri).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(60000);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                entry.reason = code;
                entry.status = DownloadManager.STATUS_FAILED;
                connection.disconnect();
                return;
            }
            entry.totalSize = connection.getContentLengthLong();
            // A request without a destination ends here as failed with a data error, whereas the
            // real service downloads it to a default location of its own.
            File target = new File(entry.destination);
            if (target.exists()) {
                entry.reason = DownloadManager.ERROR_FILE_ALREADY_EXISTS;
                entry.status = DownloadManager.STATUS_FAILED;
                connection.disconnect();
                return;
            }
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    entry.bytesSoFar += n;
                }
            }
            entry.status = DownloadManager.STATUS_SUCCESSFUL;
        } catch (Exception e) {
            entry.reason = DownloadManager.ERROR_HTTP_DATA_ERROR;
            entry.status = DownloadManager.STATUS_FAILED;
        }
    }

    private static boolean contains(long[] ids, long id) {
        for (long i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    private static Object read(Object owner, String fieldName) {
        try {
            Field field = owner.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
