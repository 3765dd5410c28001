package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.zenlarix.detail.activities.NMDetail_DetailActivity;

/**
 * Opens the detail screen for one recent object, with the id fixed at build time and list type
 * always 0.
 */
class RecentItemClickListener implements View.OnClickListener {
	
	final RecentHomeItem owner;
	final Context parentView;
	final Integer favId;
	
	RecentItemClickListener(RecentHomeItem t, Context view, Integer fid) {
		owner = t;
		parentView = view;
		favId = fid;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parentView, NMDetail_DetailActivity.class);
		intent.putExtra("nm_detail_id", favId);
		intent.putExtra("nm_detail_listtype", 0);
		parentView.startActivity(intent);
	}

}
