/*
 * Lists the species that got votes on one submission, in the order given by
 * VoteOverviewComparator. The submission id is read from the intent in onCreate, but the
 * submission itself is fetched from AdvisorState on each onResume. showOverview counts votes per
 * species UUID, sorts the counts, resolves each UUID to a JsonSpecies and builds a VoteItemAdapter
 * from them.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.adapters.VoteItemAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.IdNumberPair;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.RootType;

public class VoteOverviewListActivity extends NMIA_BaseLeftMenuActionbarActivity {
	private Submission submission;
	private ListView overviewList;
	private Integer submissionId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.nmia_voteoverviewlist);
		if (this.getIntent().getExtras() == null) {
			_logger.error("Cant create VoteOverviewListActivity with NULL NMIA_Submission_ID in getIntent().getExtras()");
		} else {
			submissionId = this.getIntent().getExtras().getInt("nmia_submission_id");
			if (submissionId == null) {
				_logger.error("VoteOverviewListActivity: _submissionID is null!!!");
			} else {
				_logger.debug("With Submission: " + submission);
				// showOverview uses overviewList, so it must be set here before the first onResume
				// draws the list.
				overviewList = (ListView) this.findViewById(ViewIds.nmia_voteoverviewlist_list);
			}
		}
	}
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            updateLayoutWeight();
    }
    /**
     * Landscape gives the content wrapper weight 75 and portrait gives it 100, and the background
     * colour follows the ThemeManager config.
     */
    private void updateLayoutWeight() {
            final LinearLayout.LayoutParams listParams = (LinearLayout.LayoutParams) this.findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
            final int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    listParams.weight = 75.0f;
            } else {
                    listParams.weight = 100.0f;
            }
            this.findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
    }
    @Override
    public void onResume() {
    	super.onResume();
    	// The submission is fetched again on every resume instead of once in onCreate, so votes
    	// stored in AdvisorState while this screen was hidden show up when it returns.
    	submission = AdvisorState.findSubmissionById(this.submissionId);
    	// When no submission is found, neither the layout weight nor the list is updated.
    	if(submission == null){_logger.error("VoteOverviewListActivity: _submission is null!!!");}
    	else{
    		updateLayoutWeight();
    		showOverview();
    		}
    	}
	public void showOverview() {
		// Maps each species UUID to its vote count; for example, votes for A, B, A give {A=2,
		// B=1}.
		HashMap<UUID, Integer> amountVotes = new HashMap<UUID, Integer>();
		
		// count number votes for each speciesId
		for (Vote vote : submission.getVotes()) {
			if (!amountVotes.containsKey(vote.getSpeciesUuid())) {
				amountVotes.put(vote.getSpeciesUuid(), 1); }
			else {
				amountVotes.put(vote.getSpeciesUuid(),amountVotes.get(vote.getSpeciesUuid()) + 1); }
			}
		
		
		// transform and sort votes 
		ArrayList<IdNumberPair> votes = new ArrayList<IdNumberPair>();
		// HashMap iteration order is arbitrary, so the sort that follows is what fixes the display
		// order.
		for (Map.Entry<UUID, Integer> entry : amountVotes.entrySet()) {
			votes.add(new IdNumberPair(entry.getKey(), entry.getValue()));
			}
		// The ordering rule lives in VoteOverviewComparator, which is given this activity.
		Collections.sort(votes, new VoteOverviewComparator(this));
		
		
		// map Species to sorted ids
		ArrayList<JsonSpecies> speciesVotes = new ArrayList<JsonSpecies>();
		for (IdNumberPair pair : votes) {
			// A UUID not found among AdvisorState's species is looked up in the submission's
			// user-defined species. UUIDs found in neither are dropped, so the list can be shorter
			// than the number of distinct voted species.
			JsonSpecies speciesToAdd = AdvisorState.findSpeciesByUuid(pair.uuid);
			if(speciesToAdd == null){speciesToAdd = AdvisorState.findSpeciesByUuidIn(pair.uuid, this.submission.getUserDefinedSpecies());}
			if (speciesToAdd != null){
				speciesVotes.add(speciesToAdd);
				}
			}
		// setup adapter for list
		final VoteItemAdapter adapter = new VoteItemAdapter(speciesVotes, submission.getVotes(),this,submission);
		// Besides the resolved species, the adapter also gets every vote and the submission
		// itself.
		overviewList.setAdapter(adapter);
		}

	// Override methods from parent class
	@Override
	public View GetLoadingLayer() {return null;}
	@Override
	public Object GetCurrentSubMenuItem() {return null;}
	@Override
	public RootType GetCurrentRootType() {return RootType.ONLINECONSULT;}
	@Override
	public DrawerLayout GetDrawerLayout() {return (DrawerLayout) findViewById(ViewIds.drawer_layout);}
	@Override
	public View GetDrawerWrapper() {return findViewById(ViewIds.drawer_menu);}
	/**
	 * The title takes the first letter of the resource string upper-cased and the rest
	 * lower-cased, the same as the comment list screen.
	 */
	@Override
	public String GetCustomTitle() {final String title = this.getResources().getString(StringResourceIds.nmia_start_votes); return (title.substring(0, 1).toUpperCase() + title.substring(1, title.length()).toLowerCase());}
	@Override
	public Drawable GetCustomIcon() {return this.getResources().getDrawable(DrawableIds.actionbar_ico_comment);}

	}
