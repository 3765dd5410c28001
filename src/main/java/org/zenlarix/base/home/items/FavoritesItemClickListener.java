/*
 * Click handler bound to one favorite thumbnail. It opens NMDetail_DetailActivity with the id
 * under "nm_detail_id" and list type 0 under "nm_detail_listtype".
 */
package org.zenlarix.base.home.items;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.zenlarix.detail.activities.NMDetail_DetailActivity;

class FavoritesItemClickListener implements View.OnClickListener {
	
	final FavoritesHomeItem owner;
	final Context context;
	final Integer favId;
	
	FavoritesItemClickListener(FavoritesHomeItem owner, Context context, Integer favId) {
		this.owner = owner;
		this.context = context;
		this.favId = favId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(context, NMDetail_DetailActivity.class);
		intent.putExtra("nm_detail_id", favId);
		intent.putExtra("nm_detail_listtype", 0);
		// Starts through the Context captured when the row was built, which is the one passed to
		// createContent.
		context.startActivity(intent);
	}

}
