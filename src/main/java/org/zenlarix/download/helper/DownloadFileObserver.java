/*
 * Watches one path for modify, close-after-write, open, moved-from and delete events. Each event
 * is written to both the Android log and the logging library, and an event without a path ends
 * there.
 */
package org.zenlarix.download.helper;

import android.os.FileObserver;
import android.util.Log;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class DownloadFileObserver extends FileObserver
{
  private static Logger _logger = LogManager.getLogger(DownloadFileObserver.class);

  public static final String LOG_TAG = DownloadFileObserver.class.getSimpleName();

  // watches the given path
  public DownloadFileObserver(String path)
  {
    super(path, FileObserver.MODIFY | FileObserver.CLOSE_WRITE | FileObserver.OPEN | FileObserver.MOVED_FROM | FileObserver.DELETE);
  }

  @Override
  public void onEvent(int event, final String path)
  {
    Log.d(LOG_TAG, "onEvent(" + event + ", " + path + ")");
    _logger.info("onEvent: " + event + " - " + path);

    if(path == null)
      return;

    switch (event)
    {
    }
  }
}
