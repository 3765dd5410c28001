/*
 * Downloads every file of one batch on a background thread, writing each HTTP GET body into the
 * batch's target folder and retrying a file while its entry allows. doInBackground records errors,
 * byte counts and outcome counters in the controller's settings, publishes progress for each chunk
 * read, and queues files that pass every check in the controller's pending list. It returns null
 * when the loop finishes, or an ErrorType that stops the whole batch. On the UI thread,
 * onProgressUpdate forwards progress, and onPostExecute marks the pending jobs successful, resets
 * retry counts and submits the result to the controller.
 */
package org.zenlarix.download;

import android.os.AsyncTask;
import android.os.Build;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;
import org.zenlarix.download.job.ProgressInfo;
import org.zenlarix.download.state.DownloadProgress;
import org.zenlarix.download.state.DownloadResult;
import org.zenlarix.download.enums.ErrorType;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;

/**
 * Params is the batch (only the first element is read), Progress is forwarded to the controller,
 * and Result is null for success or the ErrorType that ended the batch.
 */
class DownloadTask extends AsyncTask<DownloadBatch, DownloadProgress, ErrorType>
{
    // Fields
    final DownloadController downloader;

    // Constructor
    DownloadTask(DownloadController downloader) {
        super();
        this.downloader = downloader;
    }

    // ============================================================================
    // Thread
    // ============================================================================

