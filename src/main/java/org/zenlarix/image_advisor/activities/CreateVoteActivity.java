/*
 * Screen for casting a vote on one submission. It reads the submission id and an optional species
 * UUID from the intent, then resolves the species through AdvisorState or builds a flagged
 * placeholder the user can name, and shows its name and thumbnail. The confidence is set through
 * onResult, which matches a returned title against the stored confidence options. When a
 * Submission arrives, onSubmissionLoaded stores it in AdvisorState or, if it is not found there,
 * requests the first page of all submissions. Each successful path ends by finishing this screen
 * and opening SubmissionDetailRefreshActivity.
 */
package org.zenlarix.image_advisor.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.UUID;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.listeners2.ResultListener;
import org.zenlarix.image_advisor.model.OptionEntry;
import org.zenlarix.image_advisor.model.OptionList;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.SubmissionList;
import org.zenlarix.image_advisor.request_helper.request_data.PagedRequestData;
import org.zenlarix.image_advisor.request_helper.request_data.SubmissionDetailRequest;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.menu.helper.RootType;

public class CreateVoteActivity extends NMIA_BaseLeftMenuActionbarActivity implements ResultListener, RequestResponseListener
{
  /**
   * Stays null only when the intent has no extras, which makes onCreate finish at once;
   * Bundle.getInt returns 0 for a missing key rather than null.
   */
  Integer submissionId=null;

  private Button submitButton;
  private TextView nameText;
  private TextView latNameText;
  private ImageView thumbnail;

