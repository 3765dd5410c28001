/*
 * Drives the screen for creating or editing one sighting. It builds a form from a sighting,
 * species and genus taken from the launch intent, or looked up by id, and lets the user attach a
 * photo from the camera or the gallery. The sighting is then either published to the server or
 * saved locally. The sign of mySightingId selects the mode: positive means a server sighting,
 * negative a local one, and zero a new one. onResume reads the intent again every time, so photo,
 * location and date changes are written back into the intent to survive. buildSighting merges the
 * view values with the kept fields into a fresh Sighting for every save or publish path.
 */
package org.zenlarix.nm_sightings.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.MenuRes;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.env.NetworkUtils;
import org.zenlarix.image_advisor.listeners2.TwoOptionDialogListener;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.helper.CameraIntentHelper;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.BitmapFiles;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_sightings.callbacks.SpeciesThumbnailLoader;
import org.zenlarix.nm_sightings.communication.models.MemberMetaData;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_sightings.communication.models.SightingsBitmap;
import org.zenlarix.nm_sightings.communication.request.ExtendedTimeoutRequest;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.helper_classes.JsonGenus;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.helper_classes.NmLocation;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SightingsMode;
import org.zenlarix.nm_support.util.ImageTints;

/**
 * Acts as the KeyValueStore that the generated editable fields read from and write to. It is also
 * the listener for the two-option photo dialog, where the first option is the camera and the
 * second is the gallery.
 */
public class NMSightings_CreateActivity extends NMSightings_BaseCommunicationMenuItemsActivity implements TwoOptionDialogListener, KeyValueStore
{

	static Logger										_logger						= LogManager
																							.getLogger(NMSightings_CreateActivity.class);

	/**
	 * Static, so it is shared by every instance of this screen. It holds the wall-clock millis of
	 * the last list and metadata refresh, which throttles those requests across repeated openings.
	 */
	private static long									lastSyncTime				= 0;

	/**
	 * Holds the camera launch while a runtime permission request is outstanding, so
	 * onRequestPermissionsResult can run it after the user grants access.
	 */
	private Runnable									pendingCameraAction;

	String												cameFrom;
	/**
	 * File path of the camera output. It is saved in onSaveInstanceState and restored in onCreate
	 * because the activity can be recreated while the camera app is in front.
	 */
	String												pendingImagePath;
	/**
	 * Only written to the saved instance state, as an empty string when null.
	 */
	Uri													imageUri;
	/**
	 * Sighting time in epoch millis. It is filled from the sighting, or from the current time when
	 * the sighting has none.
	 */
	Long												sightingDate;
	Sighting											sighting;
	JsonSpecies										species;
	JsonGenus											genus;

	UrlImageView										photoView;
	CheckBox											publishCheckBox;
	TextView											dateValue;
	/**
	 * The locally attached photo file. When set, onResume renders it as a thumbnail and
	 * buildSighting sends it.
	 */
	SightingsBitmap										photo;

	ImageView											speciesThumb;

	/**
	 * Raw map of editable field values keyed by field id. Values are Integer when the stored text
	 * parsed as a number and String otherwise.
	 */
	private HashMap										extraFields					= new HashMap();

	/**
	 * Three states: null means the intent did not specify it, and showSighting then defaults the
	 * checkbox to checked and sets this to true.
	 */
	private Boolean										publishChecked				= null;
	private View										photoLayout, locationLayout, deleteLayout, dateLayout, publishLayout;
	private View										speciesTopLayout, speciesBottomLayout;

	private TextView									speciesTopLocalName, speciesTopLatinName, speciesBottomValue,
			speciesLayoutTitle;
	private EditText									nodeEdit;
	private TextView									locationValue;
	private LinearLayout								speciesBottomContent;
	/**
	 * Request codes for startActivityForResult, matched in onActivityResult.
	 */
	public int											requestPickImage			= 1;
	public int											requestTakePicture			= 2;
	/**
	 * Drives the enabled state of the publish/save menu item. It is set to false when a new photo
	 * arrives and background work on it starts.
	 */
	boolean												saveEnabled					= true;
	/**
	 * Target length in pixels of the longest edge for createThumbnail's sample size.
	 */
	private int											thumbnailSize				= 500;
	private SightingsMode								submenuMode					= SightingsMode.CREATESIGHTING;

	/**
	 * Null until onCreate resolves it. The value comes from the intent extra, then from the
	 * sighting's own id, and otherwise falls back to 0.
	 */
	Integer												mySightingId				= null;

