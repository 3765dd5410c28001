/*
 * Renders a list of Submission objects, each row showing the submitter with points, a thumbnail
 * loaded from a URL, the vote count, the age, whether the current user voted, the expert-voted
 * species and a lock state. The adapter keeps its own copy of the list, filled by the constructor
 * and replaced by setSubmissions, and all index lookups go through getSubmission, which yields
 * null instead of throwing. Recycled row views are reused when their tag is a Submission, so every
 * field, including visibilities, is set again on each bind.
 */
package org.zenlarix.image_advisor.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.model.Vote;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;

public class SubmissionListAdapter extends BaseAdapter {

    private Logger _logger = LogManager.getLogger(SubmissionListAdapter.class);
    private ArrayList submissions = new ArrayList();
    private int selectedPosition = -1;

    @Override
    public Object getItem(int i) {
        return getSubmission(i);
    }

    public SubmissionListAdapter(ArrayList subs) {
        submissions = new ArrayList();
        if (subs != null) {
            // Copies into the adapter's own list so that adding or removing in the caller's list
            // does not reach it; an element that is not a Submission throws ClassCastException
            // here, and a null argument leaves the list empty.
            for (Submission submission1 : (ArrayList<Submission>) subs) {
                submissions.add(submission1);
            }
        }
    }

