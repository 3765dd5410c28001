/*
 * Base for request objects, each naming the PendingAction it stands for.
 */
package org.zenlarix.nm_facebook.request_objects;

import org.zenlarix.nm_facebook.FacebookManager.PendingAction;

public abstract class BaseRequest {

	public abstract PendingAction GetAction();
}
