/*
 * Backs a list view with the given votes, one row each. A row shows the voter's name, their point
 * count in brackets when known, how long ago the vote was made, and its text.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.model.Vote;

import java.util.ArrayList;

/**
 * Shows the votes for one species of a submission with their comments, one row each.
 */
public class CommentAdapter extends BaseAdapter {

    private final ArrayList<Vote> votes;

    public CommentAdapter(ArrayList<Vote> votes) {
        this.votes = votes;
    }

    @Override
    public int getCount() {
        return votes.size();
    }

    @Override
    public Vote getItem(int i) {
        return votes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow the list order and change if the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Vote vote = getItem(i);
        // Reuses the recycled row when one is given, which is only valid because every row
        // inflates the same layout with the same child views.
        View view = convertView != null ? convertView : View.inflate(viewGroup.getContext(), LayoutIds.nmia_comment_full_item, null);
        // For a name X with 12 points the row shows "X (12)"; with null points it shows just "X".
        String name = vote.getMemberDisplayName();
        ((TextView) view.findViewById(ViewIds.nmia_commentfullitem_username_txt)).setText(vote.getMemberPointsCount() != null ? name + " (" + vote.getMemberPointsCount() + ")" : name);
        ((TextView) view.findViewById(ViewIds.nmia_commentfullitem_date_txt)).setText(vote.getCreatedAgo());
        ((TextView) view.findViewById(ViewIds.nmia_commentfullitem_comment_txt)).setText(vote.GetText());
        return view;
    }
}
