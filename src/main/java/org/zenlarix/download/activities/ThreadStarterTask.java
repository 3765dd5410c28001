/*
 * On each timer tick, starts a new thread running a DownloadProgressChecker, so the check runs off
 * the timer's thread.
 */
package org.zenlarix.download.activities;

import java.util.TimerTask;

class ThreadStarterTask extends TimerTask
{
    final NMDownload_MultiplePacksActivity activity;

    ThreadStarterTask(NMDownload_MultiplePacksActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        new Thread(new DownloadProgressChecker(this)).start();
    }
}
