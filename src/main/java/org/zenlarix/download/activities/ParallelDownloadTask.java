/*
 * Downloads every entry of one DownloadBatch over HTTP on a background thread, one file after
 * another, from the batch's source path to its target path. doInBackground returns null on
 * success, or an ErrorType on the first non-200 response, exception or cancellation. onPostExecute
 * then has the activity log its timings. Only one connection and stream pair is open at a time,
 * and the finally block closes whatever is left.
 */
package org.zenlarix.download.activities;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;
import org.zenlarix.download.state.DownloadProgress;
import org.zenlarix.download.enums.ErrorType;
import org.zenlarix.nm_support.files.FilePathUtils;

class ParallelDownloadTask extends AsyncTask<DownloadBatch, DownloadProgress, ErrorType> 
{
	final NMDownload_OtherActivity activity ;
	
	ParallelDownloadTask(NMDownload_OtherActivity activity)
	{
		this.activity=activity;
	}
	
	@Override
	protected ErrorType doInBackground(DownloadBatch... args)
	{
		InputStream inputStream = null;
	    OutputStream outputStream = null;
		HttpURLConnection connection=null;
		try
		{
			// Only the first batch argument is read, and any further arguments are ignored.
			DownloadBatch batch=args[0];
			NMDownload_OtherActivity._logger.debug("Start_Parallel Download of: " + batch);
			int bytesReadTotal=0;	
			for (int ii=0;ii<batch.size();ii++)
			{
				DownloadFileEntry entry=(DownloadFileEntry)batch.get(ii);
				String fileName=entry.getFileName();
				String url=FilePathUtils.joinPath(batch.getFrom(), fileName);
				URL downloadUrl = new URL(url);
				// The previous file's streams and connection are released before the next file is
				// opened, so resources do not pile up across entries.
				if (outputStream != null)
				{ outputStream.close(); outputStream = null; }
				if (inputStream != null)
				{ inputStream.close(); inputStream = null; }
				if (connection != null)
				{ connection.disconnect(); connection = null; }
				connection = (HttpURLConnection) downloadUrl.openConnection();
			     
				connection.connect();
				// The activity's start time is taken after the first connection is made, so it
				// includes that connection's setup time.
				if(ii==0)
				{
					activity.startTime=new Date();
				}
				
				NMDownload_OtherActivity._logger.debug("Try Download of: " + url);
		         
				//expect HTTP 200 OK, so an error response is not saved as the file
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				{
					NMDownload_OtherActivity._logger.error("ConnectionResponse != HTTP_OK: " + connection.getResponseCode() + " at " + entry);
					return ErrorType.GENERAL_ERROR;
				}
				
				connection.getContentLength();
		 		 
				String destFileName = FilePathUtils.joinPath(batch.getTo(), entry.getFileName());
				
				File destFile= new File(destFileName);
				
				inputStream = connection.getInputStream();
				// FileOutputStream creates or truncates the target file, so an existing copy with
				// the same name is overwritten.
				outputStream = new FileOutputStream(destFileName);
		 			    
			    destFile.exists();
			   		    	
				//Transfer bytes from inputStream to outputstream
				byte[] buffer = new byte[4096];
				int bytesRead = 0;
				while((bytesRead = inputStream.read(buffer)) != -1)
				{
					// Cancellation is checked once per chunk of up to 4096 bytes. A cancelled task
					// stops within one read and leaves a partly written file.
					if (isCancelled())
		            {
		               	NMDownload_OtherActivity._logger.warn("AsyncTask isCancelled()");
						return ErrorType.USER_LEFT_ACTIVITY;
		            }
					
					bytesReadTotal+=bytesRead;
					
					outputStream.write(buffer, 0, bytesRead);
				}		            
			}
			
			NMDownload_OtherActivity._logger.warn("All Downloads done!");
			// A null result tells onPostExecute that every entry was saved.
			return null;
		}
		catch (Exception exc)
		{
			exc.printStackTrace();
			NMDownload_OtherActivity._logger.error("Exception in Downloader: " + exc.toString());
			return ErrorType.GENERAL_ERROR;
		}
		finally 
		{
			// Closing is wrapped in its own try, so an IOException here still lets the connection
			// be disconnected below.
			try 
			{
				if (outputStream != null)
				{ outputStream.close(); }
				
				if (inputStream != null)
				{ inputStream.close(); }
			} 
			catch (IOException ioe)
			{
				ioe.printStackTrace();
			} 
			
			if (connection != null) 
			{
				connection.disconnect();
			}
		}        				
	}
	
	@Override 
	protected void onPostExecute(ErrorType errorType)
	{
		onDownloadFinished(errorType);
	}
		
	/**
	 * The activity logs its timings for every posted result, whether it is null or an error, and
	 * errorType itself is not inspected.
	 */
	protected void onDownloadFinished(ErrorType errorType)
	{
		activity.logTimings();
	}
	
	@Override 
	protected void onProgressUpdate(DownloadProgress... values)
	{
		handleProgress(values);
	}
	
	protected void handleProgress(DownloadProgress... values)
	{
		
	}

}
