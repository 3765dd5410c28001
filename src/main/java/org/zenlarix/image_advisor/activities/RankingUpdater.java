/*
 * Works on views through findViewById and setAdapter, so it has to run on the UI thread. When the
 * requested member is not in getRanks, the member's neighbourhood from getMemberRanks is appended
 * between two extra entries. currentPosition counts the rows in front of the member so the list
 * can jump to that row.
 */
package org.zenlarix.image_advisor.activities;

import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.adapters.RankAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.RankEntry;
import org.zenlarix.image_advisor.model.RankList;

/**
 * Builds the list shown in RankActivity from a RankList result and scrolls to the requested
 * member.
 */
class RankingUpdater implements Runnable {
	final RankActivity activity;
	final RankList ranking;
	
	RankingUpdater(RankActivity activity, RankList ranking) {
		this.activity     = activity;
		this.ranking      = ranking;
	}
	
	@Override
	public void run() {
		// A null or unsuccessful result leaves the existing adapter and date label untouched.
		if(this.ranking != null && this.ranking.isSuccess()){
			RankList mergedRanking = new RankList();
			// This is the row index passed to setSelection, and it stays 0 when no member id was
			// requested.
			Integer currentPosition = 0;
			// getDateGenerated is passed to new Date(long) as epoch milliseconds; a null or
			// non-positive value hides the date label instead.
			if(this.ranking.getDateGenerated() != null && this.ranking.getDateGenerated() > 0){
				activity.findViewById(ViewIds.nm_rank_date).setVisibility(View.VISIBLE);
				final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
				((TextView) activity.findViewById(ViewIds.nm_rank_date)).setText(activity.getResources().getString(StringResourceIds.nmia_pulltorefresh_lastrefresh)+ ": " + sdf.format(new Date(ranking.getDateGenerated())));
				}
			else{activity.findViewById(ViewIds.nm_rank_date).setVisibility(View.GONE);}
			if(ranking.getRequestedMemberId() != null){
				boolean isInTop100 = false;
				for(RankEntry rank:ranking.getRanks()){
					// When the member is found, currentPosition is the member's index in getRanks.
					// When the member is not found, it ends equal to the size of getRanks.
					if(rank.getMemberId().equals(ranking.getRequestedMemberId())){isInTop100 = true;break;}
					currentPosition++;
				}
				if(isInTop100){
					NMIA_BaseLeftMenuActionbarActivity._logger.debug("Inside of Ranking top 100");
					for(RankEntry rank:ranking.getRanks()){mergedRanking.addRank(rank);}
					// no position markup existing cause inside of top 100
				}
				else{
					NMIA_BaseLeftMenuActionbarActivity._logger.warn("Outside of Ranking top 100");
					// copy top 100 to display
					for(RankEntry rank:ranking.getRanks()){mergedRanking.addRank(rank);}
					if(ranking.getMemberRanks() != null){
						// An extra RankEntry(true) row goes before and after the member ranks; the
						// first one takes up one row, which is why currentPosition is incremented
						// once here.
						mergedRanking.addRank(new RankEntry(true));
						boolean memberRankIsPassed = false;
						currentPosition++;
						for(RankEntry rank:ranking.getMemberRanks()){
							mergedRanking.addRank(rank);
							// This counts each member-rank row until the requested member's row is
							// reached and stops counting after it. Example: 100 top ranks, then
							// the inserted row, then A, B, Me, C gives 100 + 1 + 2 = 103, which is
							// Me's index in mergedRanking.
							if( ((rank.getMemberId() == null) || !(rank.getMemberId().equals(ranking.getRequestedMemberId()))) && !memberRankIsPassed){currentPosition++;}
							if(rank.getMemberId() != null && rank.getMemberId().equals(ranking.getRequestedMemberId())){memberRankIsPassed = true;}
							}
						mergedRanking.addRank(new RankEntry(true));
						}
					}
				}
			else {for(RankEntry rank:ranking.getRanks()){mergedRanking.addRank(rank);}}
			// scroll to correct rank
			NMIA_BaseLeftMenuActionbarActivity._logger.debug("ScrollTo: " + currentPosition);
			// The requested id is carried over so that RankAdapter gets it along with the merged
			// rows.
			mergedRanking.setRequestedMemberId(ranking.getRequestedMemberId());
			// set adapter wit merged ranking
			activity.rankAdapter = new RankAdapter(mergedRanking);
			activity.rankListView.setAdapter(activity.rankAdapter);
			// This runs after setAdapter so the selection applies to the rows just built.
			activity.rankListView.setSelection(currentPosition);
			}
		}

}
