/*
 * Logs a warning, then has the activity update its content language, passing the activity itself
 * as the context.
 */
package org.zenlarix.nm_support.menu.activities;

class LanguageChangeRunnable implements Runnable {
	final Base_ActionBar_Activity activity;
	
	LanguageChangeRunnable(Base_ActionBar_Activity context) {
		this.activity = context;
	}
	
	@Override
	public void run() {
		Base_ActionBar_Activity._logger.warn("REINIT CONTEXT CAUSE OF LANGUAGE CHANGE!");
		activity.UpdateContentLanguage(activity);
	}
}