    @Override
    protected ErrorType doInBackground(DownloadBatch... downloadBatches) {

        // Declared outside the try so that the outer finally can close whatever stream and
        // connection are still open, whichever branch returns.
        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;

        try {
            DownloadBatch downloadBatch = downloadBatches[0];
            DownloadController.logger.info("Start Download of: " + downloadBatch);

            long downloadedBytes = 0;
            // The batch total is the progress denominator; downloadedBytes grows with each chunk
            // and is rolled back whenever a file is retried.
            long totalBatchBytes = downloadBatch.getTotalSize();

            downloader.getSettings().setBytesTotal(totalBatchBytes);

            if(DownloadController.failOnPosition || DownloadController.provokeRetry) {
                Integer failOn = (new Random()).nextInt(downloadBatch.size() - 1);
                DownloadController.logger.debug("Fail on Position: " + failOn);
            }

            // Per-batch allowance for files that are still too short after their last retry: each
            // such file uses one, so the first two are recorded as accepted, and from the third on
            // they are only logged before moving to the next file.
            int MAX_RETRYFILECOUNT = 3;
            int batchSize = downloadBatch.size();
            for (int i = 0; i < batchSize; i++) {

                DownloadFileEntry currentFile = downloadBatch.get(i);
                // Recorded before any attempt, so the settings name the file being worked on if
                // the batch stops here.
                downloader.getSettings().setLastJob(currentFile);

                // The source URL is the batch's base joined with the entry's file name; the same
                // name is reused under the batch's target folder.
                String url = FilePathUtils.joinPath(downloadBatch.getFrom(), currentFile.getFileName());

                // Each pass is one attempt at the same file and ends in a break to the next file,
                // a continue for another attempt, or a return that ends the batch.
                while (true) {
                    // Skip to the next file once no retries are left
                    if (!currentFile.canRetry()) {
                        break;
                    }
                    // Spent before the attempt starts, so every pass uses up one retry whether it
                    // succeeds or fails.
                    currentFile.decrementRetryCount();

                    // This is the last retry if none are left after it
                    boolean lastTryToDownload = !currentFile.canRetry();

                    try {
                        // The base URL is stored for every file except the last one in the batch.
                        if (i + 1 != batchSize) {
                            downloader.getSettings().setBaseUrl(url);
                        }

                        Integer responseCode;
                        // Only EOFException and ConnectException from this block are retried; any
                        // other exception, such as a connect timeout, leaves through the outer
                        // catch and ends the batch with GENERAL_ERROR.
                        try {
                            URL url2 = new URL(url);
                            // A retry reuses these variables, so the previous attempt's stream and
                            // connection are released before a new one is opened.
                            if (input != null) {
                                input.close();
                                input = null;
                            }
                            if (connection != null) {
                                connection.disconnect();
                                connection = null;
                            }
                            connection = (HttpURLConnection) url2.openConnection();
                            connection.setRequestMethod("GET");

                            // The close header is sent only on API levels above 13, asking the
                            // server not to keep the connection open after the response.
                            if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
                                connection.setRequestProperty("Connection", "close");
                            }
                            // 10000 ms to connect and 120000 ms (two minutes) allowed between
                            // reads.
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(1000 * 60 * 2); // 2 Minuten Timeout
                            connection.connect();

                            // The status line is read inside this try, so an EOFException from a
                            // dropped response is also retried.
                            responseCode = connection.getResponseCode();
                        } catch (EOFException e) {
                            e.printStackTrace();
                            downloader.getSettings().addError("EOFException: " + output + " - " + currentFile + " - " + e.toString());
                            DownloadController.logger.warn("Had EOFExcepetion, retry if possible" + currentFile);
                            // On the last attempt the whole batch stops; otherwise continue starts
                            // the next attempt on the same file.
                            if (lastTryToDownload) {
                                return ErrorType.CANNOT_RETRY_ANYMORE;
                            }
                            continue;
                        } catch (ConnectException e) {
                            e.printStackTrace();
                            downloader.getSettings().addError("ConnectionException: " + output + " - " + currentFile + " - " + e.toString());
                            DownloadController.logger.warn("Had ConnectionExcepetion, retry if possible" + currentFile);

                            if (lastTryToDownload) {
                                return ErrorType.CANNOT_RETRY_ANYMORE;
                            }
                            continue;
                        }

                        // A 500 status, or the one-shot test switch, counts as server unavailable;
                        // the switch is cleared so only one attempt is faked, and a non-last
                        // attempt falls through to the end of the loop body and tries again.
                        if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || DownloadController.simulateServerUnavailable == true) {
                            downloader.getSettings().incrementServerNotAvailableCount();
                            downloader.getSettings().addError("ServerNotAvailableError: " + currentFile);
                            DownloadController.simulateServerUnavailable = false;

                            if (lastTryToDownload) {
                                DownloadController.logger.error("ConnectionResponse Server_Not_Available: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.SERVER_NOT_AVAILABLE;
                            } else {
                                DownloadController.logger.warn("ConnectionResponse Server_Not_Available: " + responseCode + " - Try Retry " + currentFile);
                            }

                        } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_FORBIDDEN || DownloadController.simulateFileNotFound == true) {
                            // 404 and 403 are both counted as file not found; as in the other
                            // error branches, a non-last attempt simply loops again.
                            downloader.getSettings().incrementFileNotFoundCount();
                            downloader.getSettings().addError("FileNotFoundOnServer: " + responseCode + " - " + currentFile);
                            DownloadController.simulateFileNotFound = false;

                            if (lastTryToDownload) {
                                DownloadController.logger.error("ConnectionResponse File_Not_Found_On_Server: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.FILE_NOT_FOUND_ON_SERVER;
                            } else {
                                DownloadController.logger.warn("ConnectionResponse File_Not_Found_On_Server: " + responseCode + " - Try Retry " + currentFile);
                            }
                        } else if (responseCode != HttpURLConnection.HTTP_OK || DownloadController.simulateHttpError == true) {
                            // Any other status than 200, for example 302 or 503, lands here as a
                            // general HTTP error.
                            downloader.getSettings().incrementHttpErrorCount();
                            downloader.getSettings().addError("HTTP != OK - " + responseCode);
                            DownloadController.simulateHttpError = false;

                            if (lastTryToDownload) {
                                DownloadController.logger.error("ConnectionResponse != HTTP_OK: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.GENERAL_ERROR;
                            } else {
                                DownloadController.logger.warn("ConnectionResponse != HTTP_OK: " + responseCode + " - Try Retry " + currentFile);
                            }

                        } else {

                            // Only a 200 response reaches this branch, which streams the body into
                            // the target file and then chooses between success, retry and giving
                            // up.
                            String targetFileName = FilePathUtils.joinPath(downloadBatch.getTo(), currentFile.getFileName());
                            File targetFile = new File(targetFileName);

                            input = connection.getInputStream();
                            output = new FileOutputStream(targetFileName);
                            boolean fileExists = targetFile.exists();

                            // Reads in chunks of up to 4096 bytes; currentFileBytes counts this
                            // attempt only, while downloadedBytes counts the whole batch.
                            byte[] data = new byte[4096];
                            // Write received Data to File
                            int currentFileBytes = 0;
                            int count;

                            while ((count = input.read(data)) != -1) {

                                // Checked once per chunk, so cancellation ends the batch within
                                // one read; AsyncTask then delivers the result to onCancelled
                                // instead of onPostExecute.
                                if (this.isCancelled()) {
                                    DownloadController.logger.warn("AsyncTask isCancelled()");
                                    downloader.getSettings().addError("User Left Activity");
                                    return ErrorType.USER_LEFT_ACTIVITY;
                                }

                                currentFileBytes += count;
                                downloadedBytes += count;

                                // Progress adds the job list's already finished files and bytes,
                                // so with 5 files finished earlier, file i = 0 of a 3-file batch
                                // reports 6 of 8.
                                if (count > 0) {
                                    downloader.getSettings().addBytesLoaded(count);
                                    publishProgress(
                                            new DownloadProgress(
                                                    new ProgressInfo(i + 1 + downloader.getConfig().getJobList().getFilesFinished(),
                                                            downloadBatch.size() + downloader.getConfig().getJobList().getFilesFinished(),
                                                            downloadedBytes + downloader.getConfig().getJobList().getBytesFinished(),
                                                            totalBatchBytes + downloader.getConfig().getJobList().getBytesFinished())
                                            ));
                                }
                                output.write(data, 0, count);
                            }

                            // Flushed and closed before the existence and size checks so the file
                            // on disk is complete; output is nulled so the outer finally does not
                            // close it again.
                            if (output != null) {
                                output.flush();
                                output.close();
                                output = null;
                            }

                            if (fileExists) {
                                downloader.getSettings().incrementFilesOverwritten();
                            }

                            // An empty body is only logged here; whether it is accepted depends on
                            // the size checks below.
                            if (currentFileBytes <= 0) {
                                DownloadController.logger.warn("CurrentFileBytesLoaded is smaller or equal to 0. Is this correct? " + currentFileBytes + " - " + currentFile);
                                downloader.getSettings().addError("CurrentFileBytesLoaded is smaller or equal to 0. Is this correct - " + currentFile);
                            }

                            // ============================================================================
                            // Job completed 
                            // ============================================================================
                            if (!targetFile.exists()) {
                                // Before retrying, this attempt's bytes are removed from both the
                                // settings and the batch counter so that progress does not count
                                // them twice.
                                downloader.getSettings().addError("Downloaded File doesnt exist! " + currentFile);

                                if (lastTryToDownload) {
                                    DownloadController.logger.info("TargetFile doesnt exist - IsLastRetry - Cannot retry anymore " + currentFile);
                                    return ErrorType.CANNOT_RETRY_ANYMORE;
                                } else {

                                    downloader.getSettings().subtractBytesLoaded(currentFileBytes);
                                    downloadedBytes -= currentFileBytes;

                                    DownloadController.logger.info("TargetFile doesnt exist - Retry " + currentFile);
                                    continue;
                                }
                            }

                            if (!currentFile.isSizeSet()) {
                                // Job hasnt set a size
                                downloader.getSettings().incrementFilesLoadedCorrectly();

                                // With no known size the file counts as loaded correctly, but it
                                // is not added to pendingJobs, so finishDownload does not mark it
                                // successful.
                                downloader.getSettings().addError("CurrentJob hasnt set a size, so dont know if downloaded file has correct filesize " + currentFile + " - BytesLoaded " + currentFileBytes);

                                break;

                            } else {
                                // Target File Correct Size Check
                                if (currentFile.getSize() != currentFileBytes
                                        && currentFile.getSize() - 2000 >= currentFileBytes) {
                                    // SourceFile has different Size as the TargetFile
                                    downloader.getSettings().incrementOtherErrorCount();

                                    // A file counts as wrong only when it is at least 2000 bytes
                                    // short: with a size of 10000, 7000 bytes fails (8000 >=
                                    // 7000), while 8500 or any count above 10000 goes to the
                                    // branch below.
                                    downloader.getSettings().addError("Filesize of Downloaded File is incorrect: CurrentBytesLoaded: " + currentFileBytes + " - " + currentFile);

                                    if (lastTryToDownload) {
                                        // On the last attempt an empty file is still counted as
                                        // loaded correctly; neither it nor an accepted short file
                                        // is added to pendingJobs.
                                        if (currentFileBytes <= 0) {
                                            DownloadController.logger.error("Allow downloading File with 0 byte from Server!!!");
                                            downloader.getSettings().incrementFilesLoadedCorrectly();
                                            break;
                                        } else {
                                            DownloadController.logger.warn("DownloadedFile hasnt correct FileSize - Cannot retry anymore " + currentFile);
                                            // Uses up one unit of the per-batch allowance set
                                            // before the file loop.
                                            MAX_RETRYFILECOUNT = MAX_RETRYFILECOUNT - 1;
                                            if (MAX_RETRYFILECOUNT <= 0) {
                                                DownloadController.logger.warn("Cannot accept wrong files anymore - " + currentFile);
                                            } else {
                                                DownloadController.logger.warn("Accepted wrong downloaded file - " + currentFile);
                                                downloader.getSettings().addAcceptedWrongFile(currentFile.toString());
                                            }
                                            break;
                                        }
                                    } else {
                                        // Same rollback as for a missing file, so the next attempt
                                        // starts its byte counting from the state before this one.
                                        downloader.getSettings().subtractBytesLoaded(currentFileBytes);
                                        downloadedBytes -= currentFileBytes;

                                        DownloadController.logger.warn("DownloadedFile hasnt correct FileSize - Try Retry - CurrentBytesLoaded: " + currentFileBytes + " - " + currentFile);
                                        continue;
                                    }
                                } else {
                                    // Target File Similar File (Wifi/GSM Bug)
                                    if (currentFile.getSize() != currentFileBytes
                                            && currentFile.getSize() - 2000 < currentFileBytes) {
                                        // A count within 2000 bytes of the size but not equal,
                                        // such as 9500 of 10000 or anything above 10000, is logged
                                        // and then treated as complete.
                                        DownloadController.logger.warn("Downloaded File that is SIMILAR to the Source File but not equal! (Wifi/GSM Bug) Downloaded: " + currentFileBytes + " - Needed: " + currentFile.getSize());
                                        downloader.getSettings().addError("Downloaded File that is SIMILAR to the Source file but not equal (WIFI/GSM Bug) Downloaded: " + currentFileBytes + " - " + currentFile);
                                    }

                                    // Provoke Retry
                                    if (DownloadController.provokeRetry) {
                                        // This test switch rejects even a correctly sized file,
                                        // driving each file through all its retries until the last
                                        // one ends the batch.
                                        downloader.getSettings().addError("Provoke_Retry");

                                        if (lastTryToDownload) {
                                            DownloadController.logger.warn("ProvokeRetry - IsLastRetry " + currentFile);
                                            return ErrorType.CANNOT_RETRY_ANYMORE;
                                        } else {

                                            downloader.getSettings().subtractBytesLoaded(currentFileBytes);
                                            downloadedBytes -= currentFileBytes;

                                            DownloadController.logger.warn("ProvokeRetry - Try Retry " + currentFile);
                                            continue;
                                        }
                                    } else {
                                        // Filesize check ok - Job completed - File has correct filesize

                                        currentFile.getSettings().setDownloadSuccessful(true);
                                        // Only files that pass every check are queued, and
                                        // finishDownload marks this list as successful in the
                                        // settings store.
                                        downloader.pendingJobs.add(currentFile.getSettings());

                                        downloader.getSettings().incrementFilesLoadedCorrectly();
                                        break;
                                    }
                                }
                            }
                        }
                    } finally {
                    }
                }

            } // End For
            // Reached once every entry has been handled, including entries whose retries ran out
            // at the top of the loop without any attempt; the method then returns null, meaning
            // success.
            DownloadController.logger.warn("All Downloads done!");

        } catch (Exception e) {
            // Any other exception, including read timeouts or write failures while streaming, ends
            // the whole batch with GENERAL_ERROR and is also passed to the app's exception log.
            e.printStackTrace();
            downloader.getSettings().addError("Exception " + e.toString());
            DownloadController.logger.error("Exception in Downloader: " + e.toString());

            AppContext.getInstance().logException(e, "download_error");

            return ErrorType.GENERAL_ERROR;
        } finally {
            // Runs on every return path; close failures are printed and ignored so that the
            // connection is still disconnected.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
                ignored.printStackTrace();
            }

            if (connection != null)
                connection.disconnect();
        }

