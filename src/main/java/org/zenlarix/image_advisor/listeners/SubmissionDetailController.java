/*
 * Fills the submission detail screen of an Android activity from one Submission: submitter,
 * location, extra sighting fields, the expert decision, up to three community vote rows, comments
 * and the comment box. All work happens in initViews, which the constructor runs once when the
 * submission is non-null. It looks up the views, fills them and attaches click listeners, each of
 * which receives this controller. finishRefresh resets the pull-to-refresh spinner and the comment
 * input. The controller also serves as a KeyValueStore: initViews loads field values into a lazily
 * created map through putValue, then hands the controller to the sightings store, which builds the
 * field views.
 */
package org.zenlarix.image_advisor.listeners;

import android.support.v4.widget.SwipeRefreshLayout;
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

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.image_advisor.NMImageAdvisor_Configuration;
import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.model.ExpertVote;
import org.zenlarix.image_advisor.model.OptionList;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.model.Comment;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.request_task.IdNumberPair;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.util.ImageTints;

/**
 * Implements KeyValueStore so the sightings store's field builder can be given this controller and
 * read the values it holds through getValue.
 */
public class SubmissionDetailController implements KeyValueStore
{
    Logger logger = LogManager.getLogger(SubmissionDetailController.class);

    /**
     * Package-private, like userTxtLayout and commentEdit, so the listener classes in this package
     * that receive this controller can reach the activity and the submission directly.
     */
    SubmissionDetailRefreshActivity activity;
    Submission submission;

    /**
     * Takes both references before building anything, because initViews reads them. With a null
     * submission only an error is logged, and every view field below stays null.
     */
    public SubmissionDetailController(SubmissionDetailRefreshActivity activity, Submission submission)
    {
        this.activity = activity;
        this.submission = submission;

        if (this.submission == null)
        {
            logger.error("Submission is NULL!??");
        }
        else
        {
            initViews();
        }
    }

    /**
     * View references are filled only by initViews. Until then, or if the constructor skipped
     * initViews, they are null, and methods such as finishRefresh that use them cannot run.
     */
    private LinearLayout usernameLayout;
    private TextView allVotesText;
    private TextView usernameText;
    private LinearLayout additionalSpecialFieldsWrapper;
    private LinearLayout locationSpecialFieldsWrapper;
    private TextView locationText;
    private LinearLayout locationLayout;
    private TextView userTxtText;
    LinearLayout userTxtLayout;
    private LinearLayout expertPersonLayout;
    private LinearLayout expertVoteLayout;
    private TextView expertPersonName;
    private TextView expertPersonDate;
    private UrlImageView expertPersonThumbnail;
    private TextView expertVoteName;
    private TextView expertVoteNameLat;
    private TextView expertVoteConfidence;
    private TextView expertVoteComment;
    private ImageView expertVoteThumbnail;
    private ImageView peopleVoteImage;
    private LinearLayout peopleVoteHeaderLayout;
    private Button submitCommentButton;
    EditText commentEdit;
    private LinearLayout commentList;
    private LinearLayout peopleVoteList;
    private SwipeRefreshLayout pullToRefresh;
    private TextView usernameDateText;
    private LinearLayout expertVoteInfo;

    /**
     * Stops the swipe-refresh spinner, empties the comment input and takes focus away from it. It
     * needs initViews to have run, since pullToRefresh and commentEdit are set only there.
     */
    public void finishRefresh()
    {
        pullToRefresh.setRefreshing(false);
        commentEdit.setText("");
        commentEdit.clearFocus();
    }

