/*
 * Click handler for one recent thumbnail. It opens NMDetail_DetailActivity with the object id
 * under "nm_detail_id" and list type 0 under "nm_detail_listtype".
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.zenlarix.detail.activities.NMDetail_DetailActivity;

class RecentItemClickListener implements View.OnClickListener {
	
	final RecentHomeItem owner;
	final Context context;
	final Integer objectId;
	
	RecentItemClickListener(RecentHomeItem owner, Context context, Integer objectId) {
		this.owner = owner;
		this.context = context;
		this.objectId = objectId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, NMDetail_DetailActivity.class);
		intent.putExtra("nm_detail_id", objectId);
		intent.putExtra("nm_detail_listtype", 0);
		// Starts through the Context that was passed to createContent when the row was built.
		context.startActivity(intent);
	}

}
