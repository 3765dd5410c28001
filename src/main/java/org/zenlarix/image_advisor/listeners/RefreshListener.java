package org.zenlarix.image_advisor.listeners;

import android.support.v4.widget.cb;

class RefreshListener implements cb 
{ 
	final DetailHost owner;
	
	RefreshListener(DetailHost owner) {
        this.owner = owner;
    }

	@Override
	public void cu() {
		owner.activity.setRefreshing( false );
	}
}
