/*
 * Fills the sighting detail screen from one loaded sighting and wires each interactive element to
 * the small listener classes in this package. It touches views throughout, so it must run on the
 * UI thread. It stops the refresh spinner, stores the sighting in the activity and the module
 * cache, and then sets the member, photo, date, location, text, species name and icon. After that
 * it sets the comment count, special fields, share, like and comment controls, and finally
 * rebuilds the comment list. Listeners keep a reference to this object and reach the activity and
 * sighting through its two fields, and species icons not found locally are searched on a
 * background thread.
 */
package org.zenlarix.nm_sightings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.zenlarix.ViewIds;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_sightings.communication.models.Comment;
import org.zenlarix.nm_sightings.communication.models.Like;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.util.ImageTints;

/**
 * A Runnable so it can be handed to the UI thread; every listener it creates reads activity or
 * sighting back from it.
 */
class SightingDisplayer implements Runnable {

    /**
     * The screen being filled; run overwrites its sighting field and its title.
     */
    final NMSightings_DetailActivity activity;

    /**
     * The sighting to display; a null value makes run only log and stop.
     */
    final Sighting sighting;

    SightingDisplayer(NMSightings_DetailActivity activity, Sighting sighting) {

        this.activity = activity;
        this.sighting = sighting;
    }

    @Override
    public void run() {
        // The spinner stops before the null check, so a refresh that yields no sighting does not
        // leave it spinning.
        this.activity.refreshLayout.setRefreshing(false);

        // A null sighting leaves the screen and the activity's previous sighting untouched.
        if (this.sighting == null) {
            this.activity._logger.trace("Cannot Display SightingUi from NULL sighting!");
        } else {
            // This is stored before any listener is built, because MapOpenClickListener and
            // ReportAbuseConfirmListener read the id from the activity's field rather than from
            // this object.
            this.activity.sighting = this.sighting;
            // Keeps the module's cached copy in step with what is being displayed.
            SightingsModule.getInstance().updateCachedSighting(this.activity.sighting);

            ButtonHelper.setBackground(this.activity.findViewById(ViewIds.nmsighting_detail_species_layout),
                this.activity.createPressedBackground());
            ButtonHelper.setBackground(this.activity.findViewById(ViewIds.nmsighting_detail_location_layout),
                this.activity.createPressedBackground());

            // RegisterAbuse
            this.activity.findViewById(ViewIds.nmsighting_detail_more).setOnClickListener(
                new ReportAbuseListener(this));

            // LoadUserImage
            if (this.activity.sighting.getMemberPicUrl() != null
                && !this.activity.sighting.getMemberPicUrl().equals("")) {
                // A null or empty picture URL leaves the avatar untouched. A malformed one is only
                // printed, and the rest of the screen still renders.
                try {
                    CircleUrlImageView ui = (CircleUrlImageView) this.activity.findViewById(ViewIds.nmsighting_detail_username_icon);
                    ui.loadUrl(new URL(this.activity.sighting.getMemberPicUrl()), false);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }

            // LoadImage
            UrlImageView img = (UrlImageView) this.activity.findViewById(ViewIds.nmsighting_detail_img);
            // Only this branch makes the image visible; without a photo its visibility stays as
            // the layout defines it.
            if (this.sighting.hasPhoto()) {
                try {
                    img.setVisibility(View.VISIBLE);

                    String url = this.sighting.getPhoto().getLargeUrl();

                    // The large URL is preferred, and a null or empty large URL falls back to the
                    // small one.
                    if (url == null || url.equals("")) {
                        url = this.sighting.getPhoto().getSmallUrl();
                    }

                    // A MalformedURLException here also skips the height fix and the click
                    // listener below, because they sit in the same try block.
                    img.loadUrl(new URL(url), false);
                    // Posted so that ImageHeightAdjuster runs after layout, when the measured
                    // width it scales from is known.
                    img.post(new ImageHeightAdjuster(this, img));
                    img.setOnClickListener(new PhotoClickListener(this));

                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }

            TextView membername = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_username_text);
            RelativeLayout memberlayout = (RelativeLayout) this.activity.findViewById(ViewIds.nmsighting_detail_username_layout);

            // Only positive member ids get a profile link. Zero or negative ids turn the name
            // black, are logged, and hide the arrow.
            if (this.sighting.getMemberId() > 0) {
                memberlayout.setOnClickListener(new UserProfileClickListener(this));
            } else {
                membername.setTextColor(this.activity.getResources().getColor(
                    ColorResources.black));
                this.activity._logger.debug("MemerId: "
                                        + this.sighting.getMemberId());
                this.activity.findViewById(ViewIds.nmsighting_detail_username_arrow).setVisibility(View.GONE);
            }

            // The view count is appended only when positive, so a label Fox with 12 views shows as
            // Fox (12) and with 0 views as just Fox.
            if (this.sighting.getViewCount() > 0) {
                membername.setText(this.sighting.getLabel() + " (" + this.sighting.getViewCount()
                                   + ")");
            } else {
                membername.setText(this.sighting.getLabel());
            }

            TextView membertxt = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_username_date_txt);

            // The date uses the chosen content locale and, with no zone set, the device's default
            // time zone, unlike the comment dates below. A null date hides the field.
            if (this.sighting.getDate() != null) {
                membertxt.setVisibility(View.VISIBLE);
                SimpleDateFormat formatter = new SimpleDateFormat("dd. MMMM yyyy HH:mm",
                    SupportModule.getInstance()
                        .getLanguageHelper()
                        .getChosenContent()
                        .getLocale());
                membertxt.setText(formatter.format(this.sighting.getDate()));
            } else {
                membertxt.setVisibility(View.GONE);
            }

            if (this.sighting.hasLocation()) {
                this.activity.findViewById(ViewIds.nmsighting_detail_location_layout).setVisibility(View.VISIBLE);
                TextView loctxt = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_location_txt);
                String locname = this.sighting.getLocationName();

                // A name made only of spaces counts as empty. In that case the LatLng built from
                // the location's latitude and longitude supplies the text through its toString.
                if (locname == null
                    || locname.replaceAll(" ", "")
                        .equals("")) {
                    locname = new LatLng(this.sighting.getLocation()
                        .getLatitude().doubleValue(), this.sighting.getLocation()
                        .getLongitude().doubleValue()).toString();
                }
                loctxt.setText(locname);
                // The bottom separator follows the location row's visibility in both branches. The
                // map listener is attached only when a location exists.
                this.activity.findViewById(ViewIds.nmsighting_detail_loc_separator_bottom).setVisibility(View.VISIBLE);

                this.activity.findViewById(ViewIds.nmsighting_detail_location_layout).setOnClickListener(
                    new MapOpenClickListener(this));
            } else {
                this.activity.findViewById(ViewIds.nmsighting_detail_location_layout).setVisibility(View.GONE);
                this.activity.findViewById(ViewIds.nmsighting_detail_loc_separator_bottom).setVisibility(View.GONE);
            }

            TextView nodetxt = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_node_text);
            String txt = this.sighting.getText();

