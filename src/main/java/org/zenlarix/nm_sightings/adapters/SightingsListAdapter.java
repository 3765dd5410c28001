/*
 * Builds the row views for a list or grid of sightings, taking each Sighting from a raw list. The
 * sightings mode picks the layout family. ALLSIGHTINGS, MYSIGHTINGS, MEMBERLIKED and
 * ONLYSPECIFICSPECIES use a detailed list row or a grid tile, depending on the view mode, while
 * PHOTOVIEW and LISTVIEW each have their own layout. A row fills in a label, a date picked by the
 * current sort mode, the species name, a note, counters and a thumbnail. The thumbnail comes from
 * a local image file, subsampled and rotated by its EXIF tag, or from a photo URL. Each row built
 * from a sighting gets a pressed/focused background and a click listener, and the owning screen
 * can swap or extend the list, change the sort mode and report the width available for grid tiles.
 */
package org.zenlarix.nm_sightings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.MinProportionalUrlImageView;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.menu.helper.SightingsMode;

/**
 * Rows are not recycled: getView inflates a new layout on every call and only looks at convertView
 * when no list has been set.
 */
public class SightingsListAdapter extends BaseAdapter {

    /**
     * Fixed at construction, it chooses between list rows and grid tiles for the four modes
     * handled together in getView; PHOTOVIEW and LISTVIEW ignore it.
     */
    private final NMSightings_StGv_SightingsListActivity.ListViewMode viewMode;
    /**
     * Raw list whose elements are cast to Sighting when read, so any other element type fails as
     * soon as its row is displayed.
     */
    private ArrayList items;
    /**
     * Serves as the Context for the EXIF lookup in loadThumbnail.
     */
    Activity _activity;
    /**
     * Outer selector in getView; a value with no case there leaves view_ null, so the row falls
     * back to the error layout.
     */
    SightingsMode sightingsMode;
    static Logger _logger = LogManager.getLogger(SightingsListAdapter.class);
    /**
     * Chooses which of a sighting's dates the list and grid rows show; LIKE_COUNT shows the
     * creation date, just as CREATED does.
     */
    private NMSightings_StGv_SightingsListActivity.ListOption_Sort sortMode = NMSightings_StGv_SightingsListActivity.ListOption_Sort.CREATED;
    boolean changed = false;

    /**
     * Stores the list reference as given, with no copy, so changes the caller makes to that list
     * appear on the next refresh.
     */
    public SightingsListAdapter(ArrayList items, Activity activity, SightingsMode sightingsMode,
                                NMSightings_StGv_SightingsListActivity.ListViewMode viewmode, NMSightings_StGv_SightingsListActivity.ListOption_Sort sortmode) {
        super();
        this.items = items;
        this._activity = activity;
        this.sightingsMode = sightingsMode;
        this.sortMode = sortmode;
        this.viewMode = viewmode;

        // Done before any row is built; rows for sightings without a species id get their names
        // from this module's findHelperItemByNames.
        SightingsModule.getInstance().preloadHelperItems();

        if (this.items.size() == 0) {
        }

        _logger.trace("Created adapter with items: " + getCount());
    }

    public void markChanged() {
        this.changed = true;
    }

