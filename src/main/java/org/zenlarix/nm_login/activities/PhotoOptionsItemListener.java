/*
 * Dialog item listener that maps the index picked in the photo options dialog to a photo action on
 * the owner's NMUserActivity.
 */
package org.zenlarix.nm_login.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_login.impl.request_data.DeleteRequest;

class PhotoOptionsItemListener implements
        DialogInterface.OnClickListener {
    final PhotoOptionsClickListener owner;

    PhotoOptionsItemListener(PhotoOptionsClickListener owner) {
        this.owner = owner;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		// Index 0 sends a DeleteRequest built from the stored username, password and cookie in
		// userData.
		case 0:
			NMUserActivity._logger.trace("Delete");
			DeleteRequest del = new DeleteRequest(owner.activity.userData.getUsername(), owner.activity.userData.getPassword(), owner.activity.userData.getCookie());
			owner.activity.executeRequest(del);
			break;

		case 1:
			owner.activity.openImagePicker();
			break;
			
		// Index 2 asks for camera permission rather than opening the camera directly; any index
		// other than 0, 1 or 2 does nothing.
		case 2:
			owner.activity.requestCameraPermission();
			break;
		}
	
		
	}

}
