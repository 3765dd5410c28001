/*
 * Request carrying no data whose GetAction always returns PendingAction.NONE.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public class None_Request extends BaseRequest{

	@Override
	public PendingAction GetAction() {
		
		return PendingAction.NONE;
	}

}
