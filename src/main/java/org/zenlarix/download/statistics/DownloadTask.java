/*
 * Collects statistics for one download run and renders them as a multi-line text report in
 * toString. Callers record timestamps, wanted, successful and failed file names, per-file loaded
 * bytes, speed samples, errors and pause/resume counts as the download proceeds.
 * recordUserClickedStart opens the timing interval that addElapsedTime and markDownloadFinished
 * measure from. restoreFileSizes rebuilds the wanted files, total bytes and quality from a saved
 * map of file names to sizes. The report reads free and total storage for the target path at the
 * moment it is built.
 */
package org.zenlarix.download.statistics;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.env.StorageInfo;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class DownloadTask
{
	private static Logger _logger = LogManager.getLogger(DownloadTask.class);

	private HashMap sizeMap = new HashMap();
	private BinaryQuality chosenQuality;

	/**
	 * Incremented by every addError call, including ones with null or empty messages, so it can
	 * exceed the size of errors.
	 */
	private int generalErrorCount;

	private Date userClickedStartTime;
	private Date realDownloadStartTime;
	private Date downloadFinishedTime;
	/**
	 * Holds only non-empty error messages; toString prints them one per line.
	 */
	private ArrayList errors = new ArrayList();
	private long totalBytes;
	private ArrayList pendingFiles = new ArrayList();
	private ArrayList queuedFiles = new ArrayList();
	private ArrayList successfulFiles = new ArrayList();
	private ArrayList failedFiles = new ArrayList();

	private int unusedCounter = 0;

	private ArrayList wantedFiles = new ArrayList();

	/**
	 * Maps file name to a Long with that file's latest loaded byte count; getBytesLoaded sums the
	 * values.
	 */
	private HashMap bytesLoadedByFile = new HashMap();

	private boolean successful;
	private NetworkType networkType;

	private int onPauseCount;
	private int onResumeCount;

	private String target;

	private String finishMessage;

	/**
	 * Accumulated download time in milliseconds, grown by addElapsedTime and printed as minutes
	 * and seconds by toString.
	 */
	private long downloadTimeMillis;

	private boolean cameFromContinuingDownload = false;
	/**
	 * Start of the interval addElapsedTime measures from; set by recordUserClickedStart, or on the
	 * first addElapsedTime call if still null.
	 */
	private Date intervalStartTime;

	/**
	 * MB/s readings as Doubles, held to at most 101 entries by addSpeedSample.
	 */
	private ArrayList speedSamples = new ArrayList();

	public void setTarget(String target)
	{
		this.target = target;
	}

	public void setQuality(BinaryQuality bq)
	{
		this.chosenQuality = bq;
	}

	// Called when user has hit the start button and download starts
	public void recordUserClickedStart()
	{
		// The click time also opens the first timing interval for addElapsedTime.
		userClickedStartTime = new Date();
		intervalStartTime = userClickedStartTime;

	}

	/**
	 * Adds the time since intervalStartTime to downloadTimeMillis; if no start was recorded, the
	 * interval begins now, so that first call adds about zero.
	 */
	public void addElapsedTime()
	{
		if (intervalStartTime == null)
		{
			intervalStartTime = new Date();
		}
		long timeInterval = new Date().getTime() - intervalStartTime.getTime();
		downloadTimeMillis += timeInterval;

	}

	public void markDownloadFinished()
	{
		// Elapsed time is added before the finish stamp so the total covers the run up to this
		// call.
		addElapsedTime();

		downloadFinishedTime = new Date();
	}

	public void markRealDownloadStarted()
	{
		// Only the first call records a time; later calls keep the original start.
		if (realDownloadStartTime == null)
		{
			realDownloadStartTime = new Date();
		}
	}

	public int getWantedFileCount()
	{
		return wantedFiles.size();
	}

	public void setFinishMessage(String finishMessage)
	{
		this.finishMessage = finishMessage;
	}

	public void setTotalBytes(long totalBytes)
	{
		this.totalBytes = totalBytes;

	}

	public void addError(String errorMessage)
	{
		generalErrorCount++;

		if (errorMessage != null && !errorMessage.equals(""))
		{
			errors.add(errorMessage);
		}
	}

	public void setFileBytes(String filename, long bytesLoaded)
	{
		// Replacing the entry makes repeated progress reports for one file overwrite rather than
		// add, so the sum counts each file once.
		if (bytesLoadedByFile.containsKey(filename))
		{
			bytesLoadedByFile.remove(filename);
		}

		bytesLoadedByFile.put(filename, bytesLoaded);
	}

	public void addSpeedSample(double mbPerSec)
	{
		// NaN readings are dropped so they cannot turn the average into NaN.
		if (Double.isNaN(mbPerSec))
		{
			return;
		}

		// The check runs before adding, so the list peaks at 101: at 101 samples the oldest is
		// removed, then the new one brings it back to 101.
		if (speedSamples.size() > 100)
		{
			// drop the oldest sample once there are more than 100
			speedSamples.remove(0);
		}

		speedSamples.add(mbPerSec);
	}

	public Double getAverageSpeed()
	{
		Double sum = 0D;

		// Sums a copy of the samples and divides by the copy's size; e.g. 1.0, 2.0 and 3.0 give
		// 2.0, and no samples give 0.
		ArrayList mySamples = new ArrayList();
		mySamples.addAll(speedSamples);

		for (Double singleMbPerSec : (ArrayList<Double>) mySamples)
		{
			Double currentSum = sum.doubleValue();
			sum = currentSum + singleMbPerSec;
		}

		if (mySamples.size() > 0)
		{
			return sum.doubleValue() / mySamples.size();
		}
		return 0D;
	}

	public long getBytesLoaded()
	{
		long returnVal = 0;

		// Adds up every file's latest count, e.g. 300 and 700 bytes give 1000; an empty map gives
		// 0.
		for (String key : (Set<String>) bytesLoadedByFile.keySet())
		{
			long fileBytes = (Long) bytesLoadedByFile.get(key);
			returnVal += fileBytes;
		}

		return returnVal;

	}

	public void countResume()
	{
		onResumeCount++;
	}

	public void countPause()
	{
		onPauseCount++;

	}

	public void addQueuedFile(String filename)
	{
		if (queuedFiles == null)
		{
			queuedFiles = new ArrayList();
		}
		queuedFiles.add(filename);
	}

	public void addWantedFile(String filename)
	{
		if (wantedFiles == null)
		{
			wantedFiles = new ArrayList();
		}
		wantedFiles.add(filename);
	}
	
	public ArrayList getWantedFiles()
	{
		return wantedFiles;
	}

	public void addSuccessfulFile(String filename)
	{
		if (successfulFiles == null)
		{
			successfulFiles = new ArrayList();
		}
		successfulFiles.add(filename);

	}

	public void addFailedFile(String filename)
	{
		if (failedFiles == null)
		{
			failedFiles = new ArrayList();
		}
		failedFiles.add(filename);

	}

	public void setSuccessful(boolean successful)
	{
		this.successful = successful;
	}

	public void setNetworkType(NetworkType networkType)
	{
		this.networkType = networkType;
	}

	public int getSuccessfulFileCount()
	{
		return successfulFiles.size();
	}

	public int getFailedFileCount()
	{
		return failedFiles.size();
	}

	@Override
	public String toString()
	{
		// Each section has its own catch, so a failure in one, such as a null chosenQuality or
		// unreadable storage info, drops only that section and the rest of the report is still
		// returned.
		String returnString = "";

		String freeSpaceString = "";

		try
		{
			if (target != null)
			{

				// Free and total MB are shown as whole thousands, a dot, then what is left after
				// subtracting 1000 while above 1000; e.g. 2500 MB gives 2.500.
				long firstPart = StorageInfo.getAvailableMb(target);
				long remainderFront = StorageInfo.getAvailableMb(target);
				while (firstPart > 1000)
				{
					firstPart = firstPart - 1000;
				}

				long firstPart2 = StorageInfo.getSizeMb(target);
				long remainderFront2 = StorageInfo.getSizeMb(target);
				while (firstPart2 > 1000)
				{
					firstPart2 = firstPart2 - 1000;
				}
				freeSpaceString = remainderFront / 1000 + "." + firstPart + "/"
						+ remainderFront2 / 1000 + "." + firstPart2 + "GB";

			}

		} catch (Exception ex)
		{

		}

		SimpleDateFormat dtFormatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");

		returnString = "DownloadStatistics:\n";
		returnString += "\nTarget: " + target + " - Free Space: " + freeSpaceString;

		try
		{
			returnString += "\nChosenQuality: " + chosenQuality.GetInt();
		} catch (Exception ex)
		{
			
		}

		returnString += "\nNetwork: " + networkType;
		returnString += "\nSuccessful: " + successful;
		returnString += "\nCameFromContinuingDownloadAfterAppKill: " + cameFromContinuingDownload;
		returnString += "\nFinishMessage: " + finishMessage + "\n";

		try
		{
			if (userClickedStartTime != null)
			{
				returnString += "\nUserClickedStart: " + dtFormatter.format(userClickedStartTime);
			}
		} catch (Exception ex)
		{
		}


		try
		{
			if (realDownloadStartTime != null)
			{
				returnString += "\nRealDownloadStarted: " + dtFormatter.format(realDownloadStartTime);
			}

		} catch (Exception ex)
		{
		}

		try
		{
			// MB values use integer division by 1024 twice, e.g. 5242880 bytes gives 5.
			returnString += "\nFilesToLoad: " + getWantedFileCount() + " - Bytes Loaded: "
					+ getBytesLoaded() + " / " + totalBytes + " - MB Loaded: "
					+ (getBytesLoaded() / 1024 / 1024) + " / " + totalBytes / 1024 / 1024;
		} catch (Exception ex)
		{
		}

		try
		{
				returnString += "\nFilesLoaded: Correctly " + getSuccessfulFileCount() + " - Wrong: " + getFailedFileCount();
		} catch (Exception ex)
		{
		}

		returnString += "\n\nGeneralErrorCount: " + generalErrorCount + "\n\n";

		try
		{
				for (String error : (ArrayList<String>) errors)
			{
					returnString += "Error: " + error + "\n";
			}
		} catch (Exception ex)
		{
		}

		try
		{
								
					returnString += "\nWantedToDownload: ";
					for (String str : (ArrayList<String>) wantedFiles)
				{
						returnString += str + ", ";
				}
					returnString += "\n\n";
			
		} catch (Exception ex)
		{
		}
		
		try
		{
					returnString += "SuccessfullyDownloaded: ";
					for (String str : (ArrayList<String>) successfulFiles)
				{
						returnString += str + ", ";
				}
					returnString += "\n\n";
		} catch (Exception ex)
		{
		}
		
		try
		{
				returnString += "FailedToDownload: ";
				// The blank-line separator is added only when at least one failed file was listed.
				boolean failedFilesAvailable = false;
				for (String str : (ArrayList<String>) failedFiles)
				{
						returnString += str + ", ";
						failedFilesAvailable = true;
				}
				if (failedFilesAvailable)
				{
						returnString += "\n\n";
				}
		

				if (downloadFinishedTime != null)
				{
					returnString += "\nDownloadFinished: " + dtFormatter.format(downloadFinishedTime);
				}

		} catch (Exception ex)
		{
		}

		try
		{
			// Minutes are taken within the hour and seconds within the minute, e.g. 3725000 ms is
			// 3725 s, giving 2m and 5s.
			long totalSecondsLeft = downloadTimeMillis / 1000;

			String myMinutesLeft = Integer.toString((int) ((totalSecondsLeft % 3600) / 60));
			String mySecondsLeft = Integer.toString((int) (totalSecondsLeft % 60));

			returnString += "\nTime for Download in Sec: " + mySecondsLeft + "s\n";
			returnString += "Time for Download in Min: " + myMinutesLeft + "m\n";
			returnString += "MB/sec: " + getAverageSpeed() + "\n";

		} catch (Exception ex)
		{

		}

		returnString += "\n\nOnResumeCount: " + onResumeCount;
		returnString += "\nOnPauseCount: " + onPauseCount;

		return returnString;
	}

	/**
	 * Appends to any existing wanted list; a null or empty map changes nothing. E.g. {a_q2_x: 100,
	 * b: 50} sets Medium quality, 150 total bytes and two wanted files.
	 */
	public void restoreFileSizes(HashMap fileSizes)
	{
		if (fileSizes != null)
		{
			if (fileSizes.keySet().size() != 0)
			{
				long totalSizeToLoad = 0;
				boolean failedChoosingQuality = false;	
				for (String filename : (Set<String>) fileSizes.keySet())
				{
					// determine quality chosen
					if (failedChoosingQuality == false)
					{
						if (filename.contains("_q1_"))
						{
							setQuality(BinaryQuality.Small);
							failedChoosingQuality = true;
						}
						if (filename.contains("_q2_"))
						{
							setQuality(BinaryQuality.Medium);
							failedChoosingQuality = true;
						}
						if (filename.contains("_q3_"))
						{
							setQuality(BinaryQuality.Large);
							failedChoosingQuality = true;
						}
					}

					// Each value must be a non-null Long, since it is cast and unboxed into the
					// sum.
					Long fileSize = (Long) fileSizes.get(filename);
					totalSizeToLoad += fileSize;
					
					addWantedFile(filename);
				}

				setTotalBytes(totalSizeToLoad);
			}
		}

	}

	/**
	 * toString prints this flag in its report.
	 */
	public void setCameFromContinuingDownload()
	{
		cameFromContinuingDownload = true;

	}

}
