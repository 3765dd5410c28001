/*
 * Runs a queue of license strategies one at a time on behalf of an Activity. The constructor
 * copies the given list into pendingChecks and asks the UI thread to create the Handler. Callers
 * check hasNextLicenseCheck before each startNextLicenseCheck, which stops the running strategy,
 * takes the head of the queue and starts it with one lazily built CountListener. Dialog and
 * action-bar work is posted through the Handler; without a Handler, the Activity is notified
 * through LicenseListener instead.
 */
package org.zenlarix.licensecheck;

import android.app.Activity;
import android.os.Handler;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

import org.zenlarix.license.check.LicenseStrategy;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseListener;

public class LicenseCheckManager {
	
	
	/* CONTEXT */
	Activity _activity;
	Handler handler;
	static Logger _logger = LogManager.getLogger(LicenseCheckManager.class);
	
	/* START */
	private ArrayList pendingChecks;
	public LicenseCheckManager(Activity activity, ArrayList checksToPerform){
		_activity = activity;
		// The Handler is created asynchronously on the UI thread, so it can still be null right
		// after construction; the posting methods check for that.
		_activity.runOnUiThread(new CreateHandlerTask(this));
		pendingChecks = new ArrayList();
		for (Object object : checksToPerform) {
			// Every element is cast here, so a list holding anything but LicenseStrategy objects
			// fails in the constructor rather than at start time.
			pendingChecks.add((LicenseStrategy) object);	
		}
		_logger.debug("Licenses to Check: "+pendingChecks.size());
		int i = 0;
		for (Object object : pendingChecks) {
			i++;
			_logger.trace("License "+i+": "+((LicenseStrategy) object).getLicenseType());
		}
	}
	
	public boolean hasNextLicenseCheck(){
		return pendingChecks != null && pendingChecks.size() > 0;
	}
	
	public void notifyChecksFinished(){
		if(_activity != null && _activity instanceof LicenseListener){
			((LicenseListener) _activity).onFailure("LicenseCheck");
		}
	}
	
	public void startNextLicenseCheck(){
		finishCurrentCheck();
		_logger.debug("StartNextLicenseCheck()");
		if(hasNextLicenseCheck()){
			currentCheck = (LicenseStrategy) pendingChecks.get(0);
			_logger.info("====== Checking License: "+currentCheck.getLicenseType());
			// Removing the head means each strategy runs at most once; a queue of three allows
			// three starts before the else branch is reached.
			pendingChecks.remove(0);
			currentCheck.reset();
			currentCheck.start(getLicenseCallback());
		} else{
			_logger.error("This shouldnt happen! You should check before each start with HasNextLicenseCheck()");
			notifyChecksFinished();
		}
	}
	LicenseStrategy currentCheck;
	final void finishCurrentCheck(){
		if(currentCheck != null)
			currentCheck.stop();
		currentCheck = null;
	}
	
	public void cancelLicenseChecks(){
		finishCurrentCheck();
		// With pendingChecks null, hasNextLicenseCheck returns false, so a later start logs the
		// error and notifies the Activity.
		pendingChecks = null;
		licenseCallback = null;
	}
	
	private CountListener licenseCallback;
	private CountListener getLicenseCallback(){
		if(licenseCallback != null)
			return licenseCallback;
		else{
			licenseCallback = new LicenseResponseHandler(this);
			return licenseCallback;
		}
	}
	
	final void RefreshActionBar(){
		if (handler != null) {
            handler.post(new ActionBarRefresher(this));
        }
	}
	
	public static boolean noGmailsRegistered = false;
	final void showNoGmailsRegistered(){
		noGmailsRegistered = true;
		_logger.trace("displayNoGmailsRegistered");
        if (handler != null) {
            handler.post(new NoGmailDialog(this));
        }
        else
        	notifyChecksFinished();
	}
	
	public static boolean excludedFromApp = false;
	final void showExcludedFromApp(){
		excludedFromApp = true;
		_logger.trace("displayExcludedFromApp");
        if (handler != null) {
        	try{
        		handler.post(new ExcludedDialog(this));
        	}catch(Exception e){
        		e.printStackTrace();
        		notifyChecksFinished();
        	}
        }
        else
        	notifyChecksFinished();
	}
	
	public void dismissCurrentCheck() {
		if(currentCheck != null)
			currentCheck.stop();
	}
}
