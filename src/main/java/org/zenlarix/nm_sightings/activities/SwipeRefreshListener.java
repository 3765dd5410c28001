/*
 * Pull-to-refresh handler that reloads sightings according to the activity's mode. Photo-view,
 * all-sightings and single-species modes ask SightingsModule for a server list using the static
 * filter and sort, plus member, species, genus and kingdom. My-sightings sends a MemberInfoRequest
 * for the logged-in user, or shows a not-logged-in toast.
 */
package org.zenlarix.nm_sightings.activities;

import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Toast;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.request.MemberInfoRequest;
import org.zenlarix.StringResourceIds;

class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		final NMSightings_StGv_SightingsListActivity activity;

		SwipeRefreshListener(
				NMSightings_StGv_SightingsListActivity activity) {
			super();
			this.activity=activity;
		}

		@Override
		public void onRefresh() {
			NMSightings_StGv_SightingsListActivity._logger.trace("TryToRefresh!");
			System.gc();
			Parcelable state = activity.listView.onSaveInstanceState();
			activity.listView.onRestoreInstanceState(state);
			switch (this.activity.sightingsMode) {
			case PHOTOVIEW:
			case ALLSIGHTINGS:
			case ONLYSPECIFICSPECIES:
				SightingsModule.getInstance().requestSightingsFromServer(
						activity,
						NMSightings_StGv_SightingsListActivity.listFilter,
						NMSightings_StGv_SightingsListActivity.listSort,
						activity.memberId,
						activity.speciesId, activity.genus,
						activity.kingdom);
				break;
			case MYSIGHTINGS:
				if (LoginManager.getInstance().isLoggedIn(
						activity)) {
					MemberInfoRequest infoRequest = new MemberInfoRequest(
							Integer.valueOf(LoginManager.getInstance().loadData(
									activity).GetId()), true);
					activity.sendRequestWithRefresh(infoRequest,
							true);
				} else {
					// No request is sent on this path, so the spinner is stopped here rather than
					// by a result runnable.
					NMSightings_StGv_SightingsListActivity._logger.info("Makes no sence to ask server, cause user ist not logged in! Maybe show a message!???");
					Toast.makeText(
							activity,
							activity.getResources().getString(
									StringResourceIds.not_logged_in),
							Toast.LENGTH_LONG).show();
					activity.listRefreshLayout
							.setRefreshing(false);
				}
				break;
			// Modes without a case, such as MEMBERLIKED, send nothing and leave the spinner as it
			// is.
			default:
				break;
			}
		}
	}
