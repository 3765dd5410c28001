/*
 * Decides whether a network connection is usable by scanning every network the ConnectivityManager
 * reports. It returns true when any network whose type name is "WIFI" or "MOBILE", in any letter
 * case, is connected, and false otherwise.
 */
package org.zenlarix.location;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class NetworkUtils {
    private static Logger _logger;
    
    static {
        _logger = LogManager.getLogger(NetworkUtils.class);
        LogManager.ignoreClass(NetworkUtils.class);
    }

    public static boolean hasNetworkConnection(Activity activity) {
        // Starts as true and is cleared only when neither a connected Wi-Fi nor a connected mobile
        // network is found.
        boolean connectionAvailable = true;
        ConnectivityManager connectionManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo[] nis = connectionManager.getAllNetworkInfo(); 
        
        boolean foundWifi = false;
        boolean foundMobile = false;
        
        // Other types are ignored, so a device connected only through a network with a type name
        // like "ETHERNET" is reported as having no connection.
        for(NetworkInfo ni : nis) {
        	if(ni.getTypeName().equalsIgnoreCase("WIFI") ) {
        		if( ni.isConnected() ) {
        			foundWifi = true;
        		}
        	} 
        	
        	if(ni.getTypeName().equalsIgnoreCase("MOBILE") ) {
        		if( ni.isConnected() ) {
        			foundMobile = true;
        		}
        	}
        }
        
        if(!foundWifi && !foundMobile) {
        	connectionAvailable = false;
        }
        
        return connectionAvailable;
    }
}
