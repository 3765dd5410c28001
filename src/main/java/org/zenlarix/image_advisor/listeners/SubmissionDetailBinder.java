/*
 * Fills the submission detail screen from one submission: it looks up the activity's views, writes
 * author, text and special fields, builds vote items for up to three most-voted species, lists
 * comments newest first and enables commenting only for signed-in users. All of it runs from the
 * constructor through bindViews and needs the detail layout already set on the activity. The
 * listener classes of this package hold the binder and read its activity, submission, comment
 * field and logger when tapped, which is why those fields are package-visible. The expert vote
 * block is shown or hidden through showExpertVote.
 */
package org.zenlarix.image_advisor.listeners;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.image_advisor.activities.SubmissionDetailActivity;
import org.zenlarix.image_advisor.model.Comment;
import org.zenlarix.image_advisor.model.ExpertVote;
import org.zenlarix.image_advisor.model.OptionList;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.IdNumberPair;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SubmissionDetailBinder {

	/**
	 * Views are looked up once in bindViews; each stays null if the binder was built with a null
	 * submission.
	 */
	private LinearLayout usernameLayout;
	private TextView allVotesText;
	private TextView usernameText;
	private LinearLayout specialFieldsWrapper;
	private TextView userText;
	private LinearLayout userTextLayout;
	private LinearLayout expertPersonLayout;
	
	private LinearLayout expertVoteLayout;
	private TextView expertVoteName;
	private TextView expertVoteLatName;
	private ImageView expertVoteThumbnail;
	private TextView expertVoteConfidence;
	private TextView expertVoteComment;
	private ImageView peopleVoteImage;
	private LinearLayout commentList;
	private Button submitCommentButton;
	/**
	 * Package-visible so the submit listener can read the typed comment text.
	 */
	EditText commentEdit;
	private LinearLayout peopleVoteList;
	private TextView usernameDate;
	private LinearLayout expertVoteInfo;
	private TextView expertPersonName;
	private UrlImageView expertPersonThumbnail;
	private TextView expertPersonDate;
	
	/**
	 * Set once in the constructor; bindViews and the listeners read it without null checks, so it
	 * must be non-null before any of them runs.
	 */
	Submission submission;
	SubmissionDetailActivity activity;
	
	/**
	 * Also used by the listeners whose taps only write a log line.
	 */
	Logger _logger = LogManager.getLogger(SubmissionDetailBinder.class);
	
	public SubmissionDetailBinder(SubmissionDetailActivity activity, Submission submission){
		this.activity = activity;
		this.submission = submission;
		// With a null submission no view is looked up or filled and no listener is attached, so
		// the screen stays as inflated.
		if(this.submission == null){
			_logger.error("Submission is NULL!??");
		}else{
			bindViews();
		}
	}
	
	
	/**
	 * Each call appends new vote items and comment rows, since peopleVoteList and commentList are
	 * never cleared here.
	 */
	public void bindViews(){
		usernameLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_username_layout);
		allVotesText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_allvotes);
		usernameText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_username_text);
		specialFieldsWrapper = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_specialfields_wrapper);
		userText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_usertxt_txt);
		userTextLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_usertxt_layout);
		expertPersonLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_expert_person);
		expertVoteLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_expert_vote_layout);
		expertPersonName = (TextView) activity.findViewById(ViewIds.nmia_expert_person_name);
		expertPersonDate = (TextView) activity.findViewById(ViewIds.nmia_expert_person_date);
		expertPersonThumbnail = (UrlImageView) activity.findViewById(ViewIds.nmia_expert_person_thumbnail);
		expertVoteName = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_name);
		expertVoteLatName = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_namelat);
		expertVoteThumbnail = (ImageView) activity.findViewById(ViewIds.nmia_expert_vote_thumbnail);
		expertVoteConfidence = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_confidence);
		expertVoteComment = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_expertvote_comment);
		peopleVoteImage = (ImageView) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevote_img);
		commentEdit = (EditText) activity.findViewById(ViewIds.nmia_submissiondetail_comment_edit);
		submitCommentButton = (Button) activity.findViewById(ViewIds.nmia_submissiondetail_submitcomment_btn);
		commentList = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_comment_list);
		peopleVoteList = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevotelist); 
		usernameDate = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_username_date_txt); 
		expertVoteInfo = (LinearLayout) activity.findViewById(ViewIds.nmia_expert_vote_info);
		
		//Setting data!
		usernameLayout.setOnClickListener(new ProfileClickListener(this));
		allVotesText.setOnClickListener(new BinderVoteOverviewClickListener(this));
		
		// Shows the name followed by the points in parentheses, so a member with 120 points
		// appears as the name then (120).
		usernameText.setText(submission.getMemberDisplayName()+" ("+submission.getMemberPointsCount()+")");
		usernameDate.setText(submission.getCreatedAgo()+" ");
		SightingsModule.getInstance().getConfig().getSightingsStore().bindJson(specialFieldsWrapper, submission.getJson());
		// An empty text hides the whole text block instead of showing a blank area.
		if(submission.GetText().equals("")){
			userTextLayout.setVisibility(View.GONE);
		}else{
			userTextLayout.setVisibility(View.VISIBLE);
			userText.setText(submission.GetText());
		}
		
		// showExpertVote(true) can still hide the block when the expert's species is not known to
		// AdvisorState.
		if(submission.getExpertVote() != null){
			showExpertVote(true);
		}else{
			showExpertVote(false);
		}
		// A locked submission shows only the lock icon and gets no click listener; an unlocked one
		// shows the add icon with a species list listener for signed-in users and an empty icon
		// otherwise.
		if(submission.isLocked()){
			peopleVoteImage.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_lock));
		}else{
			if(AdvisorState.isLoggedIn(activity)){
				peopleVoteImage.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_add));
				peopleVoteImage.setOnClickListener(new BinderSpeciesListClickListener(this));
			}else{
				peopleVoteImage.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_empty));
			}
		}
		
		// count the votes per species
		Map<UUID, Integer> voteCountMap = new HashMap();
		// Counts votes per species UUID; votes for A, B, A give A=2 and B=1.
		for(Vote vo : submission.getVotes()){
			if(!voteCountMap.containsKey(vo.getSpeciesUuid())){
				voteCountMap.put(vo.getSpeciesUuid(), 1);
			}else{
				voteCountMap.put(vo.getSpeciesUuid(), voteCountMap.get(vo.getSpeciesUuid())+1);
			}
		}
		
		// The map has no order, so the counts are copied into a list that can be sorted.
		ArrayList<IdNumberPair> voteCounts = new ArrayList<IdNumberPair>();
		for(Map.Entry<UUID, Integer> en : voteCountMap.entrySet()){
			voteCounts.add(new IdNumberPair(en.getKey(), en.getValue()));
		}
		// Descending by count, so the most voted species come first.
		Collections.sort(voteCounts, new VoteCountComparator(this));
		
		ArrayList<JsonSpecies> topVotedSpecies = new ArrayList<JsonSpecies>();
		int maxCount = 0;
		// Takes the first three pairs whose species can be resolved, first from AdvisorState's
		// known species and then from the submission's user-defined species; pairs that resolve to
		// nothing are skipped without counting toward the limit. With counts A=5, X=4 (unknown),
		// B=2, C=1, D=1 the list becomes A, B, C.
		for(IdNumberPair pair : voteCounts){
			JsonSpecies species = AdvisorState.findSpeciesByUuid(pair.uuid);
			if(species == null){
				species =  AdvisorState.findSpeciesByUuidIn(pair.uuid, submission.getUserDefinedSpecies());
			}
			
			if(species != null){
				topVotedSpecies.add(species);
				maxCount++;
				if(maxCount == 3){
					break;
				}
			}
			
		}
		// No resolvable species means no vote items, so the all-votes link is hidden.
		if(maxCount == 0){
			allVotesText.setVisibility(View.GONE);
		}
		for(JsonSpecies species : topVotedSpecies){
			View voteItem = View.inflate(activity, LayoutIds.nmia_vote_item, null);
			// Collects this species' votes again from the full list so they can be counted and
			// checked for the current user's vote.
			ArrayList<Vote> voteCountArr = new ArrayList<Vote>();
			for(Vote vo : submission.getVotes()){
				if(vo.getSpeciesUuid().equals(species.getUuid())){
					voteCountArr.add(vo);
				}
			}
			
			((TextView) voteItem.findViewById(ViewIds.nmia_voteitem_name)).setText(species.GetName());
			ImageView iv = (ImageView) voteItem.findViewById(ViewIds.nmia_voteitem_thumbnail);
			SpeciesThumbnailLoader.showSpeciesThumbnail(this.activity, species, iv);
			((TextView) voteItem.findViewById(ViewIds.nmia_voteitem_latname)).setText(species.getLatinName());
			TextView voteCountTxt = (TextView) voteItem.findViewById(ViewIds.nmia_voteitem_votecount_txt); 
			// Singular label for exactly one vote, plural for any other count.
			if(voteCountArr.size() == 1){
				voteCountTxt.setText(voteCountArr.size()+" "+voteItem.getResources().getString(StringResourceIds.nmia_submissiondetail_vote));
			}else{
				voteCountTxt.setText(voteCountArr.size()+" "+voteItem.getResources().getString(StringResourceIds.nmia_submissiondetail_votes));
			}
			// Share of all votes in percent, truncated toward zero: 2 of 3 votes gives 66.66 and
			// shows 66 %. The divisor cannot be zero here because an item only exists for a
			// species that has at least one vote.
			int progress = (int)(((float)voteCountArr.size()/(float)submission.getVotes().size())*100);
			SeekBar seekBar = (SeekBar)voteItem.findViewById(ViewIds.nmia_voteitem_progress);
			// Disabled so the bar only displays the share and cannot be dragged.
			seekBar.setEnabled(false);
			seekBar.setProgress(progress);
			TextView progressText = (TextView) voteItem.findViewById(ViewIds.nmia_voteitem_progress_txt); 
			progressText.setText(progress+" %");
			TextView givenVoteTxt = (TextView) voteItem.findViewById(ViewIds.nmia_voteitem_givenvote_txt);
			ImageView givenVoteImg = (ImageView) voteItem.findViewById(ViewIds.nmia_voteitem_givenvote_img);
			// Defaults before any state-specific styling: green bar and percentage, gray sign-in
			// hint, default vote icon.
			seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
			progressText.setTextColor(activity.getResources().getColor(ColorResources.green));
			
			givenVoteTxt.setTextColor(activity.getResources().getColor(ColorResources.gray));
			givenVoteImg.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_vote_default));
			givenVoteTxt.setText(activity.getResources().getString(StringResourceIds.nmia_voteitem_signintovote));
			
			// Signed-in users see the prompt to vote, replaced by the voted text, green color and
			// correct icon once one of this species' votes carries their member id.
			if(AdvisorState.isLoggedIn(activity)){
				givenVoteTxt.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_tovote));
				for(Vote vo : voteCountArr){
					if(vo.getMemberId() == AdvisorState.getUserId(activity)){
						givenVoteTxt.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_voted));
						givenVoteTxt.setTextColor(activity.getResources().getColor(ColorResources.green));
						givenVoteImg.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
						break;
					}
				}
				
			}
			
			// Only for a locked submission with an expert vote: the item is styled as correct in
			// green when its species matches the expert's species, else as wrong in red,
			// overriding the login-based text and icon. If AdvisorState cannot find the expert's
			// species, the item keeps its earlier styling.
			if(submission.getExpertVote() != null && submission.isLocked()){
				JsonSpecies expSpecies = AdvisorState.findSpeciesByUuid(submission.getExpertVote().getSpeciesUuid());
				if(expSpecies != null){
					if(expSpecies.getUuid().equals(species.getUuid())){
						
						seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
						progressText.setTextColor(activity.getResources().getColor(ColorResources.green));
						
						givenVoteTxt.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_correct));
						givenVoteTxt.setTextColor(activity.getResources().getColor(ColorResources.green));
						givenVoteImg.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
					}else{
						seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_red));
						progressText.setTextColor(activity.getResources().getColor(ColorResources.red));
						
						givenVoteTxt.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_wrong));
						givenVoteTxt.setTextColor(activity.getResources().getColor(ColorResources.red));
						givenVoteImg.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.ico_vote_wrong));
					}
				}
				
			}
			
			
			
			// Tapping the item opens the comments for this species; the more-info area inside it
			// only logs.
			voteItem.setOnClickListener(new VoteCommentClickListener(this, species));
			((LinearLayout) voteItem.findViewById(ViewIds.nmia_voteitem_moreinfo)).setOnClickListener(new SpeciesInfoClickListener(this));
			peopleVoteList.addView(voteItem);
		}
		
		// Sorts the submission's comment list in place, newest first, before any row is added, so
		// rows are appended in that order.
		Collections.sort(submission.getComments(), new CommentDateComparator(this));
		for(Comment com : submission.getComments()){
			View inflatedView = View.inflate(activity, LayoutIds.nmia_comment_preview_item, null);
			((TextView)inflatedView.findViewById(ViewIds.nmia_commentprevitem_username_txt)).setText(com.getMemberName());
			((TextView)inflatedView.findViewById(ViewIds.nmia_commentprevitem_date_txt)).setText(com.getRelativeCreated()+" ");
			((TextView)inflatedView.findViewById(ViewIds.nmia_commentprevitem_comment_txt)).setText(com.getText());
			commentList.addView(inflatedView);
		}
		
		// Signed-out users get a disabled field with a sign-in hint and no submit button; the
		// listener is still attached below but its button is gone.
		if(AdvisorState.isLoggedIn(activity)){
			submitCommentButton.setVisibility(View.VISIBLE);
			commentEdit.setEnabled(true);
			commentEdit.setHint(activity.getResources().getString(StringResourceIds.nmia_addacomment));
			commentEdit.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.box_bg_passive));
		}else{
			submitCommentButton.setVisibility(View.GONE);
			commentEdit.setEnabled(false);
			commentEdit.setHint(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_signintocomment));
			commentEdit.setBackgroundDrawable(activity.getResources().getDrawable(DrawableIds.box_bg_deactive));
		}
		submitCommentButton.setOnClickListener(new SubmitCommentClickListener(this));
	}

	/**
	 * With show true and no expert vote, only a warning is logged and no view changes. With show
	 * true and an expert vote whose species AdvisorState cannot find, the method calls itself with
	 * false and hides the section. Otherwise it fills and shows the section, or hides the person,
	 * vote and comment views when show is false.
	 */
	public void showExpertVote(boolean show){
		if(show && submission.getExpertVote() == null){
			_logger.warn("There is something wrong! You want to try to show ExpertVote but dont have a ExpertVote!");
		}else{
			ExpertVote expVote = submission.getExpertVote();
			if(show){
				JsonSpecies species = AdvisorState.findSpeciesByUuid(expVote.getSpeciesUuid());
				if(species == null){
					_logger.warn("Expert Species nicht gefunden!!!");
					showExpertVote(false);
				}else{
					expertPersonLayout.setVisibility(View.VISIBLE);
					expertVoteComment.setVisibility(View.VISIBLE);
					expertVoteLayout.setVisibility(View.VISIBLE);
					expertPersonName.setText(expVote.getMemberName());
					expertPersonDate.setText(expVote.getRelativeLastModified());
					
			        // A picture URL that cannot be parsed is logged and the thumbnail is left
			        // unloaded; the rest of the section is still filled.
			        try{
			        	expertPersonThumbnail.loadUrl(new URL(expVote.getMemberPictureUrl()), false);
	                 }catch(MalformedURLException e){
	                 	_logger.info("Cant show ThumbnailImage from Expert with URL "+expVote.getMemberPictureUrl());
	                 }
					expertPersonLayout.setOnClickListener(new ExpertProfileClickListener(this, expVote));
			        
					expertVoteLatName.setText(species.getLatinName());
					expertVoteName.setText(species.GetName());
					// The confidence title is set only when the vote has a confidence and
					// AdvisorState's species map holds a confidence option list; otherwise the
					// view keeps its layout text.
					if(expVote.getConfidence() != null && AdvisorState.speciesMap != null && AdvisorState.speciesMap.containsKey("confidence")){
						expertVoteConfidence.setText(((OptionList) AdvisorState.speciesMap.get("confidence")).getTitleById(expVote.getConfidence()));
					}
					// The thumbnail view is hidden when the loader returns false.
					if(SpeciesThumbnailLoader.showSpeciesThumbnail(activity, species, expertVoteThumbnail)){
						expertVoteThumbnail.setVisibility(View.VISIBLE);
					}else{
						expertVoteThumbnail.setVisibility(View.GONE);
					}
					expertVoteLayout.setOnClickListener(new ExpertVoteClickListener(this));
					expertVoteInfo.setOnClickListener(new PropertyWarningClickListener(this));
					
					// A missing comment or one made only of spaces shows the no-comment text.
					if(expVote.GetText() == null || expVote.GetText().replace(" ", "").equals("")){
						expertVoteComment.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_nocomment));
					}else{
						expertVoteComment.setText(expVote.GetText());
					}
					
					
				}
			}else{
				// Hiding leaves any texts and listeners set by an earlier show call in place.
				expertPersonLayout.setVisibility(View.GONE);
				expertVoteComment.setVisibility(View.GONE);
				expertVoteLayout.setVisibility(View.GONE);
			}
		}
	}

}