    /**
     * Keeps the passed list object itself and redraws. Passing null makes getCount return 0 and
     * sends getView into its no-data branch.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
        _logger.trace("Set adapter with items: " + getCount() + " - " + viewMode);
    }

    /**
     * Appends to the current list object, which is the caller's own list, so that list grows as
     * well. A null argument changes nothing and triggers no redraw.
     */
    public void addItems(ArrayList additems) {
        if(additems != null) {
            items.addAll(additems);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not redraw, so rows already on screen keep their old dates until the next
     * notifyDataSetChanged. The log line prints the mode that was held before this call.
     */
    public void setSortMode(NMSightings_StGv_SightingsListActivity.ListOption_Sort sortmode) {
        _logger.debug("SetListSortMode: " + this.sortMode);
        this.sortMode = sortmode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which lets the adapter sit in a view before data arrives.
        if (items != null)
            return items.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }


    /**
     * Returns null when the list is null or the position is at or past the end; getView turns a
     * null into the error layout.
     */
    public Sighting getItemAt(int position) {
        if (items != null && position < items.size())
            return (Sighting) items.get(position);
        else
            return null;
    }

    /**
     * The position is used as the id, so ids shift whenever items are inserted or removed ahead of
     * a row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private boolean flag = false;
    /**
     * Width reported by the owner for grid tiles. It stays 0 until set, and then tiles use the
     * parent's width whenever that exceeds 300.
     */
    private int availableWidth = 0;
    /**
     * Target divisor for subsampling: the longest side of a local image divided by this gives the
     * decoder's sample size.
     */
    private int thumbnailSize = 200;

    public void setAvailableWidth(int width){
        this.availableWidth = width;
    }

    /**
     * Picks a layout from sightingsMode and, for the four grouped modes, from viewMode, then fills
     * it from the sighting at this position. Any row that gets built receives a background and a
     * click listener at the end. A null sighting, or a mode combination with no case, produces the
     * error layout instead.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view_ = null;

        if (items != null) {

            Sighting sighting = getItemAt(position);

            // A position past the end lands here. The error row gets neither background nor click
            // listener, because it skips the block at the end.
            if (sighting == null) {
                _logger.error("NMSightingsAdapter.getItem(pos " + position + ") returned NULL! " + items.size());
                view_ = View.inflate(parent.getContext(), LayoutIds.error_view, null);
            } else {

                switch (sightingsMode) {
                    case ALLSIGHTINGS:
                    case MYSIGHTINGS:
                    case MEMBERLIKED:
                    case ONLYSPECIFICSPECIES:
                        switch (viewMode) {
                            case LIST: {

                                // Detailed list row; every field below is looked up in this newly
                                // inflated layout.
                                view_ = View.inflate(parent.getContext(), LayoutIds.nmsightings_list_item, null);

                                /**
                                 * User Information
                                 */

                                TextView user = view_.findViewById(ViewIds.nmsightings_list_item_username);
                                // For example, a label "X" with 12 views shows "X (12)", and a
                                // view count of 0 shows the label alone.
                                if (sighting.getViewCount() > 0) {
                                    user.setText(sighting.getLabel() + " (" + sighting.getViewCount() + ")");
                                } else {
                                    user.setText(sighting.getLabel());
                                }

                                // Any exception while picking or formatting the date is swallowed,
                                // so the species, image and counters below are still filled.
                                try {
                                    Date d = null;
                                    // LAST_ACTIVITY wraps getLastEdited as epoch milliseconds in a
                                    // Date; the other three modes read a Date the sighting already
                                    // holds, which may be null.
                                    switch (sortMode) {
                                        case CREATED:
                                            d = sighting.getCreatedDate();
                                            break;
                                        case SEEN:
                                            d = sighting.getDate();
                                            break;
                                        case LAST_ACTIVITY:
                                            d = new Date(sighting.getLastEdited());
                                            break;
                                        case LIKE_COUNT:
                                            d = sighting.getCreatedDate();
                                            break;

                                    }
                                    // A null date leaves both the username and the date fields as
                                    // set above.
                                    if (d != null) {
                                        TextView date = view_.findViewById(ViewIds.nmsightings_list_item_date);
                                        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

                                        // For MEMBERLIKED and ONLYSPECIFICSPECIES nothing is
                                        // written, so the date field keeps the layout's own text.
                                        switch (sightingsMode) {
                                            case ALLSIGHTINGS:
                                                date.setText(sdf.format(d));
                                                break;
                                            case MYSIGHTINGS:
                                                // In MYSIGHTINGS the formatted date replaces the
                                                // label in the username slot, and the date slot gets
                                                // a single space.
                                                user.setText(sdf.format(d));
                                                date.setText(" ");
                                                break;
                                            case MEMBERLIKED:
                                                break;
                                        }
                                    }
                                } catch (Exception ex) {

                                }

                                /*
                                 * ImageView
                                 *
                                 */

                                UrlImageView image = view_.findViewById(ViewIds.nmsightings_list_item_img);
                                // Records whether an image source was handed to the view; only
                                // then is the resize runnable posted.
                                boolean foundPreview = false;
                                // A local bitmap file takes priority over a remote photo.
                                // foundPreview becomes true even if loadThumbnail returns null.
                                if (sighting.getBitmap() != null) {
                                    Bitmap bitmap = null;
                                    bitmap = loadThumbnail(sighting.getBitmap().getPath());
                                    foundPreview = true;

                                    image.setImageBitmap(bitmap);
                                } else if (sighting.hasPhoto()) {
                                    try {
                                        // Uses the thumbnail URL, or the large URL when the
                                        // thumbnail URL is null or empty. If new URL throws, the
                                        // catch logs it and foundPreview stays false.
                                        String url = sighting.getPhoto().getThumbnailUrl();
                                        if (url == null || url.equals("")) {
                                            url = sighting.getPhoto().getLargeUrl();
                                        }

                                        image.loadUrl(new URL(url),
                                                true);

                                        foundPreview = true;
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // Caps the list thumbnail at 100 by 100; this applies whether or
                                // not an image was found.
                                image.setMaxWidth(100);
                                image.setMaxHeight(100);

                                if (foundPreview) {
                                    // View.post runs ThumbnailRunnable later on the UI thread, not
                                    // during getView.
                                    image.post(new ThumbnailRunnable(this, image));
                                }


                                /**
                                 * Species Information
                                 */

                                TextView species = view_.findViewById(ViewIds.nmsightings_list_item_specname);
                                // A positive species id reads the name from the config's cache
                                // manager. Otherwise the name comes from a helper item that
                                // matches both genus and kingdom, preferring a non-empty localized
                                // name over the Latin one.
                                if (sighting.getSpeciesId() > 0) {
                                    species.setText(SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId()));
                                } else {
                                    if (sighting.getGenus() != null && sighting.getKingdom() != null) {
                                        JsonGenus helpitem = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());
                                        if (helpitem != null) {
                                            if (helpitem.getLocalizedName() != null && !helpitem.getLocalizedName().equals("")) {
                                                species.setText(helpitem.getLocalizedName());
                                            } else {
                                                species.setText(helpitem.getLatinName());
                                            }
                                        }
                                    }
                                }

                                // Falls back to the unknown-species string when nothing was set,
                                // the text is empty, or it reads "null" in any letter case.
                                if (species.getText() == null ||
                                        species.getText().toString() == null ||
                                        species.getText().toString().equals("") ||
                                        species.getText().toString().toLowerCase().equals("null")) {
                                    species.setText(view_.getResources().getString(StringResourceIds.nmsightings_unknown_species));
                                }


                                /**
                                 * Note Information
                                 */

                                TextView note = view_.findViewById(ViewIds.nmsightings_list_item_note);
                                // Notes longer than 50 characters are cut to 48 plus "...". For
                                // example, a 60-character note becomes 51 characters, and a note
                                // of exactly 50 stays whole.
                                String t = sighting.getText();

                                if (t != null && t.length() > 50)
                                    t = t.substring(0, 48) + "...";

                                // Only spaces are stripped for this test, so a note of spaces
                                // alone is shown as empty, but tabs or line breaks count as text.
                                if (t != null && !t.replaceAll(" ", "").equals("")) {
                                    note.setText(t);
                                } else {
                                    note.setText("");
                                }


                                // The lock wrapper shows only for sightings with a positive id; an
                                // id of 0 or less hides it.
                                if (sighting.GetId() > 0) {
                                    View lock = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_lock);
                                    lock.setVisibility(View.VISIBLE);
                                } else {
                                    View lock = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_lock);
                                    lock.setVisibility(View.GONE);
                                }

