package org.zenlarix.nm_facebook.activities;

import org.zenlarix.nm_facebook.FacebookManager;
import org.zenlarix.nm_facebook.FacebookManager.PendingAction;
import org.zenlarix.nm_facebook.facebook.FacebookRequestError;
import org.zenlarix.nm_facebook.ui_helper.ActivityUiHelper;

//I use this interface to have a on-size-fits-all-guys for every activity who wants to do facebook stuff
public interface IFacebookHandler {

	/**
	 * Implementations are expected to return the same instance on every call so lifecycle calls
	 * reach one manager.
	 */
	public FacebookManager getFaceBookManager();
	
	/**
	 * May return null when an activity has no UI helper.
	 */
	public ActivityUiHelper getActivityUiHelper();
	
	/**
	 * Id of the container the manager's fragments are placed into; read while the manager is first
	 * built.
	 */
	public Integer getFrameLayoutId();
	
	//here I do my stuff, after someone came back from a request, which contacted one of the apis. usually on ui-elements,
	//after request was successful. but may be extended for error-handling etc.
	public void doAfterRequest_UpdateUi(PendingAction action, FacebookRequestError e);

	
}
