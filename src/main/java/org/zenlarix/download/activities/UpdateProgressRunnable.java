/*
 * Writes a download progress snapshot into the activity's title and progress bar: file count,
 * megabytes and percent. Once the task settings report a real start time and a positive percent,
 * it adds time left, elapsed time and average speed.
 */
package org.zenlarix.download.activities;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.job.ProgressInfo;

class UpdateProgressRunnable implements Runnable
{
    final NMDownload_DownloadActivity activity;
    final ProgressInfo progress;

    UpdateProgressRunnable(NMDownload_DownloadActivity activity, ProgressInfo progress)
    {
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    public void run()
    {
        activity.titleText.setText(activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + progress.getFilesDone() + " / " + progress.getFilesTotal() + "\n" + progress.getBytesDoneMb() + " / " + progress.getBytesTotalMb() + " MB\n" + progress.getPercent() + "%");
        // The percent check keeps the time-left division below from dividing by zero.
        if(activity.downloadTask.getSettings().getRealDownloadStarted() != null && activity.downloadTask.getSettings().getProgressPercent() > 0)
        {
            long jobTotalTimeInMinutes = NMDownload_MultiplePacksActivity.elapsedTime(activity.downloadTask.getSettings().getRealDownloadStarted(),new Date(), TimeUnit.SECONDS);
            // jobTotalTimeInMinutes holds seconds here; for 120 s elapsed at 40 percent, 12000 /
            // 40 - 120 gives 180 s left, shown as 180 / 60 + 1 = 4 min.
            long timeLeft = (jobTotalTimeInMinutes * 100) / activity.downloadTask.getSettings().getProgressPercent() - jobTotalTimeInMinutes;
            long timeLeftInMinutes = timeLeft / 60;
            long totalBytesSinceStart = activity.downloadTask.getSettings().getBytesLoaded();
            // Integer division truncates to whole mebibytes, e.g. 5,767,168 bytes gives 5.
            long totalMBSinceStart = totalBytesSinceStart / 1024 / 1024;

            long totalSec = NMDownload_MultiplePacksActivity.elapsedTime(activity.downloadTask.getSettings().getRealDownloadStarted(),new Date(), TimeUnit.SECONDS);
            long totalMin = NMDownload_MultiplePacksActivity.elapsedTime(activity.downloadTask.getSettings().getRealDownloadStarted(),new Date(), TimeUnit.MINUTES);

            float totalMbPerSec = (float)totalMBSinceStart / totalSec;
            DecimalFormat df = new DecimalFormat("#.###");
            // The pattern keeps at most three decimals, e.g. 5 MB over 120 s prints 0.042.
            String totalMbPerSecAsString = df.format(totalMbPerSec);
            // Only the seconds past the last whole minute are shown, e.g. 125 s gives 5.
            String totalSeconds = "" + totalSec % 60;
            String totalMins = "" + totalMin;
            activity.titleText.setText(activity.titleText.getText().toString() + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_calctimeleft) + " " + (timeLeftInMinutes + 1) + " min" + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_elapsedtime) + " " + totalMins + "min " + totalSeconds + "sec" + "\nMB/s: " + totalMbPerSecAsString);
        }
        activity.progressBar.setProgress(progress.getPercent());
        activity.progressBar.setMax(100);
    }
}
