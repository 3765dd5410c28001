/*
 * Posts the text typed in the given field as a comment on the owner's sighting, sending it through
 * the owner's detail activity with a refresh.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;
import android.widget.EditText;

import org.zenlarix.nm_sightings.communication.request.PostCommentRequest;

class CommentSubmitClickListener implements View.OnClickListener {
    final SightingDisplayer owner;
    final EditText commentText;

    CommentSubmitClickListener(SightingDisplayer owner, EditText commentText) {
        this.owner = owner;
        this.commentText = commentText;
    }

    public void onClick(View v) {
        // Spaces are stripped only for this test, so a field holding just "   " sends nothing.
        // Non-blank text is sent exactly as typed, and tabs or newlines still count as content.
        if (!this.commentText.getText().toString().replaceAll(" ", "").equals("")) {
            this.owner.activity.sendRequestWithRefresh(new PostCommentRequest(this.owner.activity.sightingId, this.commentText.getText().toString()), true);
        }
    }
}
