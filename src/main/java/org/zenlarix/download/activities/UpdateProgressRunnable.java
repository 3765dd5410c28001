package org.zenlarix.download.activities;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.model.ProgressInfo;

/**
 * Writes file, megabyte and percent progress, and when possible a time estimate, into the download
 * screen's views.
 */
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
        activity.progressText.setText(activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + progress.getCurrentFile() + " / " + progress.getFileCount() + "\n" + progress.getDownloadedMegabytes() + " / " + progress.getTotalMegabytes() + " MB\n" + progress.getPercentage() + "%");
        // The estimate needs a start time and a percentage above 0, because the percentage is the
        // divisor below.
        if(activity.downloader.getCurrentJob().getStartTime() != null && activity.downloader.getCurrentJob().getPercentage() > 0)
        {
            // Despite its name, this value is in seconds.
            long jobTotalTimeInMinutes = NMDownload_DownloadActivity.getDateDiff(activity.downloader.getCurrentJob().getStartTime(),new Date(), TimeUnit.SECONDS);
            // Remaining time is elapsed * 100 / percent - elapsed; for example, 120 s at 25 %
            // gives 480 - 120 = 360 s.
            long timeLeft = (jobTotalTimeInMinutes * 100) / activity.downloader.getCurrentJob().getPercentage() - jobTotalTimeInMinutes;
            // Integer division rounds down, so 1 is added when the value is displayed; 360 s shows
            // as 7 min.
            long timeLeftInMinutes = timeLeft / 60;
            long totalBytesSinceStart = activity.downloader.getCurrentJob().getTotalBytesDownloaded();
            long totalMBSinceStart = totalBytesSinceStart / 1024 / 1024;

            long totalSec = NMDownload_DownloadActivity.getDateDiff(activity.downloader.getCurrentJob().getStartTime(),new Date(), TimeUnit.SECONDS);
            long totalMin = NMDownload_DownloadActivity.getDateDiff(activity.downloader.getCurrentJob().getStartTime(),new Date(), TimeUnit.MINUTES);

            float totalMbPerSec = (float)totalMBSinceStart / totalSec;
            DecimalFormat df = new DecimalFormat("#.###");
            String totalMbPerSecAsString = df.format(totalMbPerSec);
            // Only the seconds past the whole minutes are shown next to totalMin, so 130 s appears
            // as 2min 10sec.
            String totalSeconds = "" + totalSec % 60;
            String totalMins = "" + totalMin;
            activity.progressText.setText(activity.progressText.getText().toString() + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_calctimeleft) + " " + (timeLeftInMinutes + 1) + " min" + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_elapsedtime) + " " + totalMins + "min " + totalSeconds + "sec" + "\nMB/s: " + totalMbPerSecAsString);
        }
        activity.progressBar.setProgress(progress.getPercentage());
        activity.progressBar.setMax(100);
    }
}
