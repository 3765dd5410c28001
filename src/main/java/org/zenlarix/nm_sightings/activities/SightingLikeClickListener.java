/*
 * Toggles the like on the owner's sighting for a logged-in user by sending a delete-like or
 * post-like request with refresh. The choice depends on the state given at construction. A
 * logged-out user is sent to the login home screen with a flag marking a like attempt.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.activities.NMHomeActivity;
import org.zenlarix.nm_sightings.communication.request.PostLikeRequest;
import org.zenlarix.nm_sightings.communication.request.DeleteLike_RequestObject;

class SightingLikeClickListener implements View.OnClickListener {
    final SightingDisplayer owner;
    /**
     * This value is fixed when the listener is built. A value that no longer matches the server
     * would send the opposite request, so a new listener is needed after each like change.
     */
    final boolean liked;

    SightingLikeClickListener(SightingDisplayer owner, boolean like) {
        this.owner = owner;
        this.liked = like;
    }

    public void onClick(View v) {
        if (LoginManager.getInstance().isLoggedIn(owner.activity)) {
            // liked is the state the button shows: a liked sighting is unliked, any other liked.
            if (this.liked) {
                this.owner.activity.sendRequestWithRefresh(new DeleteLike_RequestObject(this.owner.activity.sightingId), true);
            } else {
                this.owner.activity.sendRequestWithRefresh(new PostLikeRequest(this.owner.activity.sightingId), true);
            }
        } else {
            Intent all = new Intent(this.owner.activity, NMHomeActivity.class);
            all.putExtra("nmlogin_came_from_sighting_like", true);
            this.owner.activity.startActivity(all);
        }
    }
}