    @Override
    public void notifyDataSetInvalidated() {
        super.notifyDataSetInvalidated();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setSubmissions(ArrayList new_submissions) {
        // A null argument keeps the current list, but observers are still notified.
        if (new_submissions != null) {
            submissions = new ArrayList();
            for (Submission submission : (ArrayList<Submission>) new_submissions) {
                submissions.add(submission);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return submissions != null ? submissions.size() : 0;
    }

    public Submission getSubmission(int i) {
        Submission sub = null;
        if (submissions != null) {
            // Any exception, such as an index out of range, is swallowed and yields null.
            try {
                sub = (Submission) submissions.get(i);
            } catch (Exception e) {
            }
        }
        return sub;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (submissions != null) {
            Object more = getSubmission(i);
            // A null from getSubmission fails instanceof and falls to the warning branch.
            if (more instanceof Submission) {
                Submission entry = (Submission) more;
                if (convertView == null || !(convertView.getTag() instanceof Submission)) {
                    convertView = View.inflate(viewGroup.getContext(), LayoutIds.nmia_submission_item, null);
                    // The empty Submission only marks the layout type; the row's data is not kept
                    // on the view.
                    convertView.setTag(new Submission());
                }
                //Submitter Name
                TextView tv = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_username_txt);
                // Points appear only when positive, e.g. 12 points gives the name followed by "
                // (12)", while 0 shows the name alone.
                if (entry.getMemberPointsCount() > 0) {
                    tv.setText(entry.getMemberDisplayName() + " (" + entry.getMemberPointsCount() + ")");
                } else {
                    tv.setText(entry.getMemberDisplayName());
                }
                //set Thumbnail
                UrlImageView uiv = ((UrlImageView) convertView.findViewById(ViewIds.nmia_submissionitem_thumbnail));
                // The placeholder is set before each load so a recycled row does not keep the
                // previous submission's image.
                uiv.setImageDrawable(viewGroup.getResources().getDrawable(DrawableIds.species_nothumb_small));
                try {
                    uiv.loadUrl(new URL(entry.getThumbnail()), false);
                } catch (MalformedURLException e) {
                    _logger.info("Cant show ThumbnailImage from Submission with URL " + entry.getThumbnail());
                    uiv.setImageDrawable(viewGroup.getResources().getDrawable(DrawableIds.species_nothumb_small));
                }
                //set Votecount
                TextView votecount_txt = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_votecount_txt);
                // So 0 and 2 votes both use the plural string.
                if (entry.getVoteCount() == 1) { //Only singular scenario defined, default is plural.
                    votecount_txt.setText(entry.getVoteCount() + " " + votecount_txt.getResources().getString(StringResourceIds.nmia_submissiondetail_vote));
                } else {
                    votecount_txt.setText(entry.getVoteCount() + " " + votecount_txt.getResources().getString(StringResourceIds.nmia_submissiondetail_votes));
                }
                //set created ago
                TextView created_txt = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_created_txt);
                // Text is the created label, a space, the age value and a trailing space.
                created_txt.setText(convertView.getResources().getString(StringResourceIds.nmia_submissionitem_created) + " " + entry.getCreatedAgo() + " ");
                //voted by me
                TextView givenvote_txt = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_givenvote_txt);
                boolean voted = false;
                for (Vote vote : entry.getVotes()) {
                    // Compares each vote's member id with the current user id from AdvisorState;
                    // the first match ends the loop.
                    if (vote.getMemberId().intValue() == AdvisorState.getUserId(viewGroup.getContext())) {
                        voted = true;
                        break;
                    }
                }
                if (voted) {
                    givenvote_txt.setText(convertView.getResources().getString(StringResourceIds.nmia_submissiondetail_voted));
                } else {
                    givenvote_txt.setText(convertView.getResources().getString(StringResourceIds.nmia_submissionitem_notvoted));
                }
                //set species name Textview
                TextView speciesname_txt = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_speciesname_txt);
                TextView speciesnamelat_txt = (TextView) convertView.findViewById(ViewIds.nmia_submissionitem_speciesnamelat_txt);
                JsonSpecies js = null;
                // The expert-voted species is looked up by uuid, first in the species list from
                // AdvisorState.getSubmissions(), then among the submission's user-defined species.
                if (entry.getExpertVote() != null) {
                    for (JsonSpecies species : AdvisorState.getSubmissions()) {
                        if (species.getUuid().equals(entry.getExpertVote().getSpeciesUuid())) {
                            js = species;
                            break;
                        }
                    }
                    if (js == null) {
                        for (JsonSpecies species : entry.getUserDefinedSpecies()) {
                            if (species.getUuid().equals(entry.getExpertVote().getSpeciesUuid())) {
                                js = species;
                                break;
                            }
                        }
                    }
                }
                if (js != null) {
                    speciesname_txt.setText(js.GetName());
                    // Visibility is restored here because a recycled row may have hidden the latin
                    // name before.
                    speciesnamelat_txt.setVisibility(View.VISIBLE);
                    speciesnamelat_txt.setText(js.getLatinName());
                } else {
                    if (entry.getExpertVote() != null) {
                        // Warns only when an expert vote exists but matches no species; without a
                        // vote the unknown-species text is expected.
                        _logger.warn("Cant find Species the expert voted!!!");
                    }
                    speciesname_txt.setText(convertView.getResources().getString(StringResourceIds.nmia_submissionitem_unknownspecies));
                    speciesnamelat_txt.setVisibility(View.GONE);
                }
                //Lock/Closed Image/Text
                ImageView img = (ImageView) convertView.findViewById(ViewIds.nmia_submissionitem_lock_img);
                // Must run after the voted text is set, because a locked submission overwrites
                // that text with the resolved label.
                if (entry.isLocked()) {
                    img.setImageDrawable(convertView.getResources().getDrawable(DrawableIds.ico_lock_closed));
                    givenvote_txt.setText(convertView.getResources().getString(StringResourceIds.nmia_resolved));
                } else {
                    img.setImageDrawable(convertView.getResources().getDrawable(DrawableIds.ico_lock_open));
                }
            } else {
                // Unknown item: the recycled view, if any, is returned unchanged.
                _logger.warn("Display Something else ");
            }
        }
        if (convertView == null) {
            _logger.error("ConvertView == null");
            // Reached only when no Submission was found for i and no view was offered for reuse.
            convertView = View.inflate(viewGroup.getContext(), LayoutIds.error_view, null);
        }
        return convertView;
    }

}
