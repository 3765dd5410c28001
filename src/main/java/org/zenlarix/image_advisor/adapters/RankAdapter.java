/*
 * List adapter over a RankList. Count, item and id all come from the ranking's rank list by
 * position. getView builds each row from the matching RankEntry, filling rank, member name and
 * points, with empty text wherever a value is null.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.model.RankEntry;
import org.zenlarix.image_advisor.model.RankList;

/**
 * Shows the ranks of a ranking, one row each. A highlighted entry is a blank separator row; the
 * requested member's own row is shown with the new-item layout.
 */
public class RankAdapter extends BaseAdapter {

    private Logger _logger = LogManager.getLogger(RankAdapter.class);
    private RankList ranking;

    public RankAdapter(RankList ranking) {
        this.ranking = ranking;
    }

    @Override
    public int getCount() {
        // A null ranking gives an empty list, so getItem and getView are not called for it.
        return ranking != null ? ranking.getRanks().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return ranking.getRanks().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order, not the entries.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        RankEntry entry = (RankEntry) getItem(i);
        if (entry.isHighlighted()) {
            return View.inflate(viewGroup.getContext(), LayoutIds.nmia_rankitem_empty, null);
        }
        // A row is the member's own when its member id equals the ranking's requested member id. A
        // null member id, or an unset requested id, never matches.
        boolean own = entry.getMemberId() != null && entry.getMemberId().equals(ranking.getRequestedMemberId());
        // convertView is not reused, so every call inflates a new row view.
        View view = View.inflate(viewGroup.getContext(), own ? LayoutIds.nmia_rankitem_new : LayoutIds.nmia_rankitem, null);
        ((TextView) view.findViewById(ViewIds.nmia_rankitem_rank)).setText(entry.getRank() != null ? "" + entry.getRank() : "");
        ((TextView) view.findViewById(ViewIds.nmia_rankitem_membername)).setText(entry.getMemberName() != null ? entry.getMemberName() : "");
        ((TextView) view.findViewById(ViewIds.nmia_rankitem_points)).setText(entry.getPoints() != null ? "" + entry.getPoints() : "");
        // Text is set only on the normal and own layouts; the separator row returns before this
        // point.
        return view;
    }

}
