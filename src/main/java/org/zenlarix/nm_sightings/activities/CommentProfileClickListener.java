/*
 * Opens the profile screen of a comment's author when the name in that comment row is tapped. The
 * author is passed as the member id extra, and SightingDisplayer creates one listener per rendered
 * comment.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Intent;
import android.view.View;

import org.zenlarix.nm_sightings.communication.models.Comment;

class CommentProfileClickListener implements View.OnClickListener {

    final SightingDisplayer owner;

    final Comment comment;

    CommentProfileClickListener(SightingDisplayer aowner, Comment acomment) {
        owner = aowner;
        comment = acomment;
    }

    @Override
    public void onClick(View v) {
        try {

            Intent profIntent = new Intent(owner.activity, NMSightings_ProfileActivity.class);
            // This is the same extra key that UserProfileClickListener uses, so both routes open
            // the profile screen the same way.
            profIntent.putExtra("nmsightings_member_id", this.comment.getMemberId());
            owner.activity.startActivity(profIntent);

        } catch (Exception e) {
        }
    }
}
