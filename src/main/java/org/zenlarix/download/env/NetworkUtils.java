/*
 * Answers connectivity questions through Android's ConnectivityManager and classifies the
 * available network as wifi, mobile or none. hasConnection falls back to an HTTP probe when the
 * manager reports no active connection or its lookup throws. The class holds no state other than
 * its logger.
 */
package org.zenlarix.download.env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.NetworkOnMainThreadException;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.zenlarix.download.enums.NetworkType;

public class NetworkUtils {
    
    private static Logger _logger = LogManager.getLogger(NetworkUtils.class);
    
	/**
	 * Returns true at once if the active network is connected or connecting. Otherwise, including
	 * when the lookup throws, it asks hasActiveInternetConnection, which can block for up to its
	 * connect timeout.
	 */
	public static boolean hasConnection(Context ctx) {
    	boolean result = false;
    	try{
    		ConnectivityManager cm = (ConnectivityManager) ctx .getSystemService(Context.CONNECTIVITY_SERVICE);
    		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
                result = true;
                return result;
            }
    	} catch(Exception ex){
    		ex.printStackTrace();
    	}
        if(!result){
        	if(hasActiveInternetConnection()){
        		result = true;
        		_logger.warn("HasConnection fails, but hasActiveInternetCOnnection returns TRUE!!!");
        	}
        }

        return result;
    }

    /**
     * Succeeds only on an HTTP 200 response from the probe host. Only the connect timeout of 1500
     * ms is set. A NetworkOnMainThreadException counts as connected, so on the main thread this
     * returns true without probing.
     */
    public static boolean hasActiveInternetConnection() {
		boolean success = false;
    	try {
    		HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.connectivity-check.example").openConnection());
    		urlc.setRequestProperty("User-Agent", "Test");
    		urlc.setRequestProperty("Connection", "close");
    		urlc.setConnectTimeout(1500);
    		urlc.connect();
    		success = (urlc.getResponseCode() == 200);
    	} catch (IOException e) {
    		// unreachable host counts as no connection
    	} catch(NetworkOnMainThreadException  e){
    		// cannot be checked on the main thread, assume connected
    		success = true;
    	}
    	return success;
    }

    /**
     * Wifi wins when both are available. isAvailable reports that a network is possible, not that
     * it is connected.
     */
    public static NetworkType getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (wifiNwInfo != null && wifiNwInfo.isAvailable()) {
            return NetworkType.WIFI;
        } else if (mobileNwInfo != null && mobileNwInfo.isAvailable()) {
            return NetworkType.MOBILE;
        } else {
            return NetworkType.NO_NETWORK;
        }
    }
}
