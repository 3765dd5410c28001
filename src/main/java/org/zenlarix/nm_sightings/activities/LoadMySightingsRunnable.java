/*
 * Starts a server load of the member's sightings through SightingsModule, or only hides the
 * loading dialog when there is no member or no server load was asked for.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;

class LoadMySightingsRunnable implements Runnable {
	final NMSightings_StGv_Member_SightingsListActivity activity;
	final MemberMetaData member;
	final boolean fromServer;

	LoadMySightingsRunnable(
			NMSightings_StGv_Member_SightingsListActivity activity,
			MemberMetaData member, boolean fromServer) {
		super();
		this.activity = activity;
		this.member = member;
		this.fromServer = fromServer;
	}

	@Override
	public void run() {
		// The load needs both a non-null member and fromServer; the call then receives the
		// activity and null.
		if (member != null && fromServer) {
			NMSightings_StGv_Member_SightingsListActivity._logger.debug("StartGetMySightingsList_FromServer");
			SightingsModule.getInstance().loadMemberSightings(activity, null);
		} else {
			activity.HideLoadingDialog();
		}

	}
}