                                // The comments and likes wrappers are shown or hidden together:
                                // both appear if the sighting has either comments or likes.
                                if (!sighting.hasComments() && !sighting.hasLikes()) {
                                    View ll = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_comments);
                                    ll.setVisibility(View.GONE);
                                    ll = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_likes);
                                    ll.setVisibility(View.GONE);
                                } else {
                                    View ll = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_comments);
                                    ll.setVisibility(View.VISIBLE);
                                    ll = view_.findViewById(ViewIds.nmsightings_list_item_wrapper_likes);
                                    ll.setVisibility(View.VISIBLE);

                                    TextView like_counter = view_.findViewById(ViewIds.nmsightings_list_item_like_txt);

                                    TextView comments_counter = view_.findViewById(ViewIds.nmsightings_list_item_comments_txt);

                                    // In MYSIGHTINGS the counts come from the module's copy of the
                                    // sighting with the same id, falling back to this item's
                                    // counts when none is found.
                                    if (sightingsMode == SightingsMode.MYSIGHTINGS) {
                                        Sighting myss = SightingsModule.getInstance().findSighting(sighting.GetId());
                                        if (myss != null) {
                                            like_counter.setText("" + myss.getLikeCount());
                                            comments_counter.setText("" + myss.getCommentCount());
                                        } else {
                                            like_counter.setText("" + sighting.getLikeCount());
                                            comments_counter.setText("" + sighting.getCommentCount());
                                        }
                                    } else {
                                        like_counter.setText("" + sighting.getLikeCount());
                                        comments_counter.setText("" + sighting.getCommentCount());
                                    }
                                }

                                break;
                            }
                            case GRID: {

                                // Grid tile; its fields use the grid_item ids, not the list row
                                // ones.
                                view_ = View.inflate(parent.getContext(), LayoutIds.nmsightings_grid_item, null);

                                /**
                                 * User Information
                                 */
                                TextView usern = view_.findViewById(ViewIds.nmsightings_grid_item_username);

                                // Only MYSIGHTINGS includes the time, because there the date takes
                                // the username's place. Both formats use a two-digit year, for
                                // example "05.03.24".
                                java.text.SimpleDateFormat sdf;
                                if(sightingsMode == SightingsMode.MYSIGHTINGS){
                                    sdf = new java.text.SimpleDateFormat("dd.MM.yy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                                } else {
                                    sdf = new java.text.SimpleDateFormat("dd.MM.yy", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                                }

                                // Outside MYSIGHTINGS the tile always shows the label and both
                                // counters, with the lock hidden. In MYSIGHTINGS all three
                                // wrappers follow whether the id is positive.
                                if (sightingsMode != SightingsMode.MYSIGHTINGS) {

                                    if (sighting.getViewCount() > 0) {
                                        usern.setText(sighting.getLabel() + " (" + sighting.getViewCount() + ")");
                                    } else {
                                        usern.setText(sighting.getLabel());
                                    }

                                    view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_comments).setVisibility(View.VISIBLE);
                                    view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_likes).setVisibility(View.VISIBLE);
                                    view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_lock).setVisibility(View.GONE);
                                } else {
                                    if (sighting.GetId() > 0) {
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_comments).setVisibility(View.VISIBLE);
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_likes).setVisibility(View.VISIBLE);
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_lock).setVisibility(View.VISIBLE);
                                    } else {
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_comments).setVisibility(View.GONE);
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_likes).setVisibility(View.GONE);
                                        view_.findViewById(ViewIds.nmsightings_grid_item_wrapper_lock).setVisibility(View.GONE);
                                    }
                                }


                                /**
                                 * Show Date
                                 */
                                try {
                                    Date d = null;
                                    // Picks the same date per sort mode as the list row does.
                                    switch (sortMode) {
                                        case CREATED:
                                            d = sighting.getCreatedDate();
                                            break;
                                        case SEEN:
                                            d = sighting.getDate();
                                            break;
                                        case LAST_ACTIVITY:
                                            d = new java.util.Date(sighting.getLastEdited());
                                            break;
                                        case LIKE_COUNT:
                                            d = sighting.getCreatedDate();
                                            break;
                                    }

                                    if (d != null) {
                                        // Outside MYSIGHTINGS the date goes into the date view and
                                        // is made visible.
                                        if (sightingsMode != SightingsMode.MYSIGHTINGS) {
                                            TextView date = view_.findViewById(ViewIds.nmsightings_grid_item_date);
                                            date.setText(sdf.format(d));

                                            date.setVisibility(View.VISIBLE);
                                        } else {
                                            // In MYSIGHTINGS the date goes into the username view
                                            // instead, which copies the date view's current color
                                            // and turns italic; the date view itself is left
                                            // untouched.
                                            TextView tv = view_.findViewById(ViewIds.nmsightings_grid_item_date);

                                            usern.setText(sdf.format(d));
                                            usern.setVisibility(View.VISIBLE);

                                            usern.setTextColor(tv.getCurrentTextColor());
                                            usern.setTypeface( Typeface.defaultFromStyle( Typeface.ITALIC), Typeface.ITALIC);
                                        }
                                    } else {
                                        // With no date, whichever view would have shown it is
                                        // hidden.
                                        if (sightingsMode != SightingsMode.MYSIGHTINGS) {
                                            TextView date = view_.findViewById(ViewIds.nmsightings_grid_item_date);
                                            date.setVisibility(View.GONE);
                                        } else {
                                            usern.setVisibility(View.GONE);
                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }

                                /**
                                 * Note Information
                                 */
                                TextView note = view_.findViewById(ViewIds.nmsightings_grid_item_node);
                                // A null or empty note hides the view. Unlike the list row, a note
                                // of spaces alone is still shown here.
                                if (sighting.getText() == null || sighting.getText().equals("")) {
                                    note.setVisibility(View.GONE);
                                } else {
                                    String t = sighting.getText();
                                    // Notes over 30 characters are cut to 29 plus "...". For
                                    // example, a 40-character note becomes 32 characters.
                                    if (t.length() > 30) {
                                        t = t.substring(0, 29) + "...";
                                    }
                                    note.setText(t);
                                    note.setVisibility(View.VISIBLE);
                                }

                                /*
                                 * Species Information
                                 */
                                TextView spec = view_.findViewById(ViewIds.nmsightings_grid_item_specname);

                                // Species resolution and the unknown-species fallback match the
                                // list row's.
                                if (sighting.getSpeciesId() > 0) {
                                    spec.setText(SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId()));
                                } else {
                                    if (sighting.getGenus() != null && sighting.getKingdom() != null) {
                                        JsonGenus helpitem = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());
                                        if (helpitem != null) {
                                            if (helpitem.getLocalizedName() != null && !helpitem.getLocalizedName().equals("")) {
                                                spec.setText(helpitem.getLocalizedName());
                                            } else {
                                                spec.setText(helpitem.getLatinName());
                                            }
                                        }
                                    }
                                }

                                if (spec.getText() == null ||
                                        spec.getText().toString() == null ||
                                        spec.getText().toString().equals("") ||
                                        spec.getText().toString().toLowerCase().equals("null")) {
                                    spec.setText(view_.getResources().getString(StringResourceIds.nmsightings_unknown_species));
                                }


                                TextView like_counter = view_.findViewById(ViewIds.nmsightings_grid_item_like_txt);

                                TextView comments_counter = view_.findViewById(ViewIds.nmsightings_grid_item_comments_txt);

                                // Counter values are chosen as in the list row, but the wrappers
                                // around them were already shown or hidden above.
                                if (sightingsMode == SightingsMode.MYSIGHTINGS) {
                                    Sighting myss = SightingsModule.getInstance().findSighting(sighting.GetId());
                                    if (myss != null) {
                                        like_counter.setText("" + myss.getLikeCount());
                                        comments_counter.setText("" + myss.getCommentCount());
                                    } else {
                                        like_counter.setText("" + sighting.getLikeCount());
                                        comments_counter.setText("" + sighting.getCommentCount());
                                    }
                                } else {
                                    like_counter.setText("" + sighting.getLikeCount());
                                    comments_counter.setText("" + sighting.getCommentCount());
                                }

                                /*---------------------
                                 * Show Image
                                 */

                                UrlImageView img = (org.zenlarix.nm_support.custom_views.UrlImageView)view_.findViewById(ViewIds.nmsightings_grid_item_img);

                                // Takes the larger width when the reported width is 300 or less.
                                // For example, availableWidth 0 with a parent 720 wide gives p =
                                // 720, while 250 with a parent 200 wide keeps p = 250.
                                int p = this.availableWidth;
                                if(p <= 300 && parent.getWidth() > 300){
                                    p = parent.getWidth();
                                }

                                int compWidth = 0;
                                // Two tiles per row minus a 10-pixel margin: p = 720 gives
                                // compWidth 350. Below 300 the layout's own width stays and no
                                // height is computed.
                                if (p >= 300) {
                                    compWidth = p / 2 - 10;
                                    img.setMinimumWidth(compWidth);
                                    img.setMaxWidth(compWidth);
                                    img.getLayoutParams().width = compWidth;
                                }

                                if (sighting.getBitmap() != null) {
                                    _logger.trace("GotImageBitmap: " + sighting.getBitmap().getPath());
                                    Bitmap bitmap = null;
                                    bitmap = loadThumbnail(sighting.getBitmap().getPath());
                                    if (p >= 300 && compWidth > 0 && bitmap != null) {
                                        // Keeps the bitmap's aspect ratio in integer math. For
                                        // example, compWidth 350 with a 200 by 150 bitmap gives
                                        // 350*150/200 = 262.
                                        int nh = compWidth * bitmap.getHeight() / bitmap.getWidth();
                                        img.setMinimumHeight(nh);
                                        img.setMaxHeight(nh);
                                        img.getLayoutParams().height = nh;
                                        _logger.trace("NewHeight: " + nh);
                                    }

                                    img.setImageBitmap(bitmap);
                                } else if (sighting.hasPhoto()) {

                                    try {

                                        String url = sighting.getPhoto().getThumbnailUrl();
                                        if (url == null || url.equals("")) {
                                            url = sighting.getPhoto().getLargeUrl();
                                        }

                                        // Shows the small no-thumbnail drawable until the URL load
                                        // replaces it.
                                        img.setImageDrawable(parent.getResources().getDrawable(DrawableIds.species_nothumb_small));
                                        _logger.trace("GotImageUrl: " + url);

                                        if (p >= 300 && compWidth > 0) {

                                            try {
                                                // Uses the photo's recorded size, not the bitmap's.
                                                // A width of 0 throws ArithmeticException, which the
                                                // inner catch swallows, so the layout height stays
                                                // as it was.
                                                int nh = compWidth * sighting.getPhoto().getHeight() / sighting.getPhoto().GetWidth();
                                                img.setMinimumHeight(nh);
                                                img.setMaxHeight(nh);
                                                img.getLayoutParams().height = nh;
                                                _logger.trace("NewHeight: " + nh);
                                            } catch (Exception ex) {

                                            }
                                        }

                                        // The URL load runs after the sizing, so a failed size
                                        // calculation does not stop the image from loading.
                                        img.loadUrl(new java.net.URL(url),
                                                true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    // Photo tile with only an image, loaded from a local file or a URL in the same
                    // order as the other modes, and no size adjustment.
                    case PHOTOVIEW:
                        view_ = View.inflate(parent.getContext(), LayoutIds.nmsightings_grid_photoview_item, null);

                        MinProportionalUrlImageView img1 = (org.zenlarix.nm_support.custom_views.MinProportionalUrlImageView)view_.findViewById(ViewIds.nmsightings_grid_photoview_item_img);

                        if (sighting.getBitmap() != null) {
                            final Bitmap bitmap = loadThumbnail(sighting.getBitmap().getPath());

                            img1.setImageBitmap(bitmap);
                        } else if (sighting.hasPhoto()) {

                            try {
                                String url = sighting.getPhoto().getThumbnailUrl();
                                if (url == null || url.equals("")) {
                                    url = sighting.getPhoto().getLargeUrl();
                                }

                                img1.loadUrl(new java.net.URL(url),
                                        true);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        break;

                    // Compact row in its own layout, reusing the list row's view ids. The date
                    // always comes from getDate, whatever the sort mode.
                    case LISTVIEW:
                        view_ = View.inflate(parent.getContext(), LayoutIds.nmsightings_list_item_small, null);

                        TextView user = view_.findViewById(ViewIds.nmsightings_list_item_username);
                        if (sighting.getViewCount() > 0) {
                            user.setText(sighting.getLabel() + " (" + sighting.getViewCount() + ")");
                        } else {
                            user.setText(sighting.getLabel());
                        }


                        try {
                            Date d = null;
                            // A null date leaves the date view's layout text and logs the sighting
                            // at trace level.
                            if (sighting.getDate() != null)
                                d = sighting.getDate();
                            if (d != null) {
                                SimpleDateFormat sdf2 = new SimpleDateFormat("dd.MM.yyyy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
                                TextView date = view_.findViewById(ViewIds.nmsightings_list_item_date);
                                date.setText(sdf2.format(d));
                            } else {
                                _logger.trace("Date is not set! " + sighting);
                            }
                        } catch (Exception ex) {

                        }

                        //species
                        TextView species1 = view_.findViewById(ViewIds.nmsightings_list_item_specname);

                        // Species resolution and the unknown-species fallback match the list
                        // row's.
                        if (sighting.getSpeciesId() > 0) {
                            species1.setText(SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sighting.getSpeciesId()));
                        } else {
                            if (sighting.getGenus() != null && sighting.getKingdom() != null) {
                                JsonGenus helpitem = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());
                                if (helpitem != null) {
                                    if (helpitem.getLocalizedName() != null && !helpitem.getLocalizedName().equals("")) {
                                        species1.setText(helpitem.getLocalizedName());
                                    } else {
                                        species1.setText(helpitem.getLatinName());
                                    }
                                }
                            }
                        }

                        if (species1.getText() == null ||
                                species1.getText().toString() == null ||
                                species1.getText().toString().equals("") ||
                                species1.getText().toString().toLowerCase().equals("null")) {
                            species1.setText(view_.getResources().getString(StringResourceIds.nmsightings_unknown_species));
                        }

                        break;


                }

                // view_ is still null when viewMode hits its default case or sightingsMode has no
                // case; such rows get the error layout without a listener.
                if (view_ != null) {

                    // Each row gets its own background drawable and a listener bound to this
                    // adapter, the sighting and the parent.
                    ButtonHelper.setBackground(view_, createBackground(parent.getContext()));
                    view_.setOnClickListener(new ItemClickListener(this, sighting, parent));
                } else {
                    _logger.error("View is NULL!");
                    view_ = View.inflate(parent.getContext(), LayoutIds.error_view, null);
                }
            }
        } else {
            // With no list set, convertView is returned unchanged when one exists, and only
            // otherwise is the error layout inflated.
            _logger.warn("Maybe you forget to set the ListData on the Adapter");

            if (convertView == null) {
                _logger.error("ConvertView == null");
                return View.inflate(parent.getContext(), LayoutIds.error_view, null);
            }

            return convertView;
        }

        return view_;
    }

    /**
     * StateListDrawable uses the first state set that matches, so the empty array, which matches
     * any state, must come last; otherwise pressed and focused rows would stay white.
     */
    private StateListDrawable createBackground(Context context) {
        StateListDrawable drawable = new StateListDrawable();

        int state = android.R.attr.state_pressed;
        int[] nullState = new int[0];

        drawable.addState(new int[]{state}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_dd)));
        drawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(context.getResources().getColor(ColorResources.lightgray_dd)));
        drawable.addState(nullState, new ColorDrawable(context.getResources().getColor(ColorResources.white)));

        return drawable;
    }

    /**
     * Decodes a local image in two passes, first reading only its size and then its pixels at a
     * reduced sample size, and rotates the result to match its EXIF orientation. Returns null when
     * the file cannot be read, decoding fails, or memory runs out.
     */
    private Bitmap loadThumbnail(String file) {
        Bitmap bitmap = null;

        try {

            File f = new File(file);
            final BitmapFactory.Options options = new BitmapFactory.Options();

            // This pass reads only the dimensions into options; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(),options);

            // The decoder reports -1 for width or height when it cannot read the file, so the
            // method returns null without a second pass.
            if(options.outWidth == -1 || options.outHeight == -1){
                _logger.info("Return NULL");
                return null;
            }

            int originalSize = options.outHeight > options.outWidth ? options.outHeight
                    : options.outWidth;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // For example, a 4000 by 3000 image gives a longest side of 4000 and a sample size of
            // 4000 / 200 = 20. An image with both sides under 200 gives 0, which the decoder
            // treats like 1, so it is decoded at full size.
            opts.inSampleSize = originalSize / thumbnailSize;

            bitmap = BitmapFactory.decodeFile(f.getPath(), opts);

            Uri imageFileUri = Uri.fromFile(f);
            // Only a positive rotation builds a rotated copy; 0 keeps the decoded bitmap as it is.
            int orientation = getExifRotation(_activity, imageFileUri, file);
            if (orientation > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(orientation);
                // The matrix turns the whole bitmap, so a 90 or 270 degree rotation swaps its
                // width and height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }


        } catch (Exception ex) {
            _logger.error("Cant load Thumbnail SecondTry");
            ex.printStackTrace();
            bitmap = null;
        }
        catch (OutOfMemoryError ex){
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Maps the EXIF orientation tag of the file to clockwise degrees (90, 180 or 270). A missing
     * tag, a mirrored or other orientation, or any exception while reading gives 0.
     */
    public int getExifRotation(Context ctx, Uri imageFileUri, String file) {
        try {

            // Notifies the context's content resolver of a change at the file's URI, with no
            // observer excluded, before the tag is read.
            ctx.getContentResolver().notifyChange(imageFileUri, null);
            File imageFile = new File(file);

            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // ORIENTATION_NORMAL is the default when the tag is absent, so untagged files land in
            // the default case.
            switch (exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Only delegates to BaseAdapter, so setItems and addItems redraw through the standard observer
     * path.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