        // Null tells finishDownload that the batch succeeded.
        return null;
    }
    @Override
    protected void onPostExecute(ErrorType result) {
        // Runs on the UI thread after doInBackground returns a result without being cancelled.
        finishDownload(result);
    }
    @Override
    protected void onProgressUpdate(DownloadProgress[] progress) {
        reportProgress(progress);
    }

    // ============================================================================
    // Event Handler
    // ============================================================================

    protected void finishDownload(ErrorType error) {
        // Queued successes are persisted even when the batch failed, and the list is then replaced
        // so that the next batch starts empty.
        SettingsHolder.getInstance().getSettings().getSettingsStore().markDownloadsSuccessful(downloader.pendingJobs);
        downloader.pendingJobs = new ArrayList<>();

        // Retry counts are restored for every job so that a later run can attempt each file again.
        downloader.getConfig().getJobList().resetRetryCounts();

        if (error == null) {
            downloader.submitRequest(new DownloadResult(true));
        } else {
            downloader.submitRequest(new DownloadResult(false, error));
        }
        // Called for both outcomes, after the result has been submitted.
        downloader.cancelOnSuccess();
    }
    protected void reportProgress(DownloadProgress... progress) {
        // Only the first progress value of each update is forwarded.
        if(progress != null && progress.length > 0) {
            DownloadProgress current = progress[0];
            downloader.submitRequest(current);
        }
    }
}