  private UUID speciesUuid=null;
  JsonSpecies species;
  private LinearLayout userDefNameLayout;
  EditText userDefNameEdit;
  EditText commentEdit;
  private TextView confidenceText;
  private LinearLayout confidenceLayout;
  OptionEntry confidence;
  /**
   * True when species is a locally built placeholder rather than one found in AdvisorState; it
   * shows the name edit field and skips thumbnail loading.
   */
  boolean userGenerated=false;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(LayoutIds.nmia_createvote);
    if(getIntent().getExtras()!=null){
      submissionId = getIntent().getExtras().getInt("nmia_submission_id");
      String uuid = getIntent().getExtras().getString("nmia_chosenspecies_uuid");
      if (uuid != null)
      {
        try
        {
          speciesUuid = UUID.fromString(uuid);

        }
        catch(Exception e){
          // A malformed UUID is only printed, so speciesUuid stays null and the vote falls back to
          // the placeholder species below.
          e.printStackTrace();
        }
      }
    }
    if(submissionId==null){
      _logger.error("Something wrong. Cant create Vote without submissionId");
      finish();
    }else{
      if(speciesUuid == null){
        _logger.trace("Create Vote with usergenerated species");
        userGenerated=true;
        // Placeholder species with a fresh random UUID and the localized other-species text,
        // flagged via markFlagged.
        species = new JsonSpecies("",null,UUID.randomUUID(), getResources().getString(StringResourceIds.nmia_otherspecies),"","");
        species.markFlagged();
      }else{
        species=AdvisorState.findSpeciesByUuid(speciesUuid);
      }
      // Catches a UUID that AdvisorState does not know, giving the same placeholder as the no-UUID
      // case.
      if(species==null){
        userGenerated=true;
        species = new JsonSpecies("",null,UUID.randomUUID(), getResources().getString(StringResourceIds.nmia_otherspecies),"","");
        species.markFlagged();
      }
      _logger.trace("With SubmissionId: " + submissionId);
      nameText = (TextView)findViewById(ViewIds.nmia_createvote_name);
      latNameText = (TextView)findViewById(ViewIds.nmia_createvote_latname);
      commentEdit = (EditText)findViewById(ViewIds.nmia_createvote_comment_edit);
      confidenceLayout = (LinearLayout)findViewById(ViewIds.nmia_createvote_confidence_layout);
      confidenceText = (TextView)findViewById(ViewIds.nmia_createvote_confidence_txt);
      submitButton = (Button)findViewById(ViewIds.nmia_createvote_submit_btn);
      thumbnail = (ImageView) findViewById(ViewIds.nmia_createvote_thumbnail);
      userDefNameEdit = (EditText)findViewById(ViewIds.nmia_createvote_userdef_name_edit);
      userDefNameLayout = (LinearLayout)findViewById(ViewIds.nmia_createvote_userdef_name_layout);

      org.zenlarix.nm_support.util.ImageTints.setAccentTintImage((ImageView) findViewById(ViewIds.nmia_createvote_confidence_img));

      if(!userGenerated){
        userDefNameLayout.setVisibility(View.GONE);

        // Thumbnail lookup tries three sources in turn: SpeciesThumbnailLoader, then the items
        // database by Latin name, then by species id; the last two fall back to
        // species_nothumb_small.
        if (!SpeciesThumbnailLoader.showSpeciesThumbnail(this, species, thumbnail))
        {
          Integer id = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(species.getLatinName());
          if (id == null || !ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, id, thumbnail, DrawableIds.species_nothumb_small))
          {
            ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(species.GetId()), thumbnail, DrawableIds.species_nothumb_small);
          }
        }

      }else{
        userDefNameLayout.setVisibility(View.VISIBLE);
      }
      // A null or empty common name falls back to the Latin name, so a species whose name is ""
      // shows its Latin name in both text views.
      if(species.GetName()!=null &&
         !species.GetName().equals("")){
        nameText.setText(species.GetName());
      }else{
        nameText.setText(species.getLatinName());
      }
      latNameText.setText(species.getLatinName());
      confidenceLayout.setOnClickListener(new ConfidenceInfoClickListener(this));
      submitButton.setOnClickListener(new CreateVoteClickListener(this));
    }

  }

  @Override
  public void onResume() {
    super.onResume();

    applyOrientationLayout();
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);

    applyOrientationLayout();
  }

  /**
   * Called from onResume and onConfigurationChanged so the content wrapper's weight follows
   * rotation: 75 in landscape, 100 otherwise. The full wrapper's background is reapplied from the
   * current theme each time.
   */
  private void applyOrientationLayout()
  {
    View wrapperLayout = findViewById(ViewIds.nmia_content_wrapper);
    LinearLayout.LayoutParams listViewParams = (LinearLayout.LayoutParams) wrapperLayout.getLayoutParams();

    if(getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
      listViewParams.weight = 75;
    }else{
      listViewParams.weight = 100;
    }

    View v = findViewById(ViewIds.nmia_full_wrapper);
    v.setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
  }

  /**
   * Expects a String title and scans the options stored under "confidence" in
   * AdvisorState.speciesMap. The loop has no break, so the last matching entry wins; when none
   * matches, confidence keeps whatever value it held before. Any non-String result is only logged.
   */
  @Override
  public void onResult(Object obj){
    String titleServerId;
    if(obj instanceof String){
      titleServerId = (String)obj;
      OptionList confidences = (OptionList)AdvisorState.speciesMap.get("confidence");
      for(OptionEntry entry:(ArrayList<OptionEntry>)confidences.getEntries()){
        if(entry.GetTitle().equals(titleServerId)){
          confidence = entry;
        }
      }
      if(confidence != null){
        confidenceText.setText(confidence.GetTitle());
      }else{
        _logger.warn("Didnt found Confidence in Options! Do nothing!");
      }
    }else{
      _logger.warn("Got Other thing!?? "+obj);
    }
  }

  @Override
  public void onMessageDialogResult()
  {
    // Reopens the detail view of the same submission in place of this screen.
    Intent intent = new Intent(this, SubmissionDetailRefreshActivity.class);
    intent.putExtra("nmia_submission_id", submissionId);
    finish();
    startActivity(intent);
  }

  @Override
  public void onVoteSubmitted()
  {
    /**
     * Loading submission again for all data to be in place!
     */
    SubmissionDetailRequest submissionDetail = new SubmissionDetailRequest(submissionId);
    sendRequest(submissionDetail, true);
  }

  @Override
  public void onSubmissionListLoaded(SubmissionList submissionList)
  {
    // Ignores the loaded list itself and opens the detail view using the stored submissionId.
    Intent intent = new Intent(this, SubmissionDetailRefreshActivity.class);
    intent.putExtra("nmia_submission_id", submissionId);
    finish();
    startActivity(intent);
  }

  @Override
  public void onSubmissionLoaded(Submission submission)
  {
    // A null submission ends here with no navigation, leaving this screen open.
    if(submission!=null){
      // A false result means the submission was not in the cached list. The first page (0) of all
      // submissions sorted by creation is requested instead, and when a SubmissionList arrives,
      // onSubmissionListLoaded opens the detail view.
      if(!AdvisorState.updateSubmission(submission)){
        _logger.warn("Didnt found the Submission you have voted in the current SubmissionList... Try to reget the SubmissionList...");

        PagedRequestData request = new PagedRequestData(0,
          SubmissionListActivity.ListOption_Filter.ALL,
          SubmissionListActivity.ListOption_Sort.CREATED,null);
        sendRequest(request,true);
      }else{
        //update done!
        Intent intent = new Intent(this, SubmissionDetailRefreshActivity.class);
        // Uses the id from the loaded submission rather than the submissionId field.
        intent.putExtra("nmia_submission_id", submission.getSubmissionId());
        finish();
        startActivity(intent);
      }
    }
  }


  //************* Basemethodes ***************//
  @Override
  public Object GetCurrentSubMenuItem()
  {
    return null;
  }

  @Override
  public RootType GetCurrentRootType()
  {
    return RootType.ONLINECONSULT;
  }

  /**
   * Uses the drawer ids specific to the vote layout, unlike ExpertProfileActivity, which uses the
   * shared drawer ids.
   */
  @Override
  public DrawerLayout GetDrawerLayout()
  {
    return (DrawerLayout)findViewById(ViewIds.drawer_createvote_layout);
  }

  @Override
  public View GetDrawerWrapper()
  {
    return findViewById(ViewIds.drawer_createvote_menu);
  }

  @Override
  public String GetCustomTitle()
  {
    return getResources().getString(StringResourceIds.nmia_submissiondetail_tovote);
  }

  @Override
  public Drawable GetCustomIcon()
  {
    return getResources().getDrawable(DrawableIds.actionbar_ico_comment);
  }
}
