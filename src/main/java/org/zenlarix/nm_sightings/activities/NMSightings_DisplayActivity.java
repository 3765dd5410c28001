/*
 * Shows one stored sighting in read-only form. onResume takes the sighting id from the launching
 * intent, looks the sighting up in SightingsModule and fills the layout through showSighting,
 * closing the activity when the id is absent or unknown. showSighting sets the picture, date,
 * location, note, species name and icon, special fields and the online and submission buttons, and
 * hands clicks to separate listener classes. mySighting and mySightingId are set in onResume and
 * read later by the edit action, by the button logic in showSighting and by onResponse. onResponse
 * receives a server result, stores a returned submission id on the sighting and opens the
 * submission list, or shows an error dialog.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.activities.SubmissionListRefreshActivity;
import org.zenlarix.image_advisor.model.BaseResponse;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_helper.ApiRequest;
import org.zenlarix.image_advisor.request_task.ResponseHandler;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class NMSightings_DisplayActivity extends NMSightings_BaseCommunicationMenuItemsActivity implements ResponseHandler {

    /**
     * Created in SetAllEventListener and cleared in ResetAllEventlistener, so it is non-null only
     * between those two calls.
     */
    private Runnable _onMenuItemSelected;

    /**
     * Only assigned here, so GetCurrentSubMenuItem always reports MYSIGHTINGS for this screen.
     */
    private SightingsMode sightingsMode = SightingsMode.MYSIGHTINGS;

    @Override
    protected void prepareActionBarMenu(Menu menu) {
    }


    static Logger _logger = LogManager.getLogger(NMSightings_DisplayActivity.class);

    @Override
    protected int getActionBarMenuRes() {
        return MenuRes.menu_display;
    }

    @Override
    protected void handleActionBarItem(MenuItem item) {
        // The edit item opens the create screen in edit mode. The sighting's fields go through
        // writeToIntent, and the id goes as a separate extra.
        if (item.getItemId() == ViewIds.menu_display_edit) {
            Intent intent = new Intent(NMSightings_DisplayActivity.this, NMSightings_CreateActivity.class);
            intent.putExtra("nmsightings_create_camefrom", "edit");

            if (this.mySighting != null) {
                this.mySighting.writeToIntent(intent);
            }
            // mySightingId is an Integer, so Java picks the Serializable overload of putExtra and
            // a null id is stored as null; Bundle.getInt still reads a boxed Integer back.
            intent.putExtra("nmsightings_mysighting_id", mySightingId);
            startActivity(intent);
        }


    }


    /**
     * Set by onResume. The server and submission button section of showSighting and onResponse
     * read this field rather than a parameter, so it must be assigned before either runs.
     */
    Sighting mySighting;
    private Integer mySightingId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmsightings_mysightingdisplay);

        SightingsModule.getInstance().requestSightingsList(this, false);
    }

    @Override
    public void onResume() {

        super.onResume();


        if (this.getIntent().getExtras() != null) {

            if (this.getIntent().getExtras().containsKey("nmsightings_mysighting_id")) {
                // This runs on every resume, not only on create, so returning from the edit screen
                // reloads and redraws the sighting from SightingsModule.
                this.mySightingId = this.getIntent().getExtras().getInt("nmsightings_mysighting_id");


                Sighting loadSight = SightingsModule.getInstance().getMySighting(this.mySightingId);
                if (loadSight != null) {
                    this.mySighting = loadSight;
                    this.showSighting(this.mySighting);
                } else {
                    _logger.error("Didnt found mySighting with id: " + this.mySightingId);
                    // The return stops the title and layout steps for an unknown id. In the
                    // missing-key branch below there is no return, so finish only schedules the
                    // close and those steps still run.
                    this.finish();
                    return;
                }
            } else {
                _logger.error("Tryed to open sighting display page without id!");
                this.finish();
            }
        }

        this.setTitle(this.GetCustomTitle());

        // Runs after showSighting, so the layout weight and theme colours are applied once the
        // content is filled.
        applyOrientationLayout();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyOrientationLayout();
    }

    private void applyOrientationLayout() {
        // The cast requires the content wrapper to sit inside a LinearLayout. The weight is
        // changed in place on the existing params object.
        LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) findViewById(ViewIds.nmsightings_content_wrapper).getLayoutParams();

        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // In landscape the content gets weight 75 instead of 100, so it takes a smaller share
            // next to any weighted siblings.
            params.weight = 75f;
        } else {
            params.weight = 100f;
        }

        this.findViewById(ViewIds.nmsightings_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
        this.findViewById(ViewIds.nmsightings_content_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getContentBackgroundColor()));
    }


    /**
     * Builds the pressed and focused feedback for the species row. A StateListDrawable uses the
     * first state set that matches, so the empty set, meaning white, must be added last as the
     * fallback.
     */
    private StateListDrawable createSpeciesBackground() {


        StateListDrawable _listLock = new StateListDrawable();
        _listLock.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getResources().getColor(ColorResources.lightgray_dd)));
        _listLock.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(getResources().getColor(ColorResources.lightgray_dd)));
        _listLock.addState(new int[]{}, new ColorDrawable(getResources().getColor(ColorResources.white)));

        return _listLock;
    }

    public void showSighting(Sighting sight) {
        _logger.debug("Display Sighting: " + sight);

        ButtonHelper.setBackground(findViewById(ViewIds.nmsighting_display_species_layout), this.createSpeciesBackground());
        // Location row and arrow start hidden. The location row is shown again below only when the
        // sighting has a location.
        this.findViewById(ViewIds.nmsighting_display_location_layout).setVisibility(View.GONE);
        this.findViewById(ViewIds.nmsighting_display_species_arrow).setVisibility(View.GONE);
        //Picture
        ImageView displayImg = (ImageView) this.findViewById(ViewIds.nmsighting_display_img);
        UrlImageView displayUrlImg = (UrlImageView) this.findViewById(ViewIds.nmsighting_display_urlimg);

        // A local bitmap takes priority over a server photo. It is decoded downsampled so its
        // longest side is near 500 px and rotated according to its EXIF data.
        if (sight.hasBitmap()) {
            Bitmap prev = this.loadPreview(sight.getBitmap().getPath(), 500);
            displayImg.setImageBitmap(prev);
            displayImg.setVisibility(View.VISIBLE);
            displayUrlImg.setVisibility(View.GONE);
            displayImg.setOnClickListener(new DisplayPhotoFullscreenClickListener(this, sight));

        } else if (sight.hasPhoto()) {
            try {
                String photoUrl = sight.getPhoto().getSmallUrl();
                // A null or empty small URL falls back to the large URL. If both are unusable, new
                // URL throws, the exception is caught, and the URL view is still made visible with
                // its click listener.
                if (photoUrl == null || photoUrl.equals("")) {
                    photoUrl = sight.getPhoto().getLargeUrl();
                }

                displayUrlImg.loadUrl(new URL(photoUrl), true);
                // post queues the runnable on the view's message queue, so it runs after the
                // current layout work instead of inside showSighting.
                displayUrlImg.post(new DisplayImageHeightRunnable(this, displayUrlImg));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            displayImg.setVisibility(View.GONE);
            displayUrlImg.setVisibility(View.VISIBLE);
            displayUrlImg.setOnClickListener(new DisplayThumbFullscreenClickListener(this, sight));

        } else {
            displayImg.setVisibility(View.GONE);
            displayUrlImg.setVisibility(View.GONE);
        }

        //Date
        TextView txt = (TextView) this.findViewById(ViewIds.nmsighting_display_date_text);
        if (sight.getDate() != null) {
            txt.setVisibility(View.VISIBLE);
            // The pattern gives the day, the full month name in the app's chosen content locale,
            // the year and a 24-hour time.
            txt.setText(new SimpleDateFormat("dd. MMMM yyyy HH:mm", SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).format(sight.getDate()));
        } else {
            txt.setVisibility(View.GONE);
        }


        //Location
        if (sight.hasLocation()) {
            //Update LocationName textbox
            this.findViewById(ViewIds.nmsighting_display_location_layout).setVisibility(View.VISIBLE);
            txt = (TextView) this.findViewById(ViewIds.nmsighting_display_location_txt);
            txt.setText(sight.getLocationName());
            this.findViewById(ViewIds.nmsighting_display_loc_separator_bottom).setVisibility(View.VISIBLE);

            this.findViewById(ViewIds.nmsighting_display_location_layout).setOnClickListener(

                    new DisplayMapClickListener(this, sight)
            );

        } else {
            this.findViewById(ViewIds.nmsighting_display_location_layout).setVisibility(View.GONE);

            this.findViewById(ViewIds.nmsighting_display_loc_separator_bottom).setVisibility(View.GONE);
        }

        //Node
        txt = (TextView) this.findViewById(ViewIds.nmsighting_display_node_text);
        String nodeText = sight.getText();
        // Only space characters are stripped, so a note made only of spaces is hidden, while one
        // containing tabs or newlines is still shown.
        if (nodeText == null || nodeText.replaceAll(" ", "").equals("")) {
            txt.setVisibility(View.GONE);
        } else {
            txt.setVisibility(View.VISIBLE);
            txt.setText(sight.getText());
        }

        //Species
        TextView species = (TextView) this.findViewById(ViewIds.nmsighting_display_species_name_txt);
        TextView species_latin = (TextView) this.findViewById(ViewIds.nmsighting_display_species_lat_txt);

        // Looked up even when a species id exists, because jgenus is also used below to decide
        // whether to start the background icon loader.
        JsonGenus jgenus = SightingsModule.getInstance().findHelperItemByNames(sight.getGenus(), sight.getKingdom());


        // A positive species id takes both names from the cache manager. Otherwise a known genus
        // supplies the names, with the Latin name moved to the main line and the Latin line hidden
        // when no localized name exists.
        if (sight.getSpeciesId() > 0) {
            species.setText(SightingsModule.getInstance().getConfig().getCacheManager().getStringRes(sight.getSpeciesId()));
            species_latin.setText(SightingsModule.getInstance().getConfig().getCacheManager().getStringValue(sight.getSpeciesId()));
        } else if (sight.getGenus() != null && sight.getKingdom() != null && jgenus != null) {
            if (jgenus.getLocalizedName() != null && !jgenus.getLocalizedName().equals("")) {
                species.setText(jgenus.getLocalizedName());
                species_latin.setText(jgenus.getLatinName());
            } else {
                species.setText(jgenus.getLatinName());
                species_latin.setVisibility(View.GONE);
            }
        } else {
            species.setText("");
            species_latin.setText("");
        }
        // Covers empty text and the literal text null in any letter case, replacing either with
        // the unknown species string.
        if (species.getText() == null || species.getText().toString() == null || species.getText().toString().equals("") || species.getText().toString().toLowerCase().equals("null")) {
            species.setText(getResources().getString(StringResourceIds.nmsightings_unknown_species));
        }


        boolean isLoaded = false;
        // Species icon: species thumbnail first, then local binary thumbnails; if nothing shows, load in the background
        ImageView displayIcon = (ImageView) this.findViewById(ViewIds.nmsighting_display_species_icon);
        // The icon is tried in this order: species thumbnail, then the local thumbnail id found by
        // Latin name, then the one found by species id. Each local attempt falls back to the
        // nothumb drawable.
        JsonSpecies jspec = AdvisorState.findSpeciesById(sight.getSpeciesId());
        if (jspec != null) {
            isLoaded = SpeciesThumbnailLoader.showSpeciesThumbnail(this, jspec, displayIcon);

            if (!isLoaded) {
                Integer foundThumbId = SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdByLatinName(jspec.getLatinName());

                // With no id for the Latin name, only the species id lookup is tried. With one,
                // the species id lookup is the second attempt, used only if the first fails.
                if (foundThumbId == null) {
                    isLoaded = ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(jspec.GetId()), displayIcon,
                            DrawableIds.species_nothumb_small);
                } else {
                    isLoaded = ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, foundThumbId.intValue(), displayIcon,
                            DrawableIds.species_nothumb_small);
                    if (!isLoaded) {
                        isLoaded = ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, SettingsHolder.getInstance().getSettings().getItemsDb().getThumbnailIdBySpeciesId(jspec.GetId()), displayIcon,
                                DrawableIds.species_nothumb_small);
                    }
                }
            }
        } else {
            isLoaded = SpeciesThumbnailLoader.loadThumbnail(this, sight.getSpeciesId(), displayIcon);
        }

        // The background loader starts only when a genus or species helper exists and nothing
        // loaded yet. With neither, the result of loadThumbnail stands.
        if ((jgenus != null && !isLoaded) || (jspec != null && !isLoaded)) {

            //Start Background thread for image preloading
            Thread loadThread = new Thread(new DisplaySpeciesImageLoadRunnable(this, jgenus, jspec, displayIcon));
            loadThread.start();
        }

        //SpecialFields
        LinearLayout specialWrapper = (LinearLayout) this.findViewById(ViewIds.nmsighting_display_species_specialfields_wrapper);
        // Clearing first matters because showSighting runs on every resume; without it the special
        // fields would be added again each time.
        specialWrapper.removeAllViews();
        SightingsModule.getInstance().getConfig().getSightingsStore().addItems(specialWrapper, sight.getSpecialFields());

        boolean hideAllServerRelatedButtons = false;
        // The view online button appears only when the member metadata holds sighting times with
        // this sighting's id as a key. Null metadata, a null map or an empty map all hide it.
        if (SightingsModule.getInstance().getMemberMetaData() == null || SightingsModule.getInstance().getMemberMetaData().getSightingTimes() == null ||
                SightingsModule.getInstance().getMemberMetaData().getSightingTimes().keySet().size() == 0 ||
                !SightingsModule.getInstance().getMemberMetaData().getSightingTimes().containsKey(this.mySighting.GetId())) {
            this.findViewById(ViewIds.nmsighting_display_viewonlinebtn).setVisibility(View.GONE);
            hideAllServerRelatedButtons = true;
        } else {
            this.findViewById(ViewIds.nmsighting_display_viewonlinebtn).setVisibility(View.VISIBLE);
            this.findViewById(ViewIds.nmsighting_display_viewonlinebtn).setOnClickListener(new DisplayDetailClickListener(this));
        }

        // A stored submission id swaps the create button for the view button. onResponse sets that
        // id, so the next showSighting shows the view button.
        if (this.mySighting.getSubmissionId() != null) {
            this.findViewById(ViewIds.nmsighting_display_createsubmissionbtn).setVisibility(View.GONE);
            this.findViewById(ViewIds.nmsighting_display_viewubmissionbtn).setVisibility(View.VISIBLE);
        } else {
            this.findViewById(ViewIds.nmsighting_display_createsubmissionbtn).setVisibility(View.VISIBLE);
            this.findViewById(ViewIds.nmsighting_display_viewubmissionbtn).setVisibility(View.GONE);
        }

        // Both listeners are attached whatever the visibility, so only visibility decides which
        // one can be tapped.
        this.findViewById(ViewIds.nmsighting_display_viewubmissionbtn).setOnClickListener(new DisplaySubmissionClickListener(this));


        this.findViewById(ViewIds.nmsighting_display_createsubmissionbtn).setOnClickListener(new DisplayCreateSubmissionClickListener(this));
    }

    @Override
    public void onResponse(ApiRequest request, BaseResponse response) {


        // The loading dialog is hidden first, for success and failure alike.
        HideLoadingDialog();


        boolean error = false;
        if (response == null || !response.isSuccess()) {
            error = true;
        }

        if (!error) {
            // Only a Submission response updates and saves the sighting. Any other successful
            // response still opens the submission list refresh screen.
            if (response instanceof Submission) {
                Submission resp = (Submission) response;
                this.mySighting.setSubmissionId(resp.getSubmissionId());

                // Persisting the updated sighting keeps the submission id when the sighting is
                // loaded again in onResume.
                SightingsModule.getInstance().insertOrUpdateSighting(this.mySighting, true);
            }
            _logger.debug("FInished successfully creating submission of sighting!");

            Intent refreshIntent = new Intent(this, SubmissionListRefreshActivity.class);
            this.startActivity(refreshIntent);
        } else {
            // The default text comes from nmia_dialog_youneedinet. A non-empty server message
            // replaces it.
            String msg = getResources().getString(StringResourceIds.nmia_dialog_youneedinet);

            _logger.debug("Failed creating submission of sighting!");
            if (response != null && response.GetMessage() != null
                    && !response.GetMessage().equals("")) {
                _logger.debug("Error: " + response.GetMessage());

                msg = response.GetMessage();
            }

            this.showMessageDialog(getResources().getString(StringResourceIds.error),
                    msg,
                    getResources().getString(android.R.string.ok),
                    ColorResources.black);
        }
    }


    // 	Methods - Menu - HorizontalMenuBar
    @Override
    public void ResetAllEventlistener() {
        super.ResetAllEventlistener();
        _onMenuItemSelected = null;

        // Besides clearing the local runnable, this purges the shared MenuItemPublisher instance.
        MenuItemPublisher.getInstance().purge();
    }

    @Override
    public void InitEventListener() {
        super.InitEventListener();
    }

    @Override
    public void SetAllEventListener() {
        super.SetAllEventListener();
        // A fresh MenuRefreshRunnable is created on each call, replacing any earlier one.
        _onMenuItemSelected = new MenuRefreshRunnable(this);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return this.sightingsMode;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.SIGHTINGS;
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) this.findViewById(ViewIds.drawer_mysightingsdisplay_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return this.findViewById(ViewIds.drawer_mysightingsdisplay_menu);

    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmdetail_title);
    }


    /**
     * Decodes in two passes. The first reads only the dimensions, and the second decodes with a
     * sample size derived from them. Returns null when the dimensions are unknown or any step
     * throws.
     */
    private Bitmap loadPreview(String filepath, int size) {
        try {
            _logger.info("GetPreview of " + filepath);


            File f = new File(filepath);

            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getPath(), o);


            Bitmap orig = null;
            // BitmapFactory reports -1 for width and height when the file cannot be decoded.
            if (o.outWidth == -1 || o.outHeight == -1) {
                _logger.info("Return NULL");
                return null;
            }

            int originalSize = (o.outHeight > o.outWidth) ? o.outHeight
                    : o.outWidth;
            // The division is integer division done before the conversion to double. A 4000 px
            // side gives 8, which yields about 500 px. A 1200 px side gives 2, which yields 600
            // px. A 400 px side gives 0, which the decoder treats as 1.
            double ratio = (originalSize / size);


            //Decode downsampled bitmap
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // The decoder rounds sample sizes down to a power of two, so a ratio of 3 decodes at
            // half size, like 2.
            o2.inSampleSize = (int) ratio;

            orig = BitmapFactory.decodeFile(f.getPath(), o2);

            _logger.info("Preview BMP HAS SIZE: " + orig.getWidth() + " - " + orig.getByteCount());
            Uri toUri = Uri.fromFile(f);
            int offset = this.getExifRotation(this, toUri, filepath);

            _logger.trace("Rotate: " + offset);
            if (offset > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(offset);


                // Returns a new bitmap rotated by the EXIF angle, with filtering on. Width and
                // height swap for 90 and 270 degrees.
                return Bitmap.createBitmap(orig, 0, 0, orig.getWidth(), orig.getHeight(), matrix, true);
            }

            return orig;
        } catch (Exception ex) {
            _logger.error("Cant load Thumbnail SecondTry");
            ex.printStackTrace();
            try {
                return null;
            } catch (Exception ex2) {

            }
            return null;
        }

    }


    /**
     * Maps the EXIF orientation tag to a clockwise angle. Only the 90, 180 and 270 rotation tags
     * give a non-zero value; normal, missing, mirrored and transposed orientations give 0, and so
     * does any exception.
     */
    public int getExifRotation(Context mContext, Uri fileUri, String path){
        try{
            mContext.getContentResolver().notifyChange(fileUri, null);

            File f = new File(path);
            ExifInterface exif = new ExifInterface(f.getAbsolutePath());

            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotate = 0;
            switch(orientation){
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;

                default:
                    rotate = 0;
            }
            _logger.trace("Exif orientation: " + orientation);
            _logger.trace("Rotate value: " + rotate);
            return rotate;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return 0;
    }
}
