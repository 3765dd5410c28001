/*
 * Click handler that hides the activity's loading layer and then detaches itself, so later taps on
 * that layer do nothing here.
 */
package org.zenlarix.nm_support.helper_classes;

import android.view.View;

import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;

final class DismissListener implements View.OnClickListener {
	final Base_ActionBar_Activity activity;
	DismissListener(Base_ActionBar_Activity act){
		activity=act;
	}
	@Override
	public void onClick(final View v) {
		activity.HideLoadingLayer();
		activity.GetLoadingLayer().setOnClickListener(null);
	}	
}