	/**
	 * Resolves sighting, species and genus from the intent, filling gaps by id lookups. It settles
	 * mySightingId, renders the form, and at most once per five minutes requests a fresh sightings
	 * list and member metadata.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Restores the camera output path so a photo taken before recreation can still be found in
		// onActivityResult.
		if (savedInstanceState != null)
			pendingImagePath = savedInstanceState.getString("pending-image-path");

		setContentView(LayoutIds.nmsightings_sightingcreate);

		SightingsModule nms = SightingsModule.getInstance();

		sighting = Sighting.fromIntent(getIntent());
		species = JsonSpecies.decodeFromIntent(getIntent());
		genus = JsonGenus.decodeFromIntent(getIntent());
		boolean selectedGenus = false;

		if (getIntent().getExtras() != null)
		{
			cameFrom = getIntent().getExtras().getString("nmsightings_create_camefrom");
			selectedGenus = getIntent().getExtras().getBoolean("nmsightings_create_selected_genus");
			if (getIntent().getExtras().containsKey("nmsightings_publish_enabled"))
				publishChecked = getIntent().getExtras().getBoolean("nmsightings_publish_enabled");

			// A positive id is looked up among server sightings with findSighting. Zero or a
			// negative id goes through getMySighting. An intent-supplied sighting always wins over
			// either lookup.
			if (getIntent().getExtras().containsKey("nmsightings_mysighting_id"))
			{
				mySightingId = getIntent().getExtras().getInt("nmsightings_mysighting_id");

				_logger.debug("ShouldShowMySightingsId: " + mySightingId);

				if (sighting == null)
				{
					if (mySightingId > 0)
						sighting = SightingsModule.getInstance().findSighting(mySightingId);
					else
						sighting = SightingsModule.getInstance().getMySighting(mySightingId);
				}
			}
			else
			{
				_logger.warn(
						"Tryed to open sighting create page without id, so it should be a new sighting!");
			}
		}

		// A species id of 0 or less means no species was set, so no lookup happens.
		if (species == null && sighting != null && sighting.getSpeciesId() > 0)
			species = SightingsModule.getInstance().findImageAdvisorItemById(sighting.getSpeciesId());

		if (genus == null && sighting != null && sighting.getGenus() != null && sighting.getKingdom() != null)
		{
			genus = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());

			// A genus found by name may come without species ids. The ids are then filled from the
			// settings store using the genus Latin name and kingdom.
			if (genus != null && genus.getSpeciesIds().size() <= 0)
				genus.setSpecies(SettingsHolder.getInstance().getSettings().getSettingsStore()
						.findSpeciesIdsForGenus(genus.getLatinName(), genus.getKingdom()));
		}

		// After the user picks a genus, a previously chosen species that belongs to a different
		// genus or kingdom is dropped. The sighting's genus and kingdom are cleared to match.
		if (species != null && genus != null && selectedGenus)
		{
			if (!genus.getLatinName().equals(species.getGenus())
					|| !genus.getKingdom().equals(species.getKingdom()))
			{
				species = null;

				if (sighting != null)
					sighting.clearGenusAndKingdom();
			}
		}

		// Id resolution order: intent extra, then the sighting's id, then 0, which marks a new
		// sighting.
		if (mySightingId == null && sighting != null)
			mySightingId = sighting.GetId();

		if (mySightingId == null)
			mySightingId = 0;

		_logger.error("Show Sighting: " + mySightingId + " - " + sighting + " - " + genus + " - " + species);

		showSighting(sighting, species, genus);

		// 1000 * 60 * 5 is 300000 ms, which is five minutes. If the last refresh was at t, a new
		// one happens only once the clock passes t + 300000. The initial 0 makes the first opening
		// always refresh.
		if (1000 * 60 * 5 + lastSyncTime < new Date().getTime())
		{
			lastSyncTime = new Date().getTime();
			nms.requestSightingsList(this, false);
			nms.fetchMemberMetaData(this, false);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		adjustContentWeight();
	}

	/**
	 * Uses a layout weight of 75 in landscape and 100 in portrait for the content wrapper. It also
	 * reapplies the theme background colour, and runs on every configuration change and resume.
	 */
	private void adjustContentWeight()
	{
		View contentWrapper = findViewById(ViewIds.nmsightings_content_wrapper);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentWrapper.getLayoutParams();
		// The new weight is set on the existing params object but not reassigned with
		// setLayoutParams, so it shows on the next layout pass.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			params.weight = 75;
		else
			params.weight = 100;

		findViewById(ViewIds.nmsightings_full_wrapper)
				.setBackgroundColor(getResources()
						.getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
	}

	/**
	 * Builds a new Sighting instead of changing the field. Identity, server data and counters come
	 * from the current sighting. Text, date, publish flag, photo, species, genus and extra fields
	 * come from the views and activity state. Every publish and save path calls this, so view
	 * state must be current beforehand.
	 */
	public Sighting buildSighting()
	{
		String node = nodeEdit.getText().toString();
		String uuid = null;
		NmLocation loc = null;
		Integer memberId = null;

		// With no current sighting, uuid, location and member id stay null, which gives a brand
		// new sighting.
		if (sighting != null)
			uuid = sighting.getUuid();
		if (sighting != null && sighting.getLocation() != null)
			loc = sighting.getLocation();
		if (sighting != null && sighting.getMemberId() > 0)
			memberId = sighting.getMemberId();

		Long date = sightingDate;
		boolean published = publishCheckBox.isChecked();

		// Every extra value becomes text here. For example, Integer 12 under key "depth" becomes
		// the pair ("depth", "12").
		ArrayList<KeyValuePair> extra = new ArrayList<KeyValuePair>();
		Iterator<String> keys = getExtraFields().keySet().iterator();
		while (keys.hasNext())
		{
			String key = keys.next();
			extra.add(new KeyValuePair(key, "" + getExtraFields().get(key)));
		}

		SightingsBitmap pho = photo;

		// A species id of 0 means no species, the same convention used when reading getSpeciesId.
		int speciesId = 0;
		if (species != null)
			speciesId = species.GetId();

		String genusName = null;
		String kingdomName = null;
		if (genus != null)
		{
			genusName = genus.getLatinName();
			kingdomName = genus.getKingdom();
		}

		int myid = 0;
		if (mySightingId != null)
			myid = mySightingId;

		Integer submissionId = null;
		if (sighting != null)
			submissionId = sighting.getSubmissionId();

		String photoThumbUrl = null;
		String photoMediumUrl = null;
		String photoFullUrl = null;

		// The server photo URLs are carried over, so an edit keeps the existing server image.
		if (sighting != null && sighting.hasPhoto())
		{
			photoThumbUrl = sighting.getPhoto().getThumbnailUrl();
			photoMediumUrl = sighting.getPhoto().getSmallUrl();
			photoFullUrl = sighting.getPhoto().getLargeUrl();
		}

		Integer likeCount = null;
		Integer commentCount = null;

		if (sighting != null && sighting.hasLikes())
			likeCount = sighting.getLikeCount();
		if (sighting != null && sighting.hasComments())
			commentCount = sighting.getCommentCount();

		Long created = null;
		if (sighting != null && sighting.getCreatedDate() != null)
			created = sighting.getCreatedDate().getTime();

		// The argument order must match the Sighting constructor. The null sits between the
		// full-size URL and the created time.
		Sighting sight = new Sighting(uuid, submissionId, myid, node, loc, memberId, date, extra, published, pho,
				speciesId, photoMediumUrl, photoThumbUrl, photoFullUrl, null, created, likeCount, commentCount,
				genusName, kingdomName);
		return sight;
	}

	/**
	 * Finds and wires every form view and fills it from the arguments and the activity fields. It
	 * rebuilds the generated field layouts from scratch, so it can run again without leaving
	 * duplicates behind.
	 */
	public void showSighting(Sighting sighting, JsonSpecies species, JsonGenus genus)
	{
		photoLayout = findViewById(ViewIds.nmsightings_create_photo_layout);
		photoView = (UrlImageView) findViewById(ViewIds.nmsightings_create_photo);
		deleteLayout = findViewById(ViewIds.nmsightings_create_delete_layout);

		// The delete row is offered only for sightings stored locally with a negative id.
		if (isLocalSighting())
			deleteLayout.setVisibility(View.VISIBLE);
		else
			deleteLayout.setVisibility(View.GONE);

		deleteLayout.setOnClickListener(new DeleteConfirmClickListener(this));

		// only a photo loaded from the server counts as an image here
		boolean hasImage = false;

		if (sighting != null)
		{
			_logger.trace("HasSighting!");

			// A local bitmap takes priority over a server photo. The bitmap is decoded to a
			// thumbnail of about 500 px and becomes the photo field, so buildSighting sends it
			// again.
			if (sighting.hasBitmap())
			{
				_logger.trace("GotImage! Try to display " + sighting.getBitmap().getPath());

				photoLayout.setVisibility(View.GONE);
				photoView.setVisibility(View.VISIBLE);

				Bitmap b = createThumbnail(sighting.getBitmap().getPath(), NMSightings_CreateActivity.this);
				_logger.trace("BMP: " + (b != null ? b.getWidth() + "/" + b.getHeight() : "null") + " - ");
				photoView.setImageBitmap(b);
				photo = sighting.getBitmap();
			}
			else if (sighting.hasPhoto())
			{
				_logger.error("HasPHoto, try to show!");

				try
				{
					photoLayout.setVisibility(View.GONE);
					photoView.setVisibility(View.VISIBLE);

					// Falls back to the large URL when the thumbnail URL is null or empty. A
					// malformed URL throws and is only logged, which leaves an empty photo view.
					String url = sighting.getPhoto().getThumbnailUrl();
					if (url == null || url.equals(""))
						url = sighting.getPhoto().getLargeUrl();

					photoView.loadUrl(new URL(url), true);
					hasImage = true;
				}
				catch (Exception ex)
				{
					_logger.error("TryToShow now!");
					ex.printStackTrace();
				}
			}
			else
				_logger.error("Has no photo and no image!");
		}

		// For a server sighting the photo cannot be replaced. A tap on the photo opens it if one
		// was loaded from the server, and otherwise an edit hint is shown. New and local sightings
		// instead get the photo source dialog.
		if (mySightingId != null && mySightingId > 0)
		{
			if (!hasImage)
				findViewById(ViewIds.nmsightings_create_photo_cannot_edit_hint).setVisibility(View.VISIBLE);
			else
				photoView.setOnClickListener(new OpenPhotoClickListener(this));

			photoLayout.setVisibility(View.GONE);
			photoLayout.setOnClickListener(new CannotEditPhotoClickListener(this));
		}
		else
		{
			photoView.setOnClickListener(new ShowPhotoDialogClickListener(this));
			photoLayout.setOnClickListener(new PhotoDialogClickListener(this));
		}

		speciesTopLayout = findViewById(ViewIds.nmsightings_create_species_top_layout);
		speciesBottomLayout = findViewById(ViewIds.nmsightings_create_species_bottom_layout);
		speciesTopLocalName = (TextView) findViewById(ViewIds.nmsightings_create_species_top_locname);
		speciesTopLatinName = (TextView) findViewById(ViewIds.nmsightings_create_species_top_latname);
		speciesBottomValue = (TextView) findViewById(ViewIds.nmsightings_create_species_bottom_value);

		speciesBottomLayout.setVisibility(View.GONE);
		speciesThumb = (ImageView) findViewById(ViewIds.nmsightings_create_species_top_thumb);
		speciesLayoutTitle = (TextView) findViewById(ViewIds.nmsightings_create_species_layout_title);
		speciesBottomContent = (LinearLayout) findViewById(ViewIds.nmsightings_create_species_bottom_content);

		speciesBottomContent.setVisibility(View.GONE);
		speciesTopLatinName.setVisibility(View.GONE);

		// In this mode the picker has two levels: the top row picks a genus and the bottom row
		// picks a species within it. The other branch shows a single species picker.
		if (BaseApplication.getInstance().isSplashEnabled())
		{
			speciesLayoutTitle.setText(getResources().getString(StringResourceIds.nmsightings_create_genusspecies));
			speciesTopLayout.setOnClickListener(new GenusListClickListener(this));
			speciesBottomLayout.setOnClickListener(new SpeciesListDelayedClickListener(this));

			boolean thumbLoaded = false;

			if (genus != null)
			{
				speciesBottomContent.setVisibility(View.VISIBLE);
				_logger.warn("Genus != null: " + genus);

				// A genus without a localized name shows its Latin name in the main line, with the
				// Latin line left blank.
				if (genus.getLocalizedName() != null && !genus.getLocalizedName().equals(""))
				{
					speciesTopLocalName.setText(genus.getLocalizedName());
					speciesTopLatinName.setText(genus.getLatinName());
					speciesTopLatinName.setVisibility(View.VISIBLE);
				}
				else
				{
					speciesTopLocalName.setText(genus.getLatinName());
					speciesTopLatinName.setText("");
				}

				speciesBottomLayout.setVisibility(View.VISIBLE);
			}

			if (species != null)
			{
				speciesBottomContent.setVisibility(View.VISIBLE);
				speciesBottomLayout.setVisibility(View.VISIBLE);
				speciesBottomValue.setText(species.GetName());

				// Thumbnail lookup stops at the first success. It tries the species thumbnail
				// loader, then a thumbnail id found from the Latin name, then the items database
				// thumbnail for the species id.
				thumbLoaded = SpeciesThumbnailLoader.showSpeciesThumbnail(this, species, speciesThumb);

				if (!thumbLoaded)
				{
					Integer id = SettingsHolder.getInstance().getSettings().getSettingsStore()
							.findSpeciesIdByLatinName(species.getLatinName());
					if (id == null)
					{
						if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
								SettingsHolder.getInstance().getSettings().getItemsDb()
										.getThumbnailIdBySpeciesId(species.GetId()),
								speciesThumb, DrawableIds.species_nothumb_small))
							thumbLoaded = true;
					}
					else
					{
						if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, id, speciesThumb,
								DrawableIds.species_nothumb_small))
							thumbLoaded = true;
						else
						{
							if (ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
									SettingsHolder.getInstance().getSettings().getItemsDb()
											.getThumbnailIdBySpeciesId(species.GetId()),
									speciesThumb, DrawableIds.species_nothumb_small))
								thumbLoaded = true;
						}
					}
				}
			}

			// If no thumbnail was found for the chosen genus or species, a background thread keeps
			// trying. The UI thread is not blocked on it.
			if ((genus != null && !thumbLoaded) || (species != null && !thumbLoaded))
				new Thread(new SpeciesImageLoadRunnable(this, genus, species)).start();
		}
		else
		{
			speciesLayoutTitle.setText(getResources().getString(StringResourceIds.nmsightings_create_species));
			speciesTopLayout.setOnClickListener(new SpeciesListClickListener(this));

			if (species != null)
			{
				_logger.warn("Species != null: " + species);
				speciesBottomContent.setVisibility(View.VISIBLE);

				// Both names are shown only when a local name exists and differs from the Latin
				// name. Otherwise the Latin name is the single visible line.
				if (species.GetName() != null && !species.GetName().equals("")
						&& !species.GetName().equals(species.getLatinName()))
				{
					speciesTopLocalName.setText(species.GetName());
					speciesTopLatinName.setText(species.getLatinName());
					speciesTopLocalName.setVisibility(View.VISIBLE);
					speciesTopLatinName.setVisibility(View.VISIBLE);
				}
				else
				{
					speciesTopLocalName.setText(species.getLatinName());
					speciesTopLatinName.setVisibility(View.GONE);
					speciesTopLocalName.setVisibility(View.VISIBLE);
				}

				// Uses the same three-step thumbnail fallback as the genus branch, but without
				// starting a background load.
				boolean thumbLoaded = SpeciesThumbnailLoader.showSpeciesThumbnail(this, species, speciesThumb);

				if (!thumbLoaded)
				{
					Integer id = SettingsHolder.getInstance().getSettings().getSettingsStore()
							.findSpeciesIdByLatinName(species.getLatinName());
					if (id == null)
					{
						ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
								SettingsHolder.getInstance().getSettings().getItemsDb()
										.getThumbnailIdBySpeciesId(species.GetId()),
								speciesThumb, DrawableIds.species_nothumb_small);
					}
					else
					{
						if (!ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview, id, speciesThumb,
								DrawableIds.species_nothumb_small))
							ImageLoader.loadImageDefault(BinaryObjectTableSource.Thumb_Listview,
									SettingsHolder.getInstance().getSettings().getItemsDb()
											.getThumbnailIdBySpeciesId(species.GetId()),
									speciesThumb, DrawableIds.species_nothumb_small);
					}
				}
			}
		}

		dateLayout = findViewById(ViewIds.nmsightings_create_date_layout);
		dateValue = (TextView) findViewById(ViewIds.nmsightings_create_date_value);

		if (sighting != null && sighting.getDate() != null)
		{
			sightingDate = (sighting.getDate().getTime());
		}
		// The pattern gives two-digit day, month and year, then 24-hour time, in the app's chosen
		// content locale.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm",
				SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

		// A new sighting without a date shows and later sends the time the form was opened.
		if (sightingDate == null)
		{
			sightingDate = new Date().getTime();
			_logger.trace("CurrDate from NOW");
		}
		dateValue.setText(simpleDateFormat.format(sightingDate));
		_logger.trace("CurrDate " + new Date(sightingDate));

		// The date picker receives the sighting so the chosen time can be stored on it.
		dateLayout.setOnClickListener(new DateTimePickerClickListener(this, sighting));

		locationLayout = findViewById(ViewIds.nmsightings_create_location_layout);
		locationValue = (TextView) findViewById(ViewIds.nmsightings_create_location_value);

		ImageTints.setAccentTint(findViewById(ViewIds.nmsightings_create_location_icon));

		// An empty or missing location name hides the value line entirely rather than showing a
		// blank.
		if (sighting != null && sighting.getLocationName() != null && !sighting.getLocationName().equals(""))
		{
			locationValue.setVisibility(View.VISIBLE);
			locationValue.setText(sighting.getLocationName());
		}
		else
		{
			locationValue.setVisibility(View.GONE);
		}

		locationLayout.setOnClickListener(new PutSightingClickListener(this));

		nodeEdit = (EditText) findViewById(ViewIds.nmsightings_create_node_edit);

		if (sighting != null)
			nodeEdit.setText(sighting.getText());

		_logger.trace("MySightingId: " + mySightingId);

		publishLayout = findViewById(ViewIds.nmsightings_create_publish_layout);
		publishCheckBox = (CheckBox) findViewById(ViewIds.nmsightings_create_publish_value);

		// The publish toggle is hidden for server sightings. It is also hidden for any id already
		// listed in the member's sighting times from metadata.
		if (mySightingId != null && mySightingId > 0)
			publishLayout.setVisibility(View.GONE);

		if (mySightingId != null && SightingsModule.getInstance().getMemberMetaData() != null)
			if (SightingsModule.getInstance().getMemberMetaData().getSightingTimes().containsKey(mySightingId))
				publishLayout.setVisibility(View.GONE);

		if (publishChecked == null)
		{
			publishCheckBox.setChecked(true);
			publishChecked = true;
		}
		else
			if (publishChecked)
				publishCheckBox.setChecked(true);
			else
				publishCheckBox.setChecked(false);

		// Rebuilds the action bar so prepareActionBarMenu can pick the Publish or Save title from
		// the checkbox state just set.
		invalidateOptionsMenu();

		publishLayout.setOnClickListener(new ToggleCheckedClickListener(this));
		publishCheckBox.setOnCheckedChangeListener(new OptionCheckedChangeListener(this));

		LinearLayout locationSpecificLayout = (LinearLayout) findViewById(
				ViewIds.nmsightings_create_locationspec_layout);

		LinearLayout additionalInfoLayout = (LinearLayout) findViewById(
				ViewIds.nmsightings_create_additionalinfos_layout);
		// All three containers are emptied before the field generator fills them, so repeated
		// calls do not stack views.
		additionalInfoLayout.removeAllViews();
		locationSpecificLayout.removeAllViews();
		speciesBottomContent.removeAllViews();

		// The sighting's special fields replace the whole extra field map, so values from a
		// previous sighting do not leak in.
		if (sighting != null && sighting.getSpecialFields() != null && sighting.getSpecialFields().size() > 0)
		{
			extraFields = new HashMap();

			HashMap map = SightingsModule.getInstance().getConfig().getSightingsStore()
					.mapById(sighting.getSpecialFields());
			Iterator<String> keys = map.keySet().iterator();
			while (keys.hasNext())
			{
				String key = keys.next();
				try
				{
					// Values that are not Strings are not copied. For example, "12" is stored as
					// Integer 12.
					if (map.get(key) instanceof String)
						extraFields.put(key, Integer.parseInt((String) map.get(key)));
				}
				catch (Exception ex)
				{
					// not a number, keep the plain text value
					extraFields.put(key, (String) map.get(key));
				}
			}
		}

		// Generates the editable inputs into the three containers. Passing this as the store means
		// the inputs read and write through getValue and putValue.
		SightingsModule.getInstance().getConfig().getSightingsStore()
				.createEditableFields(locationSpecificLayout, additionalInfoLayout, speciesBottomContent, this,
						true, AppModule.SIGHTINGS);

		// Hides the additional info header and container when the generator adds nothing to them.
		if (additionalInfoLayout.getChildCount() <= 0)
		{
			findViewById(ViewIds.nmsightings_create_additionalinfos_header).setVisibility(View.GONE);
			additionalInfoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Returns the clockwise rotation in degrees that the EXIF orientation tag asks for: 90, 180 or
	 * 270. Any other tag value, a missing tag, or any exception gives 0. The Uri is only used for
	 * the change notification.
	 */
	public int getExifRotation(Context context, Uri imageUri, String foundFilePath)
	{

		int exifRotation = 0;
		try
		{
			context.getContentResolver().notifyChange(imageUri, null);
			File imageFile = new File(foundFilePath);
			ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
			// determine the orientation EXIF tag:
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			// how many degrees must the image be rotated CW:
			switch (orientation)
			{
			case ExifInterface.ORIENTATION_ROTATE_90:
				exifRotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				exifRotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				exifRotation = 270;
				break;
			default:
				exifRotation = 0;
				break;
			}

			_logger.trace("Exif orientation: " + orientation);
			_logger.trace("Rotate value: " + exifRotation);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return exifRotation;
	}

	/**
	 * Only a successful post closes the form and opens the sightings list. forceRefresh makes that
	 * list reload. The cached copy comes from this activity's sighting field, not from the posted
	 * result.
	 */
	@Override
	public void onSightingPosted(Sighting sighting)
	{
		if (sighting != null && sighting.isSuccess())
		{
			finish();
			SightingsModule.getInstance().updateCachedSighting(this.sighting);
			SightingsModule.forceRefresh = true;
			startActivity(new Intent(this, NMSightings_StGv_SightingsListActivity.class));
		}
	}

	@Override
	public void onMemberMetaDataResult(MemberMetaData data, boolean fromServer)
	{
		// Member metadata arriving later re-evaluates the delete row, using the same rule as
		// showSighting.
		if (isLocalSighting())
		{
			deleteLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			deleteLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * True only for negative ids, which mark sightings stored on the device.
	 */
	private boolean isLocalSighting()
	{
		return mySightingId != 0 && mySightingId < 0;
	}

	/**
	 * Runs after onCreate and after every return from the pickers, camera or gallery. It refreshes
	 * location and date, then re-reads sighting, species and genus from the intent. That is why
	 * onActivityResult and the pickers write their results into the intent.
	 */
	@Override
	public void onResume()
	{
		super.onResume();

		// Uses the sighting as it was before the intent is read again below. The name is shown
		// only when both a location and a non-empty name exist.
		if (sighting != null && sighting.getLocation() != null && sighting.getLocationName() != null
				&& !sighting.getLocationName().equals(""))
		{
			locationValue.setVisibility(View.VISIBLE);
			locationValue.setText(sighting.getLocationName());
		}
		else
		{
			locationValue.setVisibility(View.GONE);
		}

		// The date is taken from the sighting or from now. A sightingDate picked earlier is
		// overwritten unless it was stored on the sighting.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm",
				SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());

		if (sighting == null || sighting.getDate() == null)
			sightingDate = new Date().getTime();
		else
			sightingDate = (sighting.getDate().getTime());

		dateValue.setText(simpleDateFormat.format(new Date(sightingDate)));

		setTitle(GetCustomTitle());
		sighting = Sighting.fromIntent(getIntent());
		_logger.debug("CurrSighting from Intent is: " + sighting);

		species = JsonSpecies.decodeFromIntent(getIntent());
		genus = JsonGenus.decodeFromIntent(getIntent());

		boolean selectedGenus = false;

		if (getIntent().getExtras() != null)
		{
			cameFrom = getIntent().getExtras().getString("nmsightings_create_camefrom");
			selectedGenus = getIntent().getExtras().getBoolean("nmsightings_create_selected_genus");

			if (selectedGenus)
			{
				_logger.trace("Came from selecting genus: " + genus);
			}

			// Uses the same positive and non-positive id lookup as onCreate. Here the id is taken
			// again from the intent on every resume.
			if (getIntent().getExtras().containsKey("nmsightings_mysighting_id"))
			{
				mySightingId = getIntent().getExtras().getInt("nmsightings_mysighting_id");

				_logger.debug("ShouldShowMySightingsId: " + mySightingId);

				if (sighting == null)
				{
					if (mySightingId > 0)
						sighting = SightingsModule.getInstance().findSighting(mySightingId);
					else
						sighting = SightingsModule.getInstance().getMySighting(mySightingId);
				}

				_logger.debug("CurrSighting from ID is: " + sighting);
			}
		}

		if (genus == null && sighting != null && sighting.getGenus() != null && sighting.getKingdom() != null)
		{
			genus = SightingsModule.getInstance().findHelperItemByNames(sighting.getGenus(), sighting.getKingdom());

			if (genus != null && genus.getSpeciesIds().size() <= 0)
				genus.setSpecies(SettingsHolder.getInstance().getSettings().getSettingsStore()
						.findSpeciesIdsForGenus(genus.getLatinName(), genus.getKingdom()));

			_logger.info("Sighting has genus information");

			if (genus == null)
				_logger.info("Couldnt find genus from sighting genus information");
		}

		if (species == null && sighting != null && sighting.getSpeciesId() > 0)
		{
			species = SightingsModule.getInstance().findImageAdvisorItemById(sighting.getSpeciesId());
			_logger.info("Sighting has species info! " + species);
		}

		// A genus picked or found here is written back onto the sighting, replacing any previous
		// genus and kingdom, so buildSighting and later resumes see it.
		if (genus != null)
		{
			if (selectedGenus && species != null)
			{
				if (!genus.getLatinName().equals(species.getGenus())
						|| !genus.getKingdom().equals(species.getKingdom()))
				{
					species = null;
				}
			}

			if (sighting != null)
			{
				sighting.clearGenusAndKingdom();
				sighting.setGenus(genus.getLatinName());
				sighting.setKingdom(genus.getKingdom());
			}
		}

		if (mySightingId == null && sighting != null)
			mySightingId = sighting.GetId();

		if (mySightingId == null)
			mySightingId = 0;

		// A bitmap carried in the intent's sighting becomes the photo to show and send.
		if (sighting != null && sighting.hasBitmap())
		{
			_logger.debug("Set _photo new from CurrSighting.GetImage");
			photo = sighting.getBitmap();
		}

		// Reloads the local photo as a thumbnail. An exception only triggers garbage collection.
		// An Error, such as running out of memory, shows a tinted placeholder drawable instead.
		if (photo != null)
		{
			_logger.trace("OnResume! Photo isnt NULL! " + photo);
			try
			{
				photoView.clearColorFilter();
				photoView.setImageBitmap(createThumbnail(photo.getPath(), this));
			}
			catch (Exception ex)
			{
				System.gc();
			}
			catch (Error ex)
			{
				System.gc();
				photoView.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo_done));
				ImageTints.setAccentTintImage(photoView);
			}

			photoView.setVisibility(View.VISIBLE);
			photoLayout.setVisibility(View.GONE);
		}
		System.gc();

		_logger.debug("Resuming: " + mySightingId + " - " + sighting + " - " + species);

		// Layout weight depends on orientation, which may have changed while the activity was in
		// the background.
		adjustContentWeight();
	}

	@Override
	protected int getActionBarMenuRes()
	{
		return MenuRes.menu_create;
	}

	/**
	 * Zero means new, so it is unpublished. Without metadata, only negative local ids count as
	 * unpublished. With metadata, an id listed in the sighting times counts as published.
	 */
	private boolean isNotPublishedYet()
	{
		boolean notPublishedYet = true;

		if (mySightingId != null && mySightingId != 0)
		{
			MemberMetaData data = SightingsModule.getInstance().getMemberMetaData();
			if (data == null)
			{
				_logger.error("This should never happen, Try load membermetadata bevore pressing save!!!");

				notPublishedYet = mySightingId <= 0;
			}
			else
				if (data.getSightingTimes().containsKey(mySightingId))
					notPublishedYet = false;
		}

		return notPublishedYet;
	}

	/**
	 * Handles the publish/save item. It builds a sighting from the form, then decides between
	 * editing on the server, publishing, and saving locally. That choice depends on server state,
	 * the checkbox, login, network type and photo size.
	 */
	@Override
	protected void handleActionBarItem(MenuItem item)
	{
		if (item.getItemId() == ViewIds.menu_create_publish)
		{
			Sighting sight = buildSighting();
			_logger.trace("Clicked Publish " + mySightingId + " - " + isNotPublishedYet() + " - ");

			// Editing a sighting already on the server always goes down the upload path, whatever
			// the checkbox says.
			if (isPublishedOnServer())
			{
				_logger.trace("Sighting exists already on server/sighting was already published! Only Edit now! " + sight);

				// When not logged in, the form is first saved locally so nothing is lost. Its id
				// and field are updated to the saved copy, then the user is offered to sign in.
				if (!LoginManager.getInstance().isLoggedIn(this))
				{
					int saveId = SightingsModule.getInstance().saveSighting(sight);
					mySightingId = saveId;
					sight.setId(saveId);
					sighting = sight;

					_logger.trace("Saved to: " + mySightingId + " - " + sighting);

					AlertDialog.Builder d = new AlertDialog.Builder(this);
					d.setTitle(getResources().getString(StringResourceIds.nmsightings_pubsight_signin_title));
					d.setPositiveButton(getResources().getString(StringResourceIds.nmsightings_pubsight_signin_title),
							new HomeNavigationClickListener(this));
					d.setNegativeButton(getResources().getString(android.R.string.cancel), null);
					d.show();
				}
				else
					if (NetworkUtils.getNetworkType(this) != NetworkType.WIFI && sight.hasBitmap()
							&& sight.getBitmap().getImageBytes() != null && !sight.getBitmap().isProcessed()
							&& sight.getBitmap().getImageBytes().length > 1024 * 1024)
					{
						// Not on WiFi, with an unprocessed photo larger than 1024 * 1024 = 1048576
						// bytes, the user picks small, medium or large before sending. A
						// 2000000-byte photo triggers this, while a 900000-byte one is sent
						// directly.
						_logger.error("Image is larger than 1 MB! " + sight.getBitmap().getImageBytes().length);
						AlertDialog.Builder d = new AlertDialog.Builder(this);
						d.setTitle(getResources().getString(StringResourceIds.nmsightings_imgquality_warning_title));
						d.setItems(new String[]
						{
								getResources().getString(StringResourceIds.nmdownload_small) + " (~ 50kb)",
								getResources().getString(StringResourceIds.nmdownload_medium) + " (~ 100kb)",
								getResources().getString(StringResourceIds.nmdownload_large) + " (> 100kb)"
						}, new PhotoSizeDialogListener(NMSightings_CreateActivity.this, sight));
						d.setCancelable(true);
						d.setNegativeButton(getResources().getString(android.R.string.cancel), null);
						d.show();
					}
					else
					{
						// The extended timeout request is used for the upload. The true flag is
						// passed through to sendRequestWithRefresh.
						sendRequestWithRefresh(new ExtendedTimeoutRequest(sight), true);
					}
			}
			else
			{
				_logger.trace("Got Sighting that isnt yet published! " + sight);

				// For a sighting that is not yet on the server, the checked box means publish and
				// the unchecked box means a local save only.
				if (publishCheckBox.isChecked())
				{
					if (!LoginManager.getInstance().isLoggedIn(this))
					{
						int saveId = SightingsModule.getInstance().saveSighting(sight);
						mySightingId = saveId;
						sight.setId(saveId);
						sighting = sight;

						_logger.trace("Saved to: " + mySightingId + " - " + sighting);

						AlertDialog.Builder d = new AlertDialog.Builder(this);
						d.setTitle(getResources().getString(StringResourceIds.nmsightings_pubsight_signin_title));
						d.setMessage(
								getResources().getString(StringResourceIds.nmsightings_pubsight_signin_message));
						d.setPositiveButton(
								getResources().getString(StringResourceIds.nmsightings_pubsight_signin_title),
								new GoHomeClickListener(this));
						d.setNegativeButton(getResources().getString(android.R.string.cancel), null);
						d.show();
					}
					else
					{
						// Refuses to publish a sighting with no location, no local bitmap and no
						// server photo, and shows an alert instead.
						if (!sight.hasLocation() && !sight.hasBitmap() && !sight.hasPhoto())
						{
							AlertDialog.Builder d = new AlertDialog.Builder(this);
							d.setTitle(getResources().getString(StringResourceIds.nmsightings_create_publish));
							d.setMessage(
									getResources().getString(StringResourceIds.nmsightings_publish_no_content_alert));
							d.setNeutralButton(getResources().getString(android.R.string.ok), null);
							d.show();
						}
						else
							if (NetworkUtils.getNetworkType(this) != NetworkType.WIFI && sight.hasBitmap()
									&& sight.getBitmap().getImageBytes() != null && !sight.getBitmap().isProcessed()
									&& sight.getBitmap().getImageBytes().length > 1024 * 1024)
							{
								_logger.error("Image is larger than 1 MB! "
										+ sight.getBitmap().getImageBytes().length);
								AlertDialog.Builder d = new AlertDialog.Builder(this);
								d.setTitle(getResources()
										.getString(StringResourceIds.nmsightings_imgquality_warning_title));
								d.setItems(new String[]
								{
										getResources().getString(StringResourceIds.nmdownload_small) + " (~ 50kb)",
										getResources().getString(StringResourceIds.nmdownload_medium) + " (~ 100kb)",
										getResources().getString(StringResourceIds.nmdownload_large) + " (> 100kb)"
								}, new ImageSizeClickListener(NMSightings_CreateActivity.this, sight));
								d.setCancelable(true);
								d.setNegativeButton(getResources().getString(android.R.string.cancel), null);
								d.show();
							}
							else
							{
								// Builds the sighting a second time rather than reusing sight. The
								// two come from the same form state.
								sendRequestWithRefresh(new ExtendedTimeoutRequest(buildSighting()), true);
							}
					}
				}
				else
				{
					// Local-only save. The form closes first, and the display screen opens only if
					// the store returned an id.
					Integer savedSightingId = SightingsModule.getInstance().saveSighting(buildSighting());

					finish();

					if (savedSightingId != null)
					{
						Intent intent = new Intent(this, NMSightings_DisplayActivity.class);
						intent.putExtra("nmsightings_mysighting_id", savedSightingId);
						startActivity(intent);
					}
				}
			}
		}
	}

	/**
	 * Decides the menu title. A checked box always means Publish. An unchecked box means Publish
	 * only when the sighting is already known on the server.
	 */
	private boolean isPublishAction()
	{
		boolean publishAction = mySightingId != null && mySightingId != 0 && mySightingId > 0
				&& SightingsModule.getInstance().getMemberMetaData() != null
				&& SightingsModule.getInstance().getMemberMetaData().getSightingTimes()
						.containsKey(mySightingId);

		if (!publishCheckBox.isChecked())
			return publishAction;
		else
			return true;
	}

	/**
	 * True only for a positive id that the loaded member metadata lists in its sighting times.
	 * Missing metadata gives false.
	 */
	private boolean isPublishedOnServer()
	{
		boolean publishedOnServer = mySightingId != null && mySightingId != 0 && mySightingId > 0
				&& SightingsModule.getInstance().getMemberMetaData() != null
				&& SightingsModule.getInstance().getMemberMetaData().getSightingTimes()
						.containsKey(mySightingId);
		return publishedOnServer;
	}

	/**
	 * Called whenever the options menu is rebuilt through invalidateOptionsMenu. It also greys the
	 * item out while saveEnabled is false.
	 */
	@Override
	protected void prepareActionBarMenu(Menu menu)
	{
		if (isPublishAction())
			menu.findItem(ViewIds.menu_create_publish)
					.setTitle(getResources().getString(StringResourceIds.nmsightings_create_publish));
		else
			menu.findItem(ViewIds.menu_create_publish)
					.setTitle(getResources().getString(StringResourceIds.nmsightings_create_save));

		if (saveEnabled)
			menu.findItem(ViewIds.menu_create_publish).setEnabled(true);
		else
			menu.findItem(ViewIds.menu_create_publish).setEnabled(false);
	}

	@Override
	public Object GetCurrentSubMenuItem()
	{
		return submenuMode;
	}

	@Override
	public RootType GetCurrentRootType()
	{
		return RootType.SIGHTINGS;
	}

	@Override
	public String GetCustomTitle()
	{
		if (mySightingId == null || mySightingId == 0)
			return getResources().getString(StringResourceIds.nmmenu_sightings_add);
		else
			return getResources().getString(StringResourceIds.nmsightings_detail_edit);
	}

	@Override
	public DrawerLayout GetDrawerLayout()
	{
		return (DrawerLayout) findViewById(ViewIds.drawer_sightingscreate_layout);
	}

	@Override
	public View GetDrawerWrapper()
	{
		return findViewById(ViewIds.drawer_sightingscreate_menu);
	}

	/**
	 * Lazily recreates the map, so callers never see null.
	 */
	public HashMap getExtraFields()
	{
		if (extraFields == null)
			extraFields = new HashMap();
		return extraFields;
	}

	/**
	 * Callback from the generated field views. The old entry is removed before the new value is
	 * stored under the key.
	 */
	@Override
	public void putValue(String key, Object value)
	{
		if (getExtraFields().containsKey(key))
			getExtraFields().remove(key);
		getExtraFields().put(key, value);
	}

	/**
	 * Missing keys return null and log a warning, so generated fields start empty.
	 */
	@Override
	public Object getValue(String key)
	{
		if (getExtraFields().containsKey(key))
			return getExtraFields().get(key);

		_logger.warn("Doesnt have field " + key);
		return null;
	}

	/**
	 * Only the pending image path is read back in onCreate. It is what lets a camera result be
	 * processed after recreation.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if (imageUri == null)
			outState.putString("file-uri", "");
		else
			outState.putString("file-uri", imageUri.toString());

		outState.putString("pending-image-path", pendingImagePath);
	}

	// region Taking&Loading&Scaling the Image
	public void requestCameraThenCapture()
	{
		// Stores the launch first so it can run either now or from the permission callback. It is
		// cleared after running so a later grant cannot start the camera twice.
		pendingCameraAction = new CameraLaunchRunnable(this);

		if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
		{
			// 2001 is the camera permission request code
			ActivityCompat.requestPermissions(this, new String[]
			{ Manifest.permission.CAMERA }, 2001);
		}
		else
		{
			pendingCameraAction.run();
			pendingCameraAction = null;
		}
	}

	/**
	 * The result arrives in onActivityResult with requestPickImage, which is 1.
	 */
	public void pickImageFromGallery()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");

		startActivityForResult(intent, requestPickImage);
	}

	/**
	 * Only request 2001 is handled. Denial or cancellation drops the pending launch without
	 * clearing it, and the next request replaces it anyway.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
		case 2001:
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
			{
				// permission was granted

				// start the camera
				if (pendingCameraAction != null)
				{
					// Runs the camera launch stored by requestCameraThenCapture, then clears it.
					pendingCameraAction.run();
					pendingCameraAction = null;
				}
			}

			break;
		}
	}

	/**
	 * Queries the media store data column for a content Uri. Any failure, including an empty
	 * cursor, returns null. Here it is used only for logging.
	 */
	public String getRealPathFromUri(Uri contentUri)
	{
		String[] proj =
		{ MediaStore.Images.Media.DATA };
		try
		{
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}
		catch (Exception ex)
		{
			return null;
		}
	}

	/**
	 * Handles both photo sources the same way. The image ends up as a file, EXIF location and date
	 * are copied onto the sighting, and the sighting is written into the intent so onResume keeps
	 * it. A background runnable then prepares the photo while the save item is disabled.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		_logger.info("onActivityResult " + requestCode + " - " + resultCode + " - " + data);

		if (requestCode == requestPickImage)
		{
			if (resultCode == RESULT_OK)
			{
				Uri selectedImage = data.getData();
				_logger.info("Selected Image: " + getRealPathFromUri(selectedImage));

				// Copy the file at the same destination as if you took it from the camera
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				// The gallery image is copied into the camera storage folder under a name like
				// yyyyMMdd_HHmmss.jpg. Two picks within the same second reuse the same name.
				File file = new File(CameraIntentHelper.getStorageDirPath(), timeStamp + ".jpg");

				String savedMediaFileUri = file.getPath();

				// Copy the file at the same destination as if you took it from the camera
				boolean isWorking;
				try
				{
					// If the copy fails, nothing changes except a warning.
					isWorking = BitmapFiles.copyStream(getContentResolver().openInputStream(selectedImage),
							new FileOutputStream(savedMediaFileUri));
				}
				catch (Exception e)
				{
					e.printStackTrace();
					isWorking = false;
				}

				if (isWorking)
				{
					findViewById(ViewIds.nmsightings_create_photo_loading).setVisibility(View.VISIBLE);
					photoView.setAlpha(0.7f);
					// The save item is disabled and the photo view dimmed while the background
					// runnable works on the new photo.
					saveEnabled = false;
					invalidateOptionsMenu();

					if (sighting != null)
					{
						try
						{
							ExifInterface exif = new ExifInterface(savedMediaFileUri);

							float[] latLong = new float[2];
							exif.getLatLong(latLong);

							// A lat or lng of exactly 0 counts as having no position, since the
							// array starts as zeros when the image has no GPS tags.
							if (latLong[0] != 0 && latLong[1] != 0)
							{
								_logger.debug("LatLng: " + latLong[0] + " - " + latLong[1]);

								double lat = latLong[0];
								double lng = latLong[1];
								String addressName = reverseGeocode(lat, lng);

								sighting.setLocation(lat, lng, addressName);

								_logger.debug("SetLocation successful " + lat + " - " + lng);
							}

							// The EXIF date is used only when the sighting has no date yet. Its
							// text is read with the pattern yyyy:MM:dd HH:mm:ss, and a parse
							// failure is only logged.
							if (sighting.getDate() == null)
							{
								String dateTimeValue = exif.getAttribute(ExifInterface.TAG_DATETIME);

								try
								{
									SimpleDateFormat readFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
									Date date = readFormat.parse(dateTimeValue);

									sighting.setDate(date);
								}
								catch (Exception ex)
								{
									ex.printStackTrace();
								}
							}

							// Writes the location into the intent so onResume, which rebuilds
							// state from the intent, shows it.
							sighting.getLocation().encodeToIntent(getIntent());
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
						catch (Exception ex)
						{
							ex.printStackTrace();
						}
					}

					// The photo field and the sighting's bitmap point to the copied file.
					// writeToIntent lets the next onResume pick the bitmap up again.
					photo = new SightingsBitmap(savedMediaFileUri);

					if (sighting != null)
					{
						sighting.setBitmap(photo);
						sighting.writeToIntent(getIntent());
					}

					// PhotoSetter works on the copied file off the UI thread.
					new Thread(new PhotoSetter(this, savedMediaFileUri)).start();

				}
				else
				{
					_logger.warn("Couldnt copy image! Maybe there is something wrong!");
				}
			}
		}
		else
			if (requestCode == requestTakePicture)
		{
			if (resultCode == RESULT_OK)
			{
				// Without the stored camera path there is no file to attach, so the result is
				// ignored.
				if (pendingImagePath == null)
				{
					_logger.error("ImageFileUri is NULL");
					return;
				}

				File imageFile = new File(pendingImagePath);

				_logger.info("Took picture " + pendingImagePath + " - " + imageFile + " - " + imageFile.exists());

				if (sighting != null)
				{
					try
					{
						ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());

						float[] latLong = new float[2];
						exif.getLatLong(latLong);

						if (latLong[0] != 0 && latLong[1] != 0)
						{
							_logger.debug("LatLng: " + latLong[0] + " - " + latLong[1]);

							double lat = latLong[0];
							double lng = latLong[1];
							String addressName = reverseGeocode(lat, lng);

							sighting.setLocation(lat, lng, addressName);

							_logger.debug("SetLocation successful " + lat + " - " + lng);
						}

						// Unlike the gallery branch, a date parse failure here falls to the outer
						// catch. The location is then not written into the intent.
						if (sighting.getDate() == null)
						{
							String dateTimeValue = exif.getAttribute(ExifInterface.TAG_DATETIME);

							SimpleDateFormat readFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");

							Date date = readFormat.parse(dateTimeValue);
							sighting.setDate(date);
						}

						sighting.getLocation().encodeToIntent(getIntent());
					}
					catch (IOException e)
					{
						e.printStackTrace();
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}

				// Uses the same busy state as the gallery branch: a loading indicator, a dimmed
				// view and a disabled save item.
				findViewById(ViewIds.nmsightings_create_photo_loading).setVisibility(View.VISIBLE);
				photoView.setAlpha(0.7f);
				saveEnabled = false;
				invalidateOptionsMenu();

				photo = new SightingsBitmap(pendingImagePath);
				if (sighting != null)
				{
					sighting.setBitmap(photo);
					sighting.writeToIntent(getIntent());
				}

				// The runnable works on the camera photo off the UI thread. Unlike PhotoSetter, it
				// receives no path and relies on the activity's state.
				new Thread(new SaveRotatedPhotoRunnable(this)).start();
			}
		}

		try
		{
			adjustContentWeight();
		}
		catch (Exception ex)
		{
			// layout may not be available yet
		}
	}

	/**
	 * reverse geocoding gets lng lat values to a readable name
	 *
	 * @param lat
	 * @param lng
	 * @return readable name or lat/lng
	 */
	public String reverseGeocode(double lat, final double lng)
	{
		String adressString = null;
		try
		{

			Geocoder geoCoder = new Geocoder(this,
					SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
			List<Address> dataToLatLng = null;
			try
			{
				dataToLatLng = geoCoder.getFromLocation(lat, lng, 1);
			}
			catch (IOException e)
			{
				_logger.warn("Cant get Adress Data from Server reason " + e.toString());
			}

			try
			{
				adressString = "";
				if (dataToLatLng != null)
				{
					// An empty result list throws IndexOutOfBoundsException here. The catch below
					// leaves the string empty, so the coordinate fallback is used.
					String state = dataToLatLng.get(0).getAddressLine(0);
					String country = dataToLatLng.get(0).getCountryName();
					String street = dataToLatLng.get(0).getAddressLine(2);

					if (state != null && !state.equals("null"))
					{
						adressString = adressString + state;
						_logger.trace("state " + state);
					}
					if (country != null && !adressString.equals("null"))
					{
						adressString = adressString + ", " + country;
						_logger.trace("country " + country);
					}
					if (street != null && !street.equals("null"))
					{
						adressString = adressString + ", " + street;
						_logger.trace("street " + street);
					}

					_logger.trace("adress string " + adressString);
				}
			}
			catch (NullPointerException e)
			{
				_logger.warn("NullPointer while getting Address " + e.toString());
				_logger.debug("set plain Lat/lng Pos as Adress!");
			}
			catch (IndexOutOfBoundsException e)
			{
				_logger.warn("IndexOutOfBoundExption while getting Address " + e.toString());
				_logger.debug("set plain Lat/lng Pos as Adress!");
			}

			// For example, when the lookup fails for 48.2, 16.3, the result is LatLng's string for
			// those values rather than an empty name.
			if (adressString == null || adressString.equals(""))
			{
				LatLng latLng = new LatLng(lat, lng);
				adressString = latLng.toString();
			}
		}
		catch (Exception e)
		{
			adressString = null;
		}
		return adressString;
	}

	/**
	 * Decodes the full-size file. An exception or OutOfMemoryError gives null instead of
	 * propagating.
	 */
	final Bitmap decodeBitmapFile(final String path)
	{
		Bitmap bm = null;
		try
		{
			File f = new File(path);
			bm = BitmapFactory.decodeFile(f.getPath());
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		catch (OutOfMemoryError ex)
		{
			ex.printStackTrace();
		}
		return bm;
	}

	/**
	 * Returns a downsampled, EXIF-rotated bitmap of the file, or null when the file cannot be
	 * decoded or any step throws. Throwing steps include the FileProvider lookup, which needs the
	 * app's ".provider" authority.
	 */
	final Bitmap createThumbnail(final String path, Context context)
	{
		Bitmap retValue = null;
		try
		{
			_logger.info("GetPreview of " + path);

			final File file = new File(path);

			_logger.info("File exists? " + file.exists());

			// Get the dimensions of the bitmap
			BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
			bmpFactoryOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(file.getPath(), bmpFactoryOptions);

			// A bounds-only decode reports -1 sizes when the file is missing or is not an image,
			// and null is returned then.
			if (bmpFactoryOptions.outWidth == -1 || bmpFactoryOptions.outHeight == -1)
			{
				_logger.info("Return NULL");
			}
			else
			{
				int max = bmpFactoryOptions.outHeight > bmpFactoryOptions.outWidth ? bmpFactoryOptions.outHeight
						: bmpFactoryOptions.outWidth;

				BitmapFactory.Options options = new BitmapFactory.Options();
				// Integer division of the longest edge by 500. A 4000x3000 image gives 8 and
				// decodes to 500x375. A 3000 px edge gives 6, which BitmapFactory rounds down to
				// 4. Images under 500 px give 0, which is treated as 1.
				options.inSampleSize = max / thumbnailSize;

				retValue = BitmapFactory.decodeFile(file.getPath(), options);
				_logger.info("Preview BMP HAS SIZE: " + retValue.getWidth() + " - " + retValue.getByteCount());

				// region Rotate if needed EXIF
				Uri photoUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()
						+ ".provider", file);
				_logger.info("URI: " + photoUri);
				// The rotation is read from the original file, because the decoded bitmap carries
				// no EXIF data.
				int rotate = getExifRotation(this, photoUri, path);
				_logger.trace("Rotate: " + rotate);
				// endregion

				if (rotate > 0)
				{
					Matrix matrix = new Matrix();
					matrix.postRotate(rotate);

					// Creates a rotated copy of the thumbnail with filtering on. Width and height
					// swap for 90 and 270.
					retValue = Bitmap.createBitmap(retValue, 0, 0, retValue.getWidth(),
							retValue.getHeight(), matrix, true);
				}
			}

			return retValue;
		}
		catch (Exception ex)
		{
			_logger.error("Cant load Thumbnail SecondTry");
			ex.printStackTrace();
			return null;
		}
	}
	// endregion

	@Override
	public void onFirstOptionSelected(android.support.v4.app.DialogFragment dialog)
	{
		// The first dialog option takes a photo, asking for camera permission first if needed.
		requestCameraThenCapture();
	}

	@Override
	public void onSecondOptionSelected(android.support.v4.app.DialogFragment dialog)
	{
		// The second dialog option picks an existing image from the gallery.
		pickImageFromGallery();
	}
}