    /**
     * Builds the whole screen in a fixed order: view lookup, header, extra fields, location, user
     * text, expert vote, vote header state, community vote rows, comments and the comment input.
     * Lists are cleared before they are refilled, so a second call replaces earlier content rather
     * than adding to it.
     */
    public void initViews()
    {
        // Each cast assumes the layout declares that view type at that id. A mismatch throws
        // ClassCastException here, before any content is set.
        usernameLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_username_layout);
        allVotesText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_allvotes);
        usernameText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_username_text);
        additionalSpecialFieldsWrapper = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_additionalspecialfields_wrapper);
        locationSpecialFieldsWrapper = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_locationspecialfields_wrapper);
        locationText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_location_txt);
        locationLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_location_layout);
        userTxtText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_usertxt_txt);
        userTxtLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_usertxt_layout);
        expertPersonLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_expert_person);
        expertVoteLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_expert_vote_layout);
        expertPersonName = (TextView) activity.findViewById(ViewIds.nmia_expert_person_name);
        expertPersonDate = (TextView) activity.findViewById(ViewIds.nmia_expert_person_date);
        expertPersonThumbnail = (UrlImageView) activity.findViewById(ViewIds.nmia_expert_person_thumbnail);
        expertVoteName = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_name);
        expertVoteNameLat = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_namelat);
        expertVoteThumbnail = (ImageView) activity.findViewById(ViewIds.nmia_expert_vote_thumbnail);
        expertVoteConfidence = (TextView) activity.findViewById(ViewIds.nmia_expert_vote_confidence);
        expertVoteComment = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_expertvote_comment);
        peopleVoteImage = (ImageView) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevote_img);
        peopleVoteHeaderLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevote_header_layout);
        commentEdit = (EditText) activity.findViewById(ViewIds.nmia_submissiondetail_comment_edit);
        submitCommentButton = (Button) activity.findViewById(ViewIds.nmia_submissiondetail_submitcomment_btn);
        commentList = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_comment_list);
        peopleVoteList = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevotelist);
        usernameDateText = (TextView) activity.findViewById(ViewIds.nmia_submissiondetail_username_date_txt);
        expertVoteInfo = (LinearLayout) activity.findViewById(ViewIds.nmia_expert_vote_info);

        ImageTints.setAccentTintImage((ImageView) activity.findViewById(ViewIds.nmia_submissiondetail_location_img));
        ImageTints.setAccentTintImage((ImageView) activity.findViewById(ViewIds.nmia_submissiondetail_username_img));

        // PullToRefresh
        pullToRefresh = (SwipeRefreshLayout) activity.findViewById(ViewIds.nmia_submissiondetail_pulltorefresh_scroll);
        // Passes four colours, alternating light and dark, as the swipe spinner's colour cycle.
        pullToRefresh.setColorSchemeResources(ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_dark,
                                              ColorResources.nm_appspecific_light, ColorResources.nm_appspecific_dark);
        // The listener gets this controller, so a refresh can reach back to finishRefresh once new
        // data is shown.
        pullToRefresh.setOnRefreshListener(new RefreshListener(this));


        usernameLayout.setOnClickListener(new OpenSubmitterProfileListener(this));

        // The vote total is added to the label only above three votes. At three or fewer the label
        // is hidden further down, because every vote species can then already appear among the
        // rows.
        if (submission.getVoteCount() > 3)
        {
            allVotesText.setText(activity.getString(StringResourceIds.nmia_submissiondetail_allvotes) + " (" + submission.getVoteCount() + ")");
        }
        allVotesText.setOnClickListener(new VoteOverviewClickListener(this));

        // Shows points in parentheses only when they are positive. For example, a name with 12
        // points becomes "name (12)", and with 0 points the bare name is shown.
        if (submission.getMemberPointsCount() > 0)
        {
            usernameText.setText(submission.getMemberDisplayName() + " (" + submission.getMemberPointsCount() + ")");
        }
        else
        {
            usernameText.setText(submission.getMemberDisplayName());
        }
        usernameDateText.setText(submission.getCreatedAgo() + " ");

        // Special fields zusammenbasteln
        additionalSpecialFieldsWrapper.removeAllViews();
        // Both wrappers are emptied before createEditableFields adds its views, so repeated calls
        // do not stack old field views.
        locationSpecialFieldsWrapper.removeAllViews();

        // Reads group ids from the submission's JSON and turns them into a field-name to value
        // map, both through the sightings store.
        ArrayList<Integer> lngGroupIds = SightingsModule.getInstance().getConfig().getSightingsStore().parseList(submission.getJson());
        HashMap<String, String> map = SightingsModule.getInstance().getConfig().getSightingsStore().mapById(lngGroupIds);

        // Every pair goes through putValue, so numeric strings are kept as Integers in fieldMap
        // before the field views are built.
        for (String key : map.keySet())
        {
            putValue(key, map.get(key));
        }

        // Receives this controller as its KeyValueStore. The values loaded above are what getValue
        // returns while the location and additional field views are built into the two wrappers.
        SightingsModule.getInstance().getConfig().getSightingsStore().createEditableFields(locationSpecialFieldsWrapper, additionalSpecialFieldsWrapper, null, this, false, AppModule.IMAGEADVISOR);

        // When no additional field view was added, the section header is hidden and the user text
        // box takes the passive background. The PaddingRunnable is posted 10 ms later rather than
        // run at once.
        if (additionalSpecialFieldsWrapper.getChildCount() <= 0)
        {
            activity.findViewById(ViewIds.nmia_submissiondetail_additionalfields_header).setVisibility(View.GONE);
            ButtonHelper.setBackground(userTxtLayout,
                               activity.getResources().getDrawable(DrawableIds.box_bg_passive));
            userTxtLayout.postDelayed(new PaddingRunnable(this), 10);
        }

        logger.trace("Location: " + submission.getLocation());

        // The location row is made visible in both branches. Only a submission with a location
        // shows its address and opens the map on click; otherwise a "not filled" hint appears and
        // no click listener is set.
        if (submission.hasLocation())
        {
            // Location
            locationText.setText(submission.getLocation().getDisplayAddress());

            locationLayout.setVisibility(View.VISIBLE);

            locationLayout.setOnClickListener(new MapViewClickListener(this));
        }
        else
        {
            locationText.setHint(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_notfilled));
            locationLayout.setVisibility(View.VISIBLE);
        }

        // An empty text hides the user text box entirely. Any other text is shown as is.
        if (submission.GetText().equals(""))
        {
            userTxtLayout.setVisibility(View.GONE);
        }
        else
        {
            userTxtLayout.setVisibility(View.VISIBLE);
            userTxtText.setText(submission.GetText());
        }

        // The presence of an expert vote decides the flag. showExpertVote still hides the section
        // if that vote's species is not in the catalog.
        if (submission.getExpertVote() != null)
        {
            showExpertVote(true);
        }
        else
        {
            showExpertVote(false);
        }

        // Three exclusive states for the vote header, with locked checked first. A locked
        // submission shows a lock whatever the login state. A logged-in user gets the add icon and
        // the species list listeners. Everyone else gets the empty icon and the logged-out
        // listeners.
        if (submission.isLocked())
        {
            ButtonHelper.setBackground(peopleVoteImage,
                               activity.getResources().getDrawable(DrawableIds.ico_lock));
            peopleVoteHeaderLayout.setOnClickListener(new NoOpClickListener(this));
            peopleVoteImage.setOnClickListener(new LockedVoteImageClickListener(this));
        }
        else if (AdvisorState.isLoggedIn(activity))
        {
            // User ist eingeloggt
            ButtonHelper.setBackground(peopleVoteImage,
                               activity.getResources().getDrawable(DrawableIds.ico_add));
            peopleVoteImage.setOnClickListener(new SpeciesListClickListener(this));
            peopleVoteHeaderLayout.setOnClickListener(new SpeciesListHeaderClickListener(this));

            ImageTints.setAccentTintImage(peopleVoteImage);
        }
        else
        {
            // User ist nicht eingeloggt
            ButtonHelper.setBackground(peopleVoteImage,
                               activity.getResources().getDrawable(DrawableIds.ico_empty));
            peopleVoteImage.setOnClickListener(new LoggedOutVoteImageClickListener(this));
            peopleVoteHeaderLayout.setOnClickListener(new LoggedOutVoteHeaderClickListener(this));

        }

        // Counts votes per species UUID. For example, votes for A, B and A give {A: 2, B: 1}. A
        // first vote stores 1, and each later one adds 1 to the stored count.
        HashMap<UUID, Integer> speciesMap = new HashMap<UUID, Integer>();

        for (Vote v : submission.getVotes())
        {
            if (!speciesMap.containsKey(v.getSpeciesUuid()))
            {
                speciesMap.put(v.getSpeciesUuid(), 1);
            }
            else
            {
                speciesMap.put(v.getSpeciesUuid(), speciesMap.get(v.getSpeciesUuid()) + 1);
            }
        }

        // Copies the counts into IdNumberPair objects so they can be sorted with a comparator.
        // HashMap iteration order carries no meaning.
        ArrayList<IdNumberPair> votesOverview = new ArrayList<IdNumberPair>();

        for (Map.Entry<UUID, Integer> entry : speciesMap.entrySet())
        {
            votesOverview.add(new IdNumberPair(entry.getKey(), entry.getValue()));
        }

        Collections.sort(votesOverview, new ReverseNameComparator(this));

        ArrayList<JsonSpecies> maxVotesSpecies = new ArrayList<JsonSpecies>();
        int speciesCount = 0;

        // Walks the sorted pairs and keeps the first three that resolve to a species, first in the
        // shared catalog and then in the submission's user-defined species. Unresolved UUIDs are
        // skipped without using a slot. With pairs P1, P2 (unknown), P3 and P4, the rows become
        // P1, P3 and P4.
        for (IdNumberPair o : votesOverview)
        {
            JsonSpecies s = AdvisorState.findSpeciesByUuid((UUID) o.uuid);

            // Species ist null, deshalb steht sie im UserDefinedSpecies
            if (s == null)
            {
                s = AdvisorState.findSpeciesByUuidIn(o.uuid, submission.getUserDefinedSpecies());
            }

            if (s != null)
            {
                // Mindestens eine Spezies wurde gefunden!
                maxVotesSpecies.add(s);
                speciesCount++;

                // Maximal drei anzeigen
                if (speciesCount == 3)
                    break;
            }

        }

        // Only for a locked submission with an accepted id: the catalog species whose GetId equals
        // that id is moved to the front of the rows. Only the catalog is searched here, so a
        // user-defined species is never promoted.
        if (submission.isLocked() && submission.getAcceptedNmId() != null)
        {
            // Wenn die submission gesperrt ist aber nicht von einem Experten bestimmt wurde, dann wird ein
            // Mensch ausgewählt, dessen Vote anschliessend ganz oben angezeigt wird

            for (IdNumberPair o : votesOverview)
            {
                JsonSpecies s = AdvisorState.findSpeciesByUuid((UUID) o.uuid);

                if ((s != null) && submission.getAcceptedNmId().equals(s.GetId()))
                {
                    // The reverse, append, reverse steps put the species at index 0. From [X, Y,
                    // Z] with accepted W: reversed is [Z, Y, X], appending gives [Z, Y, X, W],
                    // reversing again gives [W, X, Y, Z], and the trim leaves [W, X, Y]. An entry
                    // already present is removed first, so it is not duplicated.
                    Collections.reverse(maxVotesSpecies);

                    if (maxVotesSpecies.contains(s))
                    {
                        maxVotesSpecies.remove(s);
                    }

                    maxVotesSpecies.add(s);

                    Collections.reverse(maxVotesSpecies);

                    // Promoting a species that was not among the rows can grow the list to four.
                    // Removing index 3 drops the last one and keeps the limit of three.
                    if (maxVotesSpecies.size() > 3)
                    {
                        maxVotesSpecies.remove(3);
                    }
                }
            }
        }

        if (submission.getVoteCount() <= 3)
        {
            allVotesText.setVisibility(View.GONE);
        }

        // Liste mit den häufigsten Community-Votes erstellen
        peopleVoteList.removeAllViews();

        // Despite its name, this becomes true as soon as at least one vote row is rendered. It
        // stays false only when maxVotesSpecies is empty.
        boolean firstEntry = false;

        for (JsonSpecies s : maxVotesSpecies)
        {
            firstEntry = true;

            View _itemview = View.inflate(activity, LayoutIds.nmia_vote_item, null);

            // Collects this species' votes from the full list. Their count gives the row's vote
            // text and percentage.
            ArrayList<Vote> allSpeciesVotes = new ArrayList<Vote>();

            for (Vote vo : submission.getVotes())
            {
                if (vo.getSpeciesUuid().equals(s.getUuid()))
                {
                    allSpeciesVotes.add(vo);
                }
            }

            TextView voteNameTag = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_name);

            // Prüfe ob UserDefinedNames verwendet werden müssen
            if (s.GetName().equals(""))
            {
                for (JsonSpecies spec : submission.getUserDefinedSpecies())
                {
                    if (spec.getUuid().equals(s.getUuid()))
                    {
                        voteNameTag.setText(spec.GetName());

                        logger.trace("FoundName: " + spec);

                        break;
                    }
                }
            }
            else
            {
                voteNameTag.setText(s.GetName());
            }

            // ThumbnailImage holen
            ImageView thumbnailImg = (ImageView) _itemview.findViewById(ViewIds.nmia_voteitem_thumbnail);
            // Thumbnails are tried in order: the species thumbnail loader, then an item id looked
            // up by Latin name, then an item id looked up by species id. The later loads pass
            // species_nothumb_small as their default drawable.
            boolean found = SpeciesThumbnailLoader.showSpeciesThumbnail(activity, s, thumbnailImg);

            if (!found)
            {
                Integer loId = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(
                        s.getLatinName());

                if ((loId == null)
                        || !ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, loId, thumbnailImg, DrawableIds.species_nothumb_small))
                {
                    ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(
                            s.GetId()), thumbnailImg, DrawableIds.species_nothumb_small);
                }
            }


            TextView latNameTag = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_latname);
            latNameTag.setText(s.getLatinName());

            TextView textVotes = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_votecount_txt);

            // Chooses the singular string for exactly one vote and the plural string for any other
            // count.
            if (allSpeciesVotes.size() == 1)
            {
                textVotes.setText(allSpeciesVotes.size()
                        + " " + _itemview.getResources().getString(StringResourceIds.nmia_submissiondetail_vote));
            }
            else
            {
                textVotes.setText(allSpeciesVotes.size()
                        + " " + _itemview.getResources().getString(StringResourceIds.nmia_submissiondetail_votes));
            }

            // The share of all votes, truncated toward zero by the int cast. For example, 2 of 3
            // votes gives 66.66, shown as 66, so shares need not add up to 100. Every row's
            // species came from a vote, so the total is at least 1.
            int percent = (int) (((float) allSpeciesVotes.size() / (float) submission.getVotes().size()) * 100);

            SeekBar votesProgress = (SeekBar) _itemview.findViewById(ViewIds.nmia_voteitem_progress);
            // Disabled so the seek bar works only as a display bar the user cannot drag.
            votesProgress.setEnabled(false);
            votesProgress.setProgress(percent);

            TextView seekBarText = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_progress_txt);
            seekBarText.setText(percent + " %");

            TextView giveVoteTextView = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_givenvote_txt);
            ImageView giveVoteImg = (ImageView) _itemview.findViewById(ViewIds.nmia_voteitem_givenvote_img);

            // Gray marks a locked submission and green an open one. The expert and accepted checks
            // below may repaint the bar again.
            if (submission.isLocked())
            {
                // Die submission ist gelockt
                votesProgress.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_gray));
                seekBarText.setTextColor(activity.getResources().getColor(ColorResources.gray));
            }
            else
            {
                // Die submission ist nicht gelockt
                votesProgress.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
                seekBarText.setTextColor(activity.getResources().getColor(ColorResources.green));
            }

            // Texte mit grauer Farbe darstellen
            giveVoteTextView.setTextColor(activity.getResources().getColor(ColorResources.gray));

            // Farbe auf grau setzem
            ButtonHelper.setBackground(giveVoteImg, activity.getResources().getDrawable(DrawableIds.ico_vote_default));

            // Text auf einloggen setzen
            giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_voteitem_signintovote));

            // A logged-in user sees the vote action for this species. If one of the species' votes
            // is the user's own, the row switches to the "voted" state with a different listener,
            // and the loop stops at the first match.
            if (AdvisorState.isLoggedIn(activity))
            {
                // User ist Eingeloggt
                giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_tovote));
                giveVoteTextView.setOnClickListener(new CreateVoteListener(this, s));

                for (Vote vo : allSpeciesVotes)
                {
                    // Compares the vote's member id as an int with the stored user id of the
                    // logged-in account.
                    if (vo.getMemberId().intValue() == AdvisorState.getUserId(activity))
                    {
                        // Es gibt VOTEs in der Liste welche von diesem User sind
                        giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_voted));
                        giveVoteTextView.setTextColor(activity.getResources().getColor(ColorResources.green));
                        ButtonHelper.setBackground(giveVoteImg, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
                        giveVoteTextView.setOnClickListener(new AlreadyVotedClickListener(this));
                        break;
                    }
                }
            }

            // Die Submission wurde bereits von Expert entschieden
            if ((submission.getExpertVote() != null) && submission.isLocked())
            {
                JsonSpecies expert = AdvisorState.findSpeciesByUuid(submission.getExpertVote().getSpeciesUuid());

                if (expert != null)
                {
                    if (expert.getUuid().equals(s.getUuid()))
                    {
                        // Die aktuelle Spezies über die gerade iteriert wird ist die Expert Spezies
                        votesProgress.setProgressDrawable(activity.getResources().getDrawable(
                                DrawableIds.progressbar_green));
                        seekBarText.setTextColor(activity.getResources().getColor(ColorResources.green));
                        giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_correct));
                        giveVoteTextView.setTextColor(activity.getResources().getColor(ColorResources.green));
                        ButtonHelper.setBackground(giveVoteImg, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));
                    }
                    else
                    {
                        // Die aktuelle Spezies über die gerade iteriert wird ist nicht die Expert Spezies
                        votesProgress.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_red));
                        seekBarText.setTextColor(activity.getResources().getColor(ColorResources.red));
                        giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_wrong));
                        giveVoteTextView.setTextColor(activity.getResources().getColor(ColorResources.red));
                        ButtonHelper.setBackground(giveVoteImg, activity.getResources().getDrawable(DrawableIds.ico_vote_wrong));
                    }

                    // Von einem Experten bestimmte submisisons
                    giveVoteTextView.setOnClickListener(new ExpertDecidedVoteClickListener(this));
                }
            }

            // Checked last, so for the species matching the accepted id this green "accepted"
            // state replaces any expert "wrong" marking set just above.
            if (submission.isLocked() && (submission.getAcceptedNmId() != null)
                    && submission.getAcceptedNmId().equals(s.GetId()))
            {
                // Das Ergebnis wurde von einem Experten verifiziert
                votesProgress.setProgressDrawable(activity.getResources().getDrawable(DrawableIds.progressbar_green));
                seekBarText.setTextColor(activity.getResources().getColor(ColorResources.green));
                giveVoteTextView.setText(activity.getResources().getString(StringResourceIds.nmia_accepted_vote));
                giveVoteTextView.setTextColor(activity.getResources().getColor(ColorResources.green));
                ButtonHelper.setBackground(giveVoteImg, activity.getResources().getDrawable(DrawableIds.ico_vote_correct));

                // Expert/Organisation Sighting
                giveVoteTextView.setOnClickListener(new AcceptedVoteClickListener(this));

            }

            // A click anywhere on the row opens the listener for this row's species.
            _itemview.setOnClickListener(new VoteCommentListListener(this, s));

            // Konfigurationsspezifisch
            LinearLayout moreInfoLayout = (LinearLayout) _itemview.findViewById(ViewIds.nmia_voteitem_moreinfo);
            ImageView moreInfoImg = (ImageView) _itemview.findViewById(ViewIds.nmia_voteitem_moreinfo_image);
            TextView moreInfoTxt = (TextView) _itemview.findViewById(ViewIds.nmia_voteitem_moreinfo_text);
            // The more-info parts start hidden. They appear only when the switch maps exist and
            // map this species id to a resource id.
            moreInfoTxt.setVisibility(View.GONE);
            moreInfoImg.setVisibility(View.GONE);

            if (NMImageAdvisor_Configuration.getSwitchMaps() != null)
            {
                Integer _realId = NMImageAdvisor_Configuration.getSwitchMaps().getResourceId(s.GetId());

                logger.info("RealId is: " + _realId);

                if (_realId != null)
                {
                    moreInfoLayout.setOnClickListener(new ConfigActionListener(this, _realId));
                    moreInfoTxt.setVisibility(View.VISIBLE);
                    moreInfoImg.setVisibility(View.VISIBLE);
                }
            }

            // Ab hier beginnt das Hinzufügen der item_view zur Liste
            peopleVoteList.addView(_itemview);
        }

        // With no rows, the header gets the selector background and padding of 15, 10, 10 and 10
        // pixels for left, top, right and bottom.
        if (!firstEntry)
        {
            // Es wurde noch nie etwas gevotet

            LinearLayout linearLayout = (LinearLayout) activity.findViewById(ViewIds.nmia_submissiondetail_peoplevote_header_layout);
            ButtonHelper.setBackground(linearLayout,
                               activity.getResources().getDrawable(DrawableIds.box_selector));
            linearLayout.setPadding(15, 10, 10, 10);
        }


        // Sorts the submission's own comment list in place, so the new order stays in the
        // Submission object after this call.
        Collections.sort(submission.getComments(), new ReverseKeyComparator(this));

        // Clears earlier comment previews so a repeated initViews rebuilds the list rather than
        // appending to it.
        commentList.removeAllViews();

        for (Comment c : submission.getComments())
        {
            View _item_view = View.inflate(activity, LayoutIds.nmia_comment_preview_item, null);

            TextView usernameTxt = (TextView) _item_view.findViewById(ViewIds.nmia_commentprevitem_username_txt);

            // Shows points in parentheses only when the comment reports a points count; otherwise
            // the bare member name is shown.
            if (c.hasMemberPointsCount())
            {
                usernameTxt.setText(c.getMemberName() + " (" + c.getMemberPointsCount() + ")");
            }
            else
            {
                usernameTxt.setText(c.getMemberName());
            }

            TextView dateTxt = (TextView) _item_view.findViewById(ViewIds.nmia_commentprevitem_date_txt);
            dateTxt.setText(c.getRelativeCreated() + " ");

            TextView commentTxt = (TextView) _item_view.findViewById(ViewIds.nmia_commentprevitem_comment_txt);
            commentTxt.setText(c.getText());

            commentList.addView(_item_view);
        }


        // Logged-in users get an enabled input, a visible send button and an "add a comment" hint.
        // Others get a disabled input, a hidden button and a sign-in hint. The background is the
        // same in both cases.
        if (AdvisorState.isLoggedIn(activity))
        {
            submitCommentButton.setVisibility(View.VISIBLE);
            commentEdit.setEnabled(true);
            commentEdit.setHint(activity.getResources().getString(StringResourceIds.nmia_addacomment));
            ButtonHelper.setBackground(commentEdit,
                               activity.getResources().getDrawable(DrawableIds.box_bg_passive));

        }
        else
        {
            submitCommentButton.setVisibility(View.GONE);
            commentEdit.setEnabled(false);
            commentEdit.setHint(activity.getResources().getString(StringResourceIds.nmia_submissiondetail_signintocomment));
            ButtonHelper.setBackground(commentEdit,
                               activity.getResources().getDrawable(DrawableIds.box_bg_passive));
        }

        // The listener is attached in both states. When logged out it cannot be triggered because
        // the button is hidden.
        submitCommentButton.setOnClickListener(new CommentSubmitListener(this));
    }


    /**
     * With false, hides the expert person, comment and vote layouts. With true, fills them from
     * the submission's expert vote. Asking to show a missing vote only logs a warning and changes
     * no view. A vote whose species is missing from the catalog falls back to the hiding branch
     * through a recursive call.
     */
    public void showExpertVote(boolean value)
    {
        if (value && (submission.getExpertVote() == null))
        {
            logger.warn("There is something wrong! You want to try to show ExpertVote but dont have a ExpertVote!");
        }
        else
        {
            ExpertVote v = submission.getExpertVote();

            if (value)
            {
                // anzeigen
                JsonSpecies submissionExpertVoteSpecies = AdvisorState.findSpeciesByUuid(
                        v.getSpeciesUuid());

                // Calling the method again with false hides all three expert layouts, so an
                // unknown species never shows a half-filled section.
                if (submissionExpertVoteSpecies == null)
                {
                    logger.warn("Expert Species nicht gefunden!!!");
                    showExpertVote(false);
                }
                else
                {
                    expertPersonLayout.setVisibility(View.VISIBLE);
                    expertVoteComment.setVisibility(View.VISIBLE);
                    expertVoteLayout.setVisibility(View.VISIBLE);

                    expertPersonName.setText(v.getMemberName());
                    expertPersonDate.setText(v.getRelativeLastModified());

                    // The picture URL string is parsed here. If it is malformed, the placeholder
                    // drawable is shown instead of loading anything.
                    try
                    {
                        expertPersonThumbnail.loadUrl(new URL(v.getMemberPictureUrl()), false);
                    }
                    catch (MalformedURLException e)
                    {
                        logger.info("Cant show ThumbnailImage from Expert with URL " + v.getMemberPictureUrl());

                        expertPersonThumbnail.setImageDrawable(activity.getResources().getDrawable(DrawableIds.photo_placeholder));
                    }


                    expertPersonLayout.setOnClickListener(new OpenExpertProfileListener(this, v));

                    expertVoteNameLat.setText(submissionExpertVoteSpecies.getLatinName());

                    // As with the vote rows, an empty catalog name is replaced by the user-defined
                    // species with the same UUID. With no match, the name view keeps its current
                    // text.
                    if (submissionExpertVoteSpecies.GetName().equals(""))
                    {
                        for (JsonSpecies s : submission.getUserDefinedSpecies())
                        {
                            if (s.getUuid().equals(submissionExpertVoteSpecies.getUuid()))
                            {
                                expertVoteName.setText(s.GetName());
                                break;
                            }
                        }
                    }
                    else
                    {
                        expertVoteName.setText(submissionExpertVoteSpecies.GetName());
                    }


                    // Confidence is shown only when the vote has one and AdvisorState.speciesMap
                    // holds a "confidence" entry. That entry is cast to OptionList, whose
                    // getTitleById turns the id into display text.
                    if ((v.getConfidence() != null) && (AdvisorState.speciesMap != null) && AdvisorState.speciesMap.containsKey(
                            "confidence"))
                    {
                        expertVoteConfidence.setText(((OptionList) AdvisorState.speciesMap.get("confidence")).getTitleById(v.getConfidence()));
                        expertVoteConfidence.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        expertVoteConfidence.setVisibility(View.GONE);
                    }


                    // Uses the same three-step thumbnail lookup as the vote rows, but tracks
                    // success in found. A successful load by Latin name sets it true. Otherwise
                    // the result of the species-id fallback decides it.
                    boolean found = SpeciesThumbnailLoader.showSpeciesThumbnail(activity,
                             submissionExpertVoteSpecies, expertVoteThumbnail);

                    if (!found)
                    {
                        Integer loId = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(
                                submissionExpertVoteSpecies.getLatinName());

                        if ((loId == null)
                                || !ImageLoader.loadImageDefault(
                                BinaryObjectTableSource.Thumb_Listview, loId, expertVoteThumbnail,
                                DrawableIds.species_nothumb_small))
                        {
                            // Fallback
                            found = ImageLoader.loadImageDefault(
                                    BinaryObjectTableSource.Thumb_Listview,
                                    SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(
                                            submissionExpertVoteSpecies.GetId()),
                                    expertVoteThumbnail, DrawableIds.species_nothumb_small);
                        }
                        else
                        {
                            found = true;
                        }
                    }

                    // Hides the expert thumbnail when no step reports success, rather than leaving
                    // an empty image slot.
                    if (found)
                    {
                        expertVoteThumbnail.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        expertVoteThumbnail.setVisibility(View.GONE);
                    }

                    expertVoteInfo.setOnClickListener(new OpenPropertyDetailListener(this));


                    // A null text or one made only of spaces shows the "no comment" string. For
                    // example, "   " becomes "" once spaces are removed. Only space characters are
                    // stripped, so a tab or newline counts as text.
                    if ((v.GetText() == null) || v.GetText().replace(" ", "").equals(""))
                    {
                        expertVoteComment.setText(activity.getResources()
                                .getString(StringResourceIds.nmia_submissiondetail_nocomment));
                    }
                    else
                    {
                        expertVoteComment.setText(v.GetText());

                    }
                }
            }
            else
            {
                // ausblenden
                expertPersonLayout.setVisibility(View.GONE);
                expertVoteComment.setVisibility(View.GONE);
                expertVoteLayout.setVisibility(View.GONE);
            }
        }
    }


    // Field-Map Lösung die sich Fields und Values merkt
    private HashMap fieldMap;

    /**
     * Creates the raw map on first use. Every read and write below goes through this method, so
     * fieldMap is never used while null.
     */
    public HashMap getFieldMap()
    {
        if (fieldMap == null)
        {
            fieldMap = new HashMap();
        }

        return fieldMap;
    }

    /**
     * Stores a value for the field, replacing any earlier entry. A String that parses as an int is
     * stored as an Integer; any other value is kept as given.
     */
    @Override
    public void putValue(String fieldName, Object fieldValue)
    {
        if (getFieldMap().containsKey(fieldName))
        {
            // Remove Value in this case
            getFieldMap().remove(fieldName);
        }

        // For example, "42" is stored as Integer 42. "4.2" and null throw NumberFormatException,
        // and a non-String value throws ClassCastException. The catch then stores the original
        // value unchanged.
        try
        {
            getFieldMap().put(fieldName, Integer.parseInt((String) fieldValue));
        }
        catch (Exception e)
        {
            getFieldMap().put(fieldName, fieldValue);
        }
    }

    /**
     * Returns the stored value, or null with a warning if the field was never put. A field stored
     * with a null value also returns null, but without the warning, because containsKey is true.
     */
    @Override
    public Object getValue(String fieldName)
    {
        Object ret = null;

        if (getFieldMap().containsKey(fieldName))
        {
            ret = getFieldMap().get(fieldName);
        }
        else
        {
            logger.warn("Doesnt have field " + fieldName);
        }

        return ret;
    }
}
