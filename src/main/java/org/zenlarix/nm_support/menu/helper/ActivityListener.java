/*
 * Callback that is handed an activity once it reports being ready.
 */
package org.zenlarix.nm_support.menu.helper;

import android.app.Activity;

public interface ActivityListener
{
	void onActivityReady(Activity activity);
}
