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

import org.zenlarix.download.model.DownloadBatch;
import org.zenlarix.download.model.DownloadFileEntry;
import org.zenlarix.download.model.ProgressInfo;
import org.zenlarix.download.events.DownloadProgress;
import org.zenlarix.download.events.DownloadResult;
import org.zenlarix.download.enums.ErrorType;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.util.PathUtils;

/**
 * Runs one DownloadBatch per execution and reports the outcome as an ErrorType; null means every
 * file in the batch was handled without a fatal error.
 */
class DownloadTask extends AsyncTask<DownloadBatch, DownloadProgress, ErrorType>
{
    // Fields
    final Downloader downloader;

    // Constructor
    DownloadTask(Downloader downloader) {
        super();
        this.downloader = downloader;
    }

    // ============================================================================
    // Thread
    // ============================================================================

    @Override
    protected ErrorType doInBackground(DownloadBatch... downloadBatches) {

        OutputStream output = null;
        InputStream input = null;
        HttpURLConnection connection = null;

        try {
            // Only the first batch passed to execute() is downloaded; any further batches are
            // ignored.
            DownloadBatch downloadBatch = downloadBatches[0];
            Downloader._logger.info("Start Download of: " + downloadBatch);

            long downloadedBytes = 0;
            long totalBatchBytes = downloadBatch.getTotalBytes();

            downloader.getReporter().setTotalBytes(totalBatchBytes);

            if(Downloader.failOnPosition || Downloader.provokeRetry) {
                // nextInt needs a positive bound, so with these flags set a batch of one file
                // throws here and the task ends with GENERAL_ERROR.
                Integer failOn = (new Random()).nextInt(downloadBatch.size() - 1);
                Downloader._logger.debug("Fail on Position: " + failOn);
            }

            // Counts how many short files may still be accepted on their last try across the whole
            // batch, not per file.
            int MAX_RETRYFILECOUNT = 3;
            int batchSize = downloadBatch.size();
            for (int i = 0; i < batchSize; i++) {

                DownloadFileEntry currentFile = downloadBatch.get(i);
                downloader.getReporter().onFileStarted(currentFile);

                String url = PathUtils.combine(downloadBatch.getSourceUrl(), currentFile.getRelativePath());

                // Each pass consumes one retry; leaving via break moves on to the next file, while
                // a return ends the whole batch.
                while (true) {
                    // Skip to the next file once no retries are left
                    if (!currentFile.hasRetriesLeft()) {
                        break;
                    }
                    currentFile.consumeRetry();

                    // This is the last retry if none are left after it
                    boolean lastTryToDownload = !currentFile.hasRetriesLeft();

                    try {
                        // The current URL is not reported for the entry whose index is the last of
                        // its total.
                        if (currentFile.getIndex() + 1 != currentFile.getTotal()) {
                            downloader.getReporter().setCurrentUrl(url);
                        }

                        Integer responseCode;
                        try {
                            URL url2 = new URL(url);
                            connection = (HttpURLConnection) url2.openConnection();
                            connection.setRequestMethod("GET");

                            // The Connection: close header is only sent above API level 13.
                            if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
                                connection.setRequestProperty("Connection", "close");
                            }
                            connection.setConnectTimeout(10000);
                            connection.setReadTimeout(1000 * 60 * 2); // 2 Minuten Timeout
                            connection.connect();

                            responseCode = connection.getResponseCode();
                        } catch (EOFException e) {
                            e.printStackTrace();
                            downloader.getReporter().addError("EOFException: " + output + " - " + currentFile + " - " + e.toString());
                            Downloader._logger.warn("Had EOFExcepetion, retry if possible" + currentFile);
                            if (lastTryToDownload) {
                                return ErrorType.CANNOT_RETRY_ANYMORE;
                            }
                            continue;
                        } catch (ConnectException e) {
                            e.printStackTrace();
                            downloader.getReporter().addError("ConnectionException: " + output + " - " + currentFile + " - " + e.toString());
                            Downloader._logger.warn("Had ConnectionExcepetion, retry if possible" + currentFile);

                            if (lastTryToDownload) {
                                return ErrorType.CANNOT_RETRY_ANYMORE;
                            }
                            continue;
                        }

                        // The simulate flags are cleared after one use, so each forces exactly one
                        // failed attempt.
                        if (responseCode == HttpURLConnection.HTTP_INTERNAL_ERROR || Downloader.simulateServerUnavailable == true) {
                            downloader.getReporter().reportServerNotAvailable();
                            downloader.getReporter().addError("ServerNotAvailableError: " + currentFile);
                            Downloader.simulateServerUnavailable = false;

                            if (lastTryToDownload) {
                                Downloader._logger.error("ConnectionResponse Server_Not_Available: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.SERVER_NOT_AVAILABLE;
                            } else {
                                Downloader._logger.warn("ConnectionResponse Server_Not_Available: " + responseCode + " - Try Retry " + currentFile);
                            }

                        } else if (responseCode == HttpURLConnection.HTTP_NOT_FOUND || responseCode == HttpURLConnection.HTTP_FORBIDDEN || Downloader.simulateFileNotFound == true) {
                            downloader.getReporter().reportFileNotFound();
                            downloader.getReporter().addError("FileNotFoundOnServer: " + responseCode + " - " + currentFile);
                            Downloader.simulateFileNotFound = false;

                            if (lastTryToDownload) {
                                Downloader._logger.error("ConnectionResponse File_Not_Found_On_Server: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.FILE_NOT_FOUND_ON_SERVER;
                            } else {
                                Downloader._logger.warn("ConnectionResponse File_Not_Found_On_Server: " + responseCode + " - Try Retry " + currentFile);
                            }
                        } else if (responseCode != HttpURLConnection.HTTP_OK || Downloader.simulateHttpError == true) {
                            downloader.getReporter().reportHttpError();
                            downloader.getReporter().addError("HTTP != OK - " + responseCode);
                            Downloader.simulateHttpError = false;

                            if (lastTryToDownload) {
                                Downloader._logger.error("ConnectionResponse != HTTP_OK: " + responseCode + " - Was Last Retry " + currentFile);
                                return ErrorType.GENERAL_ERROR;
                            } else {
                                Downloader._logger.warn("ConnectionResponse != HTTP_OK: " + responseCode + " - Try Retry " + currentFile);
                            }

                        } else {

                            String targetFileName = PathUtils.combine(downloadBatch.getTargetDirectory(), currentFile.getRelativePath());
                            File targetFile = new File(targetFileName);

                            input = connection.getInputStream();
                            // Opening the stream creates or truncates the file, so the existence
                            // check after it sees the new file, not an earlier copy.
                            output = new FileOutputStream(targetFileName);
                            boolean fileExists = targetFile.exists();

                            byte[] data = new byte[4096];
                            // Write received Data to File
                            int currentFileBytes = 0;
                            int count;

                            while ((count = input.read(data)) != -1) {

                                // Cancellation is checked once per chunk read; the open streams
                                // are closed by the outer finally.
                                if (this.isCancelled()) {
                                    Downloader._logger.warn("AsyncTask isCancelled()");
                                    downloader.getReporter().addError("User Left Activity");
                                    return ErrorType.USER_LEFT_ACTIVITY;
                                }

                                currentFileBytes += count;
                                downloadedBytes += count;

                                if (count > 0) {
                                    downloader.getReporter().addProgressBytes(count);
                                    publishProgress(
                                            new DownloadProgress(
                                                    new ProgressInfo(i + 1 + downloader.getConfig().getJobList().getCompletedCount(),
                                                            downloadBatch.size() + downloader.getConfig().getJobList().getCompletedCount(),
                                                            downloadedBytes + downloader.getConfig().getJobList().getCompletedBytes(),
                                                            totalBatchBytes + downloader.getConfig().getJobList().getCompletedBytes())
                                            ));
                                }
                                // A zero count is still written but does not move the progress.
                                output.write(data, 0, count);
                            }

                            // Closing here and nulling the field keeps the outer finally from
                            // closing it again.
                            if (output != null) {
                                output.flush();
                                output.close();
                                output = null;
                            }

                            if (fileExists) {
                                downloader.getReporter().reportFileOverwritten();
                            }

                            if (currentFileBytes <= 0) {
                                Downloader._logger.warn("CurrentFileBytesLoaded is smaller or equal to 0. Is this correct? " + currentFileBytes + " - " + currentFile);
                                downloader.getReporter().addError("CurrentFileBytesLoaded is smaller or equal to 0. Is this correct - " + currentFile);
                            }

                            // ============================================================================
                            // Job completed 
                            // ============================================================================
                            if (!targetFile.exists()) {
                                downloader.getReporter().addError("Downloaded File doesnt exist! " + currentFile);

                                if (lastTryToDownload) {
                                    Downloader._logger.info("TargetFile doesnt exist - IsLastRetry - Cannot retry anymore " + currentFile);
                                    return ErrorType.CANNOT_RETRY_ANYMORE;
                                } else {

                                    // Bytes from the failed attempt are taken back so progress
                                    // does not count them twice on the retry.
                                    downloader.getReporter().rollbackBytes(currentFileBytes);
                                    downloadedBytes -= currentFileBytes;

                                    Downloader._logger.info("TargetFile doesnt exist - Retry " + currentFile);
                                    continue;
                                }
                            }

                            // Without an expected size the file is counted as completed but is not
                            // marked successful or added to completedFiles.
                            if (!currentFile.hasFileSize()) {
                                // Job hasnt set a size
                                downloader.getReporter().reportCompleted();

                                downloader.getReporter().addError("CurrentJob hasnt set a size, so dont know if downloaded file has correct filesize " + currentFile + " - BytesLoaded " + currentFileBytes);

                                break;

                            } else {
                                // Target File Correct Size Check
                                if (currentFile.getFileSize() != currentFileBytes
                                        && currentFile.getFileSize() - 2000 >= currentFileBytes) {
                                    // SourceFile has different Size as the TargetFile
                                    downloader.getReporter().reportSizeMismatch();

                                    downloader.getReporter().addError("Filesize of Downloaded File is incorrect: CurrentBytesLoaded: " + currentFileBytes + " - " + currentFile);

                                    if (lastTryToDownload) {
                                        // An empty file on the last try is accepted as completed.
                                        if (currentFileBytes <= 0) {
                                            Downloader._logger.error("Allow downloading File with 0 byte from Server!!!");
                                            downloader.getReporter().reportCompleted();
                                            break;
                                        } else {
                                            Downloader._logger.warn("DownloadedFile hasnt correct FileSize - Cannot retry anymore " + currentFile);
                                            // The first two short files on their last try are
                                            // accepted; from the third on they are only logged,
                                            // and the batch goes on either way.
                                            MAX_RETRYFILECOUNT = MAX_RETRYFILECOUNT - 1;
                                            if (MAX_RETRYFILECOUNT <= 0) {
                                                Downloader._logger.warn("Cannot accept wrong files anymore - " + currentFile);
                                            } else {
                                                Downloader._logger.warn("Accepted wrong downloaded file - " + currentFile);
                                                downloader.getReporter().acceptWrongFile(currentFile.toString());
                                            }
                                            break;
                                        }
                                    } else {
                                        downloader.getReporter().rollbackBytes(currentFileBytes);
                                        downloadedBytes -= currentFileBytes;

                                        Downloader._logger.warn("DownloadedFile hasnt correct FileSize - Try Retry - CurrentBytesLoaded: " + currentFileBytes + " - " + currentFile);
                                        continue;
                                    }
                                } else {
                                    // Target File Similar File (Wifi/GSM Bug)
                                    if (currentFile.getFileSize() != currentFileBytes
                                            && currentFile.getFileSize() - 2000 < currentFileBytes) {
                                        Downloader._logger.warn("Downloaded File that is SIMILAR to the Source File but not equal! (Wifi/GSM Bug) Downloaded: " + currentFileBytes + " - Needed: " + currentFile.getFileSize());
                                        downloader.getReporter().addError("Downloaded File that is SIMILAR to the Source file but not equal (WIFI/GSM Bug) Downloaded: " + currentFileBytes + " - " + currentFile);
                                    }

                                    // Provoke Retry
                                    if (Downloader.provokeRetry) {
                                        downloader.getReporter().addError("Provoke_Retry");

                                        if (lastTryToDownload) {
                                            Downloader._logger.warn("ProvokeRetry - IsLastRetry " + currentFile);
                                            return ErrorType.CANNOT_RETRY_ANYMORE;
                                        } else {

                                            downloader.getReporter().rollbackBytes(currentFileBytes);
                                            downloadedBytes -= currentFileBytes;

                                            Downloader._logger.warn("ProvokeRetry - Try Retry " + currentFile);
                                            continue;
                                        }
                                    } else {
                                        // Filesize check ok - Job completed - File has correct filesize

                                        currentFile.getJob().setSuccessful(true);
                                        // completedFiles is saved and reset in finishDownload once
                                        // the task ends.
                                        downloader.completedFiles.add(currentFile.getJob());

                                        downloader.getReporter().reportCompleted();
                                        break;
                                    }
                                }
                            }
                        }
                    } finally {
                    }
                }

            } // End For
            Downloader._logger.warn("All Downloads done!");

        } catch (Exception e) {
            e.printStackTrace();
            downloader.getReporter().addError("Exception " + e.toString());
            Downloader._logger.error("Exception in Downloader: " + e.toString());

            SupportModule.getInstance().getCrash().getReporter().report(e, "download_error");

            return ErrorType.GENERAL_ERROR;
        } finally {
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

        // Also reached when every retry of a file runs out without a return, so that file is
        // skipped silently.
        return null;
    }
    @Override
    protected void onPostExecute(ErrorType result) {
        // Runs on the UI thread after doInBackground ends without cancellation.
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
        // Completed files are saved before progress is cleared and the result is posted, whether
        // or not the batch failed.
        SettingsHolder.getInstance().getPreferences().getCompletedFilesStore().saveFiles(downloader.completedFiles);
        downloader.completedFiles = new ArrayList<>();

        downloader.getConfig().getJobList().clearProgress();

        if (error == null) {
            downloader.postResult(new DownloadResult(true));
        } else {
            downloader.postResult(new DownloadResult(false, error));
        }
        downloader.onDownloadComplete();
    }
    /**
     * Only the first progress value of each update is forwarded.
     */
    protected void reportProgress(DownloadProgress... progress) {
        if(progress != null && progress.length > 0) {
            DownloadProgress current = progress[0];
            downloader.onProgress(current);
        }
    }
}
