/*
 * List adapter that renders one row per species proposed for a submission. For each row it filters
 * the shared vote list down to the votes for that species' UUID, then shows their count and their
 * share of all votes as a disabled SeekBar and a percentage. It colours the row and its vote label
 * in stages: lock state, the signed-in user's own vote, the expert's vote on a locked submission,
 * and finally the accepted species. Clicking a row opens its vote comments, and a more-info button
 * appears only when a switchMaps handler is configured.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;
import org.zenlarix.image_advisor.activities.VoteOverviewListActivity;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class VoteItemAdapter extends BaseAdapter
{
  private Logger _logger = LogManager.getLogger(VoteItemAdapter.class);
  final Submission submission;
  /**
   * Raw lists: species must hold JsonSpecies and votes must hold Vote, or the casts in getSpecies
   * and getView throw.
   */
  private ArrayList species;
  private ArrayList votes;
  private int selectedPosition = -1;
  /**
   * Package-visible, along with submission, so the click listeners can start activities and read
   * the submission id.
   */
  final VoteOverviewListActivity activity;
  @Override public int getCount()
  {
    // A null species list yields an empty list rather than an error.
    return (species != null ?species.size() : 0);
  }

  public JsonSpecies getSpecies(int id){
    // Indexes straight into the list, so callers pass positions below getCount(); a null element
    // comes back as null.
    return (species != null ?(JsonSpecies) species.get(id) : null);
  }

  @Override public Object getItem(int arg0)
  {
    return getSpecies(arg0);
  }
  @Override
  public void notifyDataSetInvalidated(){
    super.notifyDataSetInvalidated();
  }
  @Override
  public void notifyDataSetChanged(){
    super.notifyDataSetChanged();
  }
  @Override public long getItemId(int arg0)
  {
    // The row position doubles as the item id, so ids are not stable across data changes.
    return arg0;
  }

  public VoteItemAdapter(ArrayList speciesList,ArrayList votesList, VoteOverviewListActivity activity,Submission sub)
  {
    species = speciesList;
    votes =votesList;
    this.activity=activity;
    this.submission = sub;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent)
  {
    if (species != null)
    {
      JsonSpecies item = getSpecies(position);
      // False for a null element, since getSpecies casts null without error; such rows only log a
      // warning.
      if(item instanceof JsonSpecies){
        _logger.trace("DisplaySpecies "+item);
        JsonSpecies species=(JsonSpecies)item;

        // A recycled view is reused only if its tag is a JsonSpecies. The tag is an empty marker
        // object identifying vote rows, not the row's data.
        if (convertView == null || convertView.getTag() instanceof JsonSpecies == false)
        {
          convertView = View.inflate(parent.getContext(), LayoutIds.nmia_vote_item, null);
          JsonSpecies tag = new JsonSpecies();
          convertView.setTag(tag);
        }

        // Convert the Vote List to an ArrayList for current Species and count votes
        ArrayList list = new ArrayList();
        // Collects the votes whose species UUID equals this row's; for example, with 8 votes of
        // which 3 name this species, list holds those 3.
        Iterator it = votes.iterator();
        while (it.hasNext())
        {
          Vote vote =  (Vote) it.next();
          if (vote.getSpeciesUuid().equals(species.getUuid()))
          {
            list.add(vote);
          }
        }

        TextView textView = (TextView) convertView.findViewById(ViewIds.nmia_voteitem_name);
        textView.setText(species.GetName());

        ImageView logoImage = (ImageView) convertView.findViewById(ViewIds.nmia_voteitem_thumbnail);
        if (!SpeciesThumbnailLoader.showSpeciesThumbnail(activity, species, logoImage))
        {
          Integer blobId = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(species.getLatinName());
          if (blobId == null || !ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, blobId, logoImage, DrawableIds.species_nothumb_small))
          {
            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(species.GetId()), logoImage, DrawableIds.species_nothumb_small);
          }
        }

        textView = (TextView) convertView.findViewById(ViewIds.nmia_voteitem_latname);
        textView.setText(species.getLatinName());

        textView = (TextView)convertView.findViewById(ViewIds.nmia_voteitem_votecount_txt);
        // The singular label is used only for exactly one vote; 0 and 2 or more use the plural
        // string.
        if (list.size() == 1)
        {
          textView.setText(list.size() + " " + convertView.getResources().getString(StringResourceIds.nmia_submissiondetail_vote));
        }
        else
        {
          textView.setText(list.size() + " " + convertView.getResources().getString(StringResourceIds.nmia_submissiondetail_votes));
        }

        // Count all votes from all and calculate the percentage of current votes.
        int percent = (int)(((float)list.size() / (float)votes.size()) * 100.0f);

        // The percent computed above truncates toward zero: 3 of 8 votes gives 37.5, shown as 37.
        // With no votes at all, 0f/0f is NaN, which the int cast turns into 0.
        SeekBar seekBar = (SeekBar) convertView.findViewById(ViewIds.nmia_voteitem_progress);
        // Disabled so the bar only displays the share and cannot be dragged.
        seekBar.setEnabled(false);
        seekBar.setProgress(percent);

        TextView voteProgressInPercentage = (TextView) convertView.findViewById(ViewIds.nmia_voteitem_progress_txt);
        voteProgressInPercentage.setText(percent + " %");

        TextView votetext = (TextView) convertView.findViewById(ViewIds.nmia_voteitem_givenvote_txt);
        ImageView voteimage = (ImageView) convertView.findViewById(ViewIds.nmia_voteitem_givenvote_img);


        // Default mode if the submission is not in [lock] mode and user didnt voted.
        if (submission.isLocked())
        {
          // Base colouring is a gray bar and text when the submission is locked and green
          // otherwise; the expert and accepted checks below may overwrite it.
          seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_gray));
          voteProgressInPercentage.setTextColor(activity.getResources().getColor(ColorResources.gray));
        }
        else
        {
          seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
          voteProgressInPercentage.setTextColor(activity.getResources().getColor(ColorResources.green));
        }

        // Label and icon are reset on every call because rows are recycled; otherwise a row could
        // keep another species' voted or correct state.
        votetext.setTextColor(activity.getResources().getColor(ColorResources.gray));
        ButtonHelper.setImage(voteimage, activity.getResources().getDrawable(DrawableIds.ico_vote_default));
        votetext.setText(activity.getResources().getString(StringResourceIds.nmia_voteitem_signintovote));

        // Signed-in users see the vote prompt, which changes to the voted state when any of this
        // row's votes carries their member id; the loop stops at the first match.
        if (AdvisorState.isLoggedIn(activity))
        {
          votetext.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_tovote));

          it = list.iterator();
          while (it.hasNext())
          {
            Vote v = (Vote) it.next();
            if (v.getMemberId().intValue() == AdvisorState.getUserId(activity))
            {
              votetext.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_voted));
              votetext.setTextColor(activity.getResources().getColor(ColorResources.green));
              ButtonHelper.setImage(voteimage, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
              break;
            }
          }
        }

        // The expert's vote changes a row only when the submission is locked and AdvisorState
        // resolves the expert's species UUID; otherwise the row keeps the state set above.
        if (submission.getExpertVote() != null)
        {
          // Have an expert vote...

          if (submission.isLocked())
          {
            JsonSpecies s = AdvisorState.findSpeciesByUuid(submission.getExpertVote().getSpeciesUuid());

            if (s != null)
            {
              if (s.getUuid().equals(species.getUuid()))
              {
                // The expert voted for this species
                seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
                voteProgressInPercentage.setTextColor(activity.getResources().getColor(ColorResources.green));

                votetext.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_correct));
                votetext.setTextColor(activity.getResources().getColor(ColorResources.green));
                ButtonHelper.setImage(voteimage, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
              }
              else
              {
                // The expert voted for another species
                seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_red));
                voteProgressInPercentage.setTextColor(activity.getResources().getColor(ColorResources.red));

                votetext.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_wrong));
                votetext.setTextColor(activity.getResources().getColor(ColorResources.red));
                ButtonHelper.setImage(voteimage, activity.getResources().getDrawable(DrawableIds.ico_vote_wrong));
              }
            }
          }
        }

        // Runs after the expert check, so the accepted species shows as accepted in green even
        // when the expert voted for another species and had turned it red. Matching here is by
        // species id, not by UUID as in the expert check.
        if (submission.isLocked())
        {
          // A locked submission highlights its accepted species
          if (submission.getAcceptedNmId() != null)
          {
            if (submission.getAcceptedNmId().equals(species.GetId()))
            {
              // This species is the accepted one, display the green icon
              seekBar.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
              voteProgressInPercentage.setTextColor(activity.getResources().getColor(ColorResources.green));

              votetext.setText(activity.getResources().getString(StringResourceIds.nmia_accepted_vote));
              votetext.setTextColor(activity.getResources().getColor(ColorResources.green));
              ButtonHelper.setImage(voteimage, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
            }
          }
        }

        LinearLayout moreinfoButton = (LinearLayout) convertView.findViewById(ViewIds.nmia_voteitem_moreinfo);
        ImageView moreinfoButtonImg = (ImageView) convertView.findViewById(ViewIds.nmia_voteitem_moreinfo_image);
        TextView moreinfoButtonText = (TextView) convertView.findViewById(ViewIds.nmia_voteitem_moreinfo_text);

        // The more-info text and image are shown only when a switchMaps handler exists, which
        // VoteInfoClickListener relies on.
        if (NMImageAdvisor_Configuration.getSwitchMaps() != null)
        {
          // Offer more information about the species when a switchMaps interface is configured.
          moreinfoButton.setOnClickListener(new VoteInfoClickListener(this,species));
          moreinfoButtonText.setVisibility(View.VISIBLE);
          moreinfoButtonImg.setVisibility(View.VISIBLE);
        }
        else
        {
          moreinfoButtonText.setVisibility(View.GONE);
          moreinfoButtonImg.setVisibility(View.GONE);
        }

        // Add ClickListener to the full vote item
        convertView.setOnClickListener(new VoteCommentClickListener(this, species));
      }else{
        // Reached for a null element; convertView is returned as passed in, or replaced by the
        // error view below if it is null.
        _logger.warn("Display Something else ");

      }
    }



    // Guarantees a non-null view: if the species list is null, or the element is not a JsonSpecies
    // and no recycled view was given, an error layout is inflated.
    if(convertView == null){
      _logger.error("ConvertView == null");
      convertView=View.inflate(parent.getContext(), LayoutIds.error_view, null);

    }
    return (View) convertView;
  }
}
