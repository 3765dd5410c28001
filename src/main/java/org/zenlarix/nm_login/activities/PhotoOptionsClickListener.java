/*
 * Click listener that builds a titled AlertDialog listing three photo actions and hands the chosen
 * index to a PhotoOptionsItemListener that keeps a reference back to this listener.
 */
package org.zenlarix.nm_login.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class PhotoOptionsClickListener implements View.OnClickListener {
    final NMUserActivity activity;

    PhotoOptionsClickListener(NMUserActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(activity);
		
	    alertdialogbuilder.setTitle(activity.getString(StringResourceIds.nmlogin_photo_title));
	    // The array order fixes the indexes PhotoOptionsItemListener switches on: 0 remove, 1
	    // choose from library, 2 take photo. Reordering the items here needs the same change in
	    // that switch.
	    final String[] items = new String[] { activity.getResources().getString(StringResourceIds.nmlogin_photo_remove), activity.getResources().getString(StringResourceIds.nmlogin_photo_choosefromlib), activity.getResources().getString(StringResourceIds.nmlogin_photo_takephoto) };
	    alertdialogbuilder.setItems(items, new PhotoOptionsItemListener(this));
	            
	    alertdialogbuilder.show();
		
	}
    
    
}
