/*
 * Shows the votes for one species on one submission as a comment list. For the submission's owner
 * it also shows a button to accept that species or to remove an existing acceptance. The
 * submission id and species UUID come from intent extras, the submission is looked up in
 * AdvisorState, and showComments fills the list and sets up the button. When an accept or delete
 * result arrives, AdvisorState's copy is replaced, this activity's reference follows it, and a
 * reload or refresh runnable is posted to the UI thread.
 */
package org.zenlarix.image_advisor.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.UUID;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.adapters.CommentAdapter;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.menu.helper.RootType;

public class VoteCommentListActivity extends NMIA_BaseLeftMenuActionbarActivity {
	private ListView commentList;
	private Submission submission;
	// from Intent
	UUID speciesUuid;
	/**
	 * Set from the intent in onCreate and again from the updated submission after each accept or
	 * delete result.
	 */
	Integer submissionId;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(LayoutIds.nmia_votecommentlist);
		this.commentList = (ListView) this.findViewById(ViewIds.nmia_votecommentlist_list);
		if(this.getIntent().getExtras() == null){_logger.error("Cant start CommentList Activity without Extras!");}
		else{
			submissionId = this.getIntent().getExtras().getInt("nmia_submission_id");
			speciesUuid = UUID.fromString(this.getIntent().getExtras().getString("nmia_selectedspecies_uuid"));				
			if(submissionId == null || speciesUuid == null){
				_logger.error("Wrong Extras!!");
				finish();
				}
			else{
				_logger.debug("With _submissionId: " + submissionId + " - SpeciesUUID: " + speciesUuid);
				// If no submission is found, showComments is skipped, so the list gets no adapter
				// and the button gets no listener.
				submission = AdvisorState.findSubmissionById(submissionId);
				if(submission == null){_logger.error("Didnt found submission with id: " + submissionId);}
				else {
						showComments();}
				}
			}
		}
	@Override
	public void onResume() {
		super.onResume();
		// Layout weight and background are reapplied on every resume and configuration change, so
		// they follow the current orientation and theme config.
		updateLayoutWeight();
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		updateLayoutWeight();
	}
    /**
     * In landscape the content wrapper gets weight 75, in portrait 100. The cast requires
     * nmia_content_wrapper's parent to be a LinearLayout.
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
	/**
	 * Keeps only the votes whose species UUID equals speciesUuid, then picks one of three button
	 * states. The button is hidden when the viewer is not the logged-in owner or the species is
	 * flagged. It shows the accepted state, with a remove listener, only when the submission is
	 * locked, has a non-null accepted id and that id equals this species' id. In every other case
	 * it shows the default accept state.
	 */
	public void showComments(){
		ArrayList<Vote> comments = new ArrayList<Vote>();
		for(Vote vote:submission.getVotes()){
			if(vote.getSpeciesUuid().equals(speciesUuid)){
				comments.add(vote);
				}
			}
		final Button acceptButton = (Button) this.findViewById(ViewIds.nmia_votecommentlist_status);
		final TextView acceptButtonHint = (TextView) this.findViewById(ViewIds.nmia_votecommentlist_status_hint);
		// isLoggedIn is tested before loadData, so loadData(this).GetId() is only reached for a
		// logged-in user whose id is compared with the submission's member id.
		if(submission.getMemberId() == null  || !LoginManager.getInstance().isLoggedIn(this) || !submission.getMemberId().equals(LoginManager.getInstance().loadData(this).GetId())){
			// hide buttons on wrong user or not logged in user
			acceptButton.setVisibility(View.GONE);
			acceptButtonHint.setVisibility(View.GONE);
			}
		else if(AdvisorState.findSpeciesByUuid(speciesUuid).isFlagged()){
			// Flagged species cannot be accepted, so the button and hint are hidden for them as
			// well.
			acceptButton.setVisibility(View.GONE);
			acceptButtonHint.setVisibility(View.GONE);
			}
		else if(submission.isLocked() && submission.getAcceptedNmId() != null && submission.getAcceptedNmId().equals(AdvisorState.findSpeciesByUuid(speciesUuid).GetId())){
			// update view to voted as accepted
			acceptButton.setText(this.getResources().getString(StringResourceIds.nmia_accepted_vote));
			acceptButton.setTextColor(this.getResources().getColor(ColorResources.green));
			// register listener for listen on remove accepted species
			acceptButton.setOnClickListener(new VoteCommentRemoveClickListener(this));
			}
		else {
			// default
			acceptButton.setText(this.getResources().getString(StringResourceIds.nmia_accept_vote));
			acceptButton.setTextColor(this.getResources().getColor(ColorResources.black));
			acceptButton.setOnClickListener(new VoteCommentAcceptClickListener(this));
			}
		// The profile click listener gets the same adapter instance that backs the list.
		CommentAdapter adapter = new CommentAdapter(comments);
		commentList.setAdapter(adapter);
		commentList.setOnItemClickListener(new VoteCommentProfileClickListener(this,adapter));
		}
	/**
	 * The local submission and id are swapped, and a VoteCommentReloadRunnable posted, only when
	 * AdvisorState.updateSubmission returns true. runOnUiThread lets this callback be delivered
	 * from any thread.
	 */
	@Override
	public void onPostAcceptVoteResult(final Submission updatedSubmission){
		// check if we got submission to update
		if(AdvisorState.updateSubmission(updatedSubmission)){
			// update current submission reference
			this.submission = updatedSubmission;
			this.submissionId = this.submission.getSubmissionId();
			runOnUiThread(new VoteCommentReloadRunnable(this));
			}
		}
	/**
	 * Follows the same steps as the accept result but posts VoteCommentRefreshRunnable; a false
	 * return from updateSubmission leaves the screen as it is.
	 */
	@Override
	public void onDeleteAcceptedVoteResult(final Submission updatedSubmission){
		// check if we got submission to update
		if(AdvisorState.updateSubmission(updatedSubmission)){
			// update current submission reference
			this.submission = updatedSubmission;
			this.submissionId = this.submission.getSubmissionId();
			this.runOnUiThread(new VoteCommentRefreshRunnable(this));
			}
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
	 * The title is the resource string with its first letter upper-cased and the rest lower-cased,
	 * so "COMMENTS" becomes "Comments". An empty string would make substring(0, 1) throw.
	 */
	@Override
	public String GetCustomTitle() {final String title = this.getResources().getString(StringResourceIds.nmia_submissiondetail_comments); return (title.substring(0, 1).toUpperCase() + title.substring(1, title.length()).toLowerCase());}
	@Override
	public Drawable GetCustomIcon() {return this.getResources().getDrawable(DrawableIds.actionbar_ico_comment);}

	}