            // Text made only of spaces is skipped. The view is never hidden here, so when skipped
            // it keeps whatever visibility and text it already had.
            if (txt != null
                && !txt.replaceAll(" ", "")
                    .equals("")) {
                nodetxt.setVisibility(View.VISIBLE);
                nodetxt.setText(this.sighting.getText());
            }

            TextView spctxt = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_species_name_txt);
            TextView latspctxt = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_species_lat_txt);

            // Looked up before branching because the background icon search further down also
            // takes this genus.
            JsonGenus jgenus = SightingsModule.getInstance()
                .findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());

            // A positive species id wins. Both names come from the cache manager keyed by that id:
            // getStringRes for the main line and getStringValue for the second line.
            if (this.sighting.getSpeciesId() > 0) {
                String speciesname = SightingsModule.getInstance()
                    .getConfig()
                    .getCacheManager()
                    .getStringRes(this.sighting.getSpeciesId());
                String speciesnamelat = SightingsModule.getInstance()
                    .getConfig()
                    .getCacheManager()
                    .getStringValue(this.sighting.getSpeciesId());
                spctxt.setText(speciesname);
                latspctxt.setText(speciesnamelat);
            } else if (this.sighting.getGenus() != null
                && this.sighting.getKingdom() != null && jgenus != null) {
                // Without a localized genus name, the latin name moves to the main line and the
                // second line is hidden.
                if (jgenus.getLocalizedName() != null
                    && !jgenus.getLocalizedName()
                        .equals("")) {
                    spctxt.setText(jgenus.getLocalizedName());
                    latspctxt.setText(jgenus.getLatinName());
                } else {
                    spctxt.setText(jgenus.getLatinName());
                    latspctxt.setVisibility(View.GONE);
                }
            } else {
                spctxt.setText("");
                latspctxt.setText("");
            }

            // Empty text, or the word null in any letter case, is replaced by the unknown-species
            // string before it becomes the title. This covers a cache lookup that produced nothing
            // usable.
            if (spctxt.getText() == null
                || spctxt.getText()
                    .toString() == null
                || spctxt.getText()
                    .toString()
                    .equals("")
                || spctxt.getText()
                    .toString()
                    .toLowerCase()
                    .equals("null")) {
                spctxt.setText(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_unknown_species));
            }

            // The final species text doubles as the screen title and is kept in _title.
            this.activity._title = spctxt.getText()
                .toString();
            this.activity.setTitle(this.activity._title);

            ImageView speciesIcon = (ImageView) this.activity.findViewById(ViewIds.nmsighting_detail_species_icon);

            // imageLoaded records whether any local source filled the icon; it decides whether the
            // background search below starts.
            boolean imageLoaded = false;
            JsonSpecies imageResource = AdvisorState.findSpeciesById(sighting.getSpeciesId());
            // With a species entry, SpeciesThumbnailLoader is tried first. Then comes the
            // thumbnail id found by latin name, then the one found by species id, each from the
            // list-view thumbnail table with the no-thumbnail drawable as default.
            if (imageResource != null) {
                if (SpeciesThumbnailLoader.showSpeciesThumbnail(this.activity, imageResource,
                    speciesIcon)) {
                    imageLoaded = true;
                } else {
                    Integer remoteThumbnailSource = SettingsHolder.getInstance()
                        .getSettings()
                        .getItemsDb()
                        .getThumbnailIdByLatinName(imageResource.getLatinName());

                    // With no thumbnail id for the latin name, only the species-id thumbnail is
                    // tried.
                    if (remoteThumbnailSource == null) {
                        if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                            SettingsHolder.getInstance()
                                .getSettings()
                                .getItemsDb()
                                .getThumbnailIdBySpeciesId(imageResource.GetId())
                                .intValue(),
                            speciesIcon,
                            DrawableIds.species_nothumb_small)) {
                            imageLoaded = true;
                        }
                    } else {
                        // The latin-name id is tried first, and the species-id thumbnail is the
                        // second chance if it fails.
                        if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                            remoteThumbnailSource.intValue(), speciesIcon,
                            DrawableIds.species_nothumb_small)) {
                            imageLoaded = true;
                        } else if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
                            SettingsHolder.getInstance()
                                .getSettings()
                                .getItemsDb()
                                .getThumbnailIdBySpeciesId(imageResource.GetId())
                                .intValue(),
                            speciesIcon,
                            DrawableIds.species_nothumb_small)) {
                            imageLoaded = true;
                        }
                    }
                }
            } else if (SpeciesThumbnailLoader.loadThumbnail(this.activity, Integer.valueOf(this.sighting.getSpeciesId()),
                speciesIcon)) {
                imageLoaded = true;
            }

            // Nothing found locally: search related species in the background
            if ((jgenus != null && !imageLoaded)
                || (imageResource != null && !imageLoaded)) {
                // A new thread is started on every run; SpeciesImageLoader returns its results to
                // the UI thread through the activity.
                Thread regViewTask = new Thread(new SpeciesImageLoader(this, jgenus, imageResource,
                    speciesIcon));
                regViewTask.start();
            }

            TextView commentstxt = (TextView) this.activity.findViewById(ViewIds.nmsightings_detail_comments_txt);

            // The count is appended only when positive, for example label: 3, while zero shows the
            // bare label.
            if (this.sighting.getCommentCount() > 0) {
                commentstxt.setText(this.activity.getResources()
                                        .getString(StringResourceIds.nmsightings_comments) + ": "
                                    + this.sighting.getCommentCount());
            } else {
                commentstxt.setText(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_comments));
            }

            // bindJson fills the special-fields wrapper from the sighting's JSON. A false result,
            // meaning no special content, is only traced.
            if (!SightingsModule.getInstance()
                .getConfig()
                .getSightingsStore()
                .bindJson((LinearLayout) this.activity.findViewById(ViewIds.nmsighting_detail_species_specialfields_wrapper),
                    this.sighting.getJson())) {
                this.activity._logger.trace("No Special content for: " + this.sighting);
            }

            // RegisterHandler
            LinearLayout sharebtn = (LinearLayout) this.activity.findViewById(ViewIds.nmsighting_detail_share);
            sharebtn.setOnClickListener(new ShareClickListener(this));

            // RegisterLike
            LinearLayout likebtn = (LinearLayout) this.activity.findViewById(ViewIds.nmsighting_detail_like);
            boolean isLikedByUi = false;
            TextView liketext = (TextView) this.activity.findViewById(ViewIds.nmsighting_detail_like_txt);

            // The like list is scanned only when there are likes and a user is logged in. The
            // first like whose member id equals the user's id marks the sighting as liked.
            if (this.sighting.getLikeCount() > 0) {
                if (LoginManager.getInstance().isLoggedIn(this.activity)) {
                    // The logged-in user's id is loaded once, before the scan.
                    int id = LoginManager.getInstance()
                        .loadData(this.activity)
                        .GetId();
                    for (Object likeObj : this.sighting.getLikes()) {
                        Like like = (Like) likeObj;
                        if (like.getMemberId()
                            .equals(id)) {
                            isLikedByUi = true;
                            break;
                        }
                    }
                }
            }

            // The liked state uses the app-specific box, white text, white icon tint and the
            // unlike label. The other state uses the plain box, black text, accent tint and the
            // like label.
            if (isLikedByUi) {
                ButtonHelper.setBackground(likebtn, this.activity.getResources()
                    .getDrawable(
                        DrawableIds.box_selector_appspecific));
                liketext.setTextColor(this.activity.getResources().getColor(ColorResources.white));
                liketext.setText(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_unlike));
                ImageTints.setWhiteTint(this.activity.findViewById(ViewIds.nmsightings_detail_like_img));
            } else {
                ButtonHelper.setBackground(likebtn, this.activity.getResources()
                    .getDrawable(
                        DrawableIds.box_selector));
                liketext.setTextColor(this.activity.getResources().getColor(ColorResources.black));
                liketext.setText(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_like));
                ImageTints.setAccentTint(this.activity.findViewById(ViewIds.nmsightings_detail_like_img));
            }

            // The liked state computed above is fixed into the listener when it is created.
            likebtn.setOnClickListener(new SightingLikeClickListener(this, isLikedByUi));

            // CommentHandlers
            Button newCommentBtn = (Button) this.activity.findViewById(ViewIds.nmsightings_detail_submitcomment_btn);
            EditText commentText = (EditText) this.activity.findViewById(ViewIds.nmsightings_detail_comments_edit);

            // Commenting is offered only to logged-in users. Others see a disabled field with a
            // sign-in hint, a deactivated background and no submit button.
            if (LoginManager.getInstance().isLoggedIn(this.activity)) {
                newCommentBtn.setVisibility(View.VISIBLE);
                commentText.setEnabled(true);
                commentText.setHint(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_addacomment));

                ButtonHelper.setBackground(commentText, this.activity.getResources()
                    .getDrawable(
                        DrawableIds.box_bg_passive));

                newCommentBtn.setOnClickListener(new CommentSubmitClickListener(this, commentText));
            } else {
                newCommentBtn.setVisibility(View.GONE);
                commentText.setEnabled(false);
                commentText.setHint(this.activity.getResources()
                    .getString(
                        StringResourceIds.nmsightings_signintocomment));

                ButtonHelper.setBackground(commentText, this.activity.getResources()
                    .getDrawable(
                        DrawableIds.box_bg_deactive));
            }

            LinearLayout commentList = (LinearLayout) this.activity.findViewById(ViewIds.nmsightings_detail_comments_list);
            // The list is cleared first, so running again on the same screen replaces the rows
            // instead of adding duplicates.
            commentList.removeAllViews();

            // Rows are added in getSortedComments order, one inflated comment layout each.
            if (this.sighting.getCommentCount() > 0) {
                for (Object commentObj : this.sighting.getSortedComments()) {
                    Comment comment = (Comment) commentObj;
                    View dview = View.inflate(this.activity, LayoutIds.nmsightings_comment, null);

                    TextView nametxt = (TextView) dview.findViewById(ViewIds.nmsightings_comment_name);
                    TextView comtxt = (TextView) dview.findViewById(ViewIds.nmsightings_comment_txt);
                    TextView datetxt = (TextView) dview.findViewById(ViewIds.nmsightings_comment_date);

                    nametxt.setTextColor(this.activity.getResources().getColor(
                        SightingsModule.getInstance().getConfig().getAccentColor()));
                    // Each name gets its own listener bound to that comment, so tapping it opens
                    // that author's profile.
                    nametxt.setOnClickListener(new CommentProfileClickListener(this, comment));
                    datetxt.setTextColor(this.activity.getResources()
                        .getColor(ColorResources.darkgray));
                    comtxt.setTextColor(this.activity.getResources().getColor(ColorResources.black));

                    // The author's points follow the name, so a member with 40 points appears as
                    // name (40).
                    nametxt.setText(comment.getMemberName() + " (" + comment.getMemberPoints() + ")");
                    comtxt.setText(comment.getText());

                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yy HH:mm",
                        SupportModule.getInstance().getLanguageHelper()
                            .getChosenContent()
                            .getLocale());
                    // Comment times are formatted in GMT with a short two-digit year, unlike the
                    // sighting date above, which uses the device zone.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT"));

                    datetxt.setText(formatter.format(comment.getCreatedDate()));

                    commentList.addView(dview);
                }
            }
            // Requests a rebuild of the options menu once the sighting is in place.
            this.activity.invalidateOptionsMenu();
        }
    }
}
