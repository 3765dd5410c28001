/*
 * Builds a submission of up to four slot photos (top, right, bottom, left), a comment, a location
 * and extra property fields, and can start from an existing submission passed in the launching
 * intent. The slot photos and the slot being edited are static, so they outlive this activity
 * while the camera or gallery runs and across recreation. A chosen slot leads through the
 * two-option dialog to the camera (after a permission check) or the gallery, and onActivityResult
 * files the new image into the slot named by selectedPhoto. If the submission has no location, one
 * is filled from the photo's EXIF position. The submission is then written back into the
 * activity's intent, and onResume decodes it from there and redraws the slot icons. Values of the
 * editable property fields live in fieldValues through putValue and getValue, and buildSubmission
 * turns them into key-value pairs.
 */
package org.zenlarix.image_advisor.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.base.ThemeManager;
import org.zenlarix.image_advisor.AppContext;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.image_advisor.dialog.OneOptionDialogFragment;
import org.zenlarix.image_advisor.dialog.PhotoChoiceDialog;
import org.zenlarix.image_advisor.listeners2.ConfirmDialogListener;
import org.zenlarix.image_advisor.listeners2.RequestResponseListener;
import org.zenlarix.image_advisor.listeners2.TwoOptionDialogListener;
import org.zenlarix.image_advisor.model.OptionEntry;
import org.zenlarix.image_advisor.model.OptionList;
import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.image_advisor.model.Submission;
import org.zenlarix.image_advisor.request_helper.request_data.PropertyListRequest;
import org.zenlarix.image_advisor.request_helper.request_data.SystemStatusRequest;
import org.zenlarix.location.MapsModule;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.helper.CameraIntentHelper;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.callbacks.BitmapFiles;
import org.zenlarix.nm_sightings.callbacks.KeyValueStore;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;
import org.zenlarix.nm_support.helper_classes.NmLocation;
import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SubmissionsMode;
import org.zenlarix.nm_support.util.ImageTints;

/**
 * Acts as its own request, confirm-dialog and two-option-dialog listener and as the key-value
 * store that the generated property fields are given, so all those callbacks land in the methods
 * below.
 */
public class CreateSubmissionActivity extends NMIA_BaseLeftMenuActionbarActivity implements
		RequestResponseListener, ConfirmDialogListener, TwoOptionDialogListener, KeyValueStore {
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the gallery result from the
	 * camera result only by comparing against these two values.
	 */
	public int pickImageRequestCode = 1;
	public int takePictureRequestCode = 2;

	/**
	 * Raw map from property key to value. Values restored from a submission are Integer when the
	 * text parses as a number and String otherwise.
	 */
	private HashMap fieldValues;

	/**
	 * Static, so a photo chosen in one instance is still present after the activity is recreated
	 * or reopened, until cleared or overwritten.
	 */
	public static SelectedPhoto bottomPhoto, topPhoto, leftPhoto, rightPhoto;
    /**
     * Clears the four slots only when the caller is some other activity, so a
     * CreateSubmissionActivity passing itself keeps the photos already chosen.
     */
    public static void clearStaticPhotos(Activity Caller){
        if(!(Caller instanceof CreateSubmissionActivity)){
            bottomPhoto = topPhoto = rightPhoto = leftPhoto = null;
        }
    }

    /**
     * Slot currently being filled or cleared. It must be set before onConfirmDialogResult or
     * onActivityResult run, since both switch on it and a switch on a null enum throws
     * NullPointerException.
     */
    static PhotoSelected selectedPhoto;
    /**
     * When non-null, onMessageDialogResult opens the detail screen for this id instead of the
     * start screen.
     */
    Integer submissionId;
    Submission submission;

    private LinearLayout additionalFieldsWrapper;
    EditText commentEdit;
    private TextView infoText;
    Button submitButton;

    private LinearLayout locationSpecialFieldsWrapper;
    private LinearLayout locationLayout;

    ImageView bottomImageButton;
    private TextView bottomText;

    ImageView topImageButton;
    private TextView topText;

    ImageView leftImageButton;
    private TextView leftText;

    ImageView rightImageButton;
    private TextView rightText;

    PhotoChoiceDialog photoHelper;
    OneOptionDialogFragment oneOptionDialog;
    private TextView locationText;

    /**
     * Empties the slot named by selectedPhoto: drops its photo, removes the tint, shows the
     * empty-slot image again and makes the slot's title visible.
     */
    @Override
    public void onConfirmDialogResult() {
        switch (selectedPhoto){
            case TOP:
                topPhoto = null;
                topImageButton.clearColorFilter();
                topImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
                topText.setVisibility(View.VISIBLE);
                break;
            case BOTTOM:
                bottomPhoto = null;
                bottomImageButton.clearColorFilter();
                bottomImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
                bottomText.setVisibility(View.VISIBLE);
                break;
            case LEFT:
                leftPhoto = null;
                leftImageButton.clearColorFilter();
                leftImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
                leftText.setVisibility(View.VISIBLE);
                break;
            case RIGHT:
                rightPhoto = null;
                rightImageButton.clearColorFilter();
                rightImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
                rightText.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The camera output path is restored only if it is not already set, so the path survives
		// the process being killed while the camera app is in front.
		if (savedInstanceState != null && imageFilePath == null)
			imageFilePath = savedInstanceState.getString("nmia_image_file_path");
		setContentView(LayoutIds.nmia_createsubmit);

        MapsModule.getInstance();

		locationLayout = (LinearLayout) findViewById(ViewIds.nmia_createsubmission_location_layout);
		locationText = (TextView) findViewById(ViewIds.nmia_createsubmission_location_txt);

        locationSpecialFieldsWrapper = (LinearLayout) findViewById(ViewIds.nmia_createsubmission_locationspecialfields_wrapper);
		additionalFieldsWrapper = (LinearLayout) findViewById(ViewIds.nmia_createsubmission_additionalspecialfields_wrapper);

        commentEdit = (EditText) findViewById(ViewIds.nmia_createsubmission_comment_edit);
		submitButton = (Button) findViewById(ViewIds.nmia_createsubmission_submit_btn);

        infoText = (TextView) findViewById(ViewIds.nmia_createsubmission_info_txt);

		// The info text is looked up in the language of the chosen content locale, and only when
		// info items exist.
		String infoString = AdvisorState.getInfoItems() != null
				? AdvisorState.getInfoItems().getSubmitInfo(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage())
				: null;

		// A null or empty info string leaves the layout's default text in place.
		if(AdvisorState.getInfoItems() != null && infoString != null && !infoString.equals("")){
			infoText.setText(infoString);
		}

        ImageView locationIcon = (ImageView) findViewById(ViewIds.nmia_createsubmission_location_img);

        ImageTints.setAccentTintImage(locationIcon);

		bottomImageButton = (ImageView) findViewById(ViewIds.nmia_createsubmission_bottom_imgbtn);
		bottomText = (TextView) findViewById(ViewIds.nmia_createsubmission_bottom_txt);
		bottomImageButton.setOnClickListener(new CreateSubmissionPhotoClickListener(this));

		topImageButton = (ImageView) findViewById(ViewIds.nmia_createsubmission_top_imgbtn);
		topText = (TextView) findViewById(ViewIds.nmia_createsubmission_top_txt);
		topImageButton.setOnClickListener(new CreateSubmissionTopClickListener(this));

        leftImageButton = (ImageView) findViewById(ViewIds.nmia_createsubmission_left_imgbtn);
		leftText = (TextView) findViewById(ViewIds.nmia_createsubmission_left_txt);
		leftImageButton.setOnClickListener(new CreateSubmissionLeftClickListener(this));

        rightImageButton = (ImageView) findViewById(ViewIds.nmia_createsubmission_right_imgbtn);
        rightText = (TextView) findViewById(ViewIds.nmia_createsubmission_right_txt);
		rightImageButton.setOnClickListener(new CreateSubmissionRightClickListener(this));

		// Titles are written only for slots whose static photo is still null. This runs before the
		// submission's photos are assigned below, so only photos left over from an earlier
		// instance block a title here.
		setPhotoTitles();

		locationLayout.setOnClickListener(new CreateSubmissionMapClickListener(this));

		// A submission is decoded from the intent only when the extra flag is present and true.
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey("nmia_hassubmission") && getIntent().getExtras().getBoolean("nmia_hassubmission")) {
			submission = Submission.decodeFromIntent(getIntent());
		}

        if(submission != null){
			commentEdit.setText(submission.GetText());
			if(submission.getSpecialFields() != null && submission.getSpecialFields().size() > 0){
				fieldValues = new HashMap();
				HashMap map = SightingsModule.getInstance().getConfig().getSightingsStore().mapByKey(submission.getSpecialFields());

				// Only String values are copied. For example "12" is stored as Integer 12, while
				// "abc" throws NumberFormatException and is stored as the String "abc".
				for(String key : (Set<String>)map.keySet()){
					try {
						if (map.get(key) instanceof String)
							fieldValues.put(key, Integer.parseInt((String) map.get(key)));
					} catch (Exception e) {
						fieldValues.put(key, (String) map.get(key));
					}
				}
			}

			if (submission.hasLocation())
				locationText.setText(submission.getLocation().getDisplayAddress());

			// Each unpublished photo goes into the slot of its type. A second photo of the same
			// type overwrites the first.
			for (SelectedPhoto photo : (ArrayList<SelectedPhoto>) submission.getUnpublishedPhotos()) {
				_logger.trace("GotBitmap: " + photo);

				switch (photo.getPhotoType()) {
					case TOP:
						topPhoto = photo;
						break;
					case BOTTOM:
						bottomPhoto = photo;
						break;
					case LEFT:
						leftPhoto = photo;
						break;
					case RIGHT:
						rightPhoto = photo;
						break;
				}
			}
		}

        // Both wrappers are emptied first so the generated fields are not added twice when the
        // activity is created again.
        additionalFieldsWrapper.removeAllViews();
        locationSpecialFieldsWrapper.removeAllViews();

        // This activity is passed in as the KeyValueStore, which is the object putValue and
        // getValue belong to.
        SightingsModule.getInstance().getConfig().getSightingsStore().createEditableFields(
				locationSpecialFieldsWrapper,
				additionalFieldsWrapper, null, this, true, AppModule.IMAGEADVISOR);

		// The additional-fields header is hidden when field generation added no child views.
		if(additionalFieldsWrapper.getChildCount() <= 0){
			findViewById(ViewIds.nmia_createsubmission_additionalfields_header).setVisibility(View.GONE);
		}

		submitButton.setOnClickListener(new SubmitClickListener(this));

		// The property list is requested when no submission info is cached, the cached list is
		// empty, or no sync is running.
		if(AdvisorState.getInfoItems() == null || AdvisorState.getInfoItems().getSubmissions() == null || AdvisorState.getInfoItems().getSubmissions().size() <= 0 || !AdvisorState.syncing) {
			PropertyListRequest listRequest = new PropertyListRequest();
			listRequest.setEnabled(false);
			sendRequest(listRequest, false);
		}

		// A system status request is sent on every creation, unconditionally.
		SystemStatusRequest statusRequest = new SystemStatusRequest();
		statusRequest.setEnabled(false);

		sendRequest(statusRequest, false);

		if(!LoginManager.getInstance().isLoggedIn(this)){
			showMessageDialog(
					getResources().getString(StringResourceIds.not_logged_in),
					getResources().getString(StringResourceIds.nmsightings_createsubmission_login),
					"OK",
					ColorResources.red);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		applyOrientationLayout();
	}

	/**
	 * Content gets weight 75 in landscape and 100 otherwise, and the full wrapper takes the
	 * theme's background colour. Runs on each resume and each configuration change.
	 */
	private void applyOrientationLayout() {
		LinearLayout.LayoutParams contentWrapperParam = (LinearLayout.LayoutParams)findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();

		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			contentWrapperParam.weight = 75;
		}else {
			contentWrapperParam.weight = 100;
		}

		findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ThemeManager.getInstance().getConfig().getBackgroundResId()));
	}

	/**
	 * The location comes only from the current submission; the screen holds no separate location.
	 * Each field value is turned into text by concatenation, so Integer 12 becomes "12" and a null
	 * value becomes "null". Photos are added in the order top, right, left, bottom, empty slots
	 * are skipped, and the id is always 0.
	 */
	public Submission buildSubmission() {
		String comment = commentEdit.getText().toString();

		NmLocation location = null;

		ArrayList<KeyValuePair> specialProperties = null;

		if(submission != null && submission.getLocation() != null)
			location = submission.getLocation();

		specialProperties = new ArrayList();

		for(String key : (Set<String>)getFieldValues().keySet()){
			specialProperties.add(new KeyValuePair(key, "" + getFieldValues().get(key)));
		}

		ArrayList<SelectedPhoto> photos = new ArrayList<SelectedPhoto>();
		if (topPhoto != null)
			photos.add(topPhoto);
		if (rightPhoto != null)
			photos.add(rightPhoto);
		if (leftPhoto != null)
			photos.add(leftPhoto);
		if (bottomPhoto != null)
			photos.add(bottomPhoto);

		return new Submission(0, comment, location, specialProperties, photos);
	}

	/**
	 * Entries of the "photo_titles" option list are matched by position: 0 to top, 1 to right, 2
	 * to bottom, 3 to left. The loop stops at the first position whose slot already has a photo,
	 * or after four entries. For example, with only rightPhoto set, top gets its title and the
	 * loop breaks at count 1, so bottom and left keep their defaults.
	 */
	@SuppressWarnings("unchecked")
	private void setPhotoTitles() {
		if (AdvisorState.speciesMap != null
				&& AdvisorState.speciesMap.containsKey("photo_titles")) {
			OptionList photoOptions = (OptionList) AdvisorState.speciesMap
					.get("photo_titles");

			int count = 0;
			for (OptionEntry entry : (ArrayList<OptionEntry>) photoOptions.getEntries()) {
				if (count == 0 && topPhoto == null)
					topText.setText(entry.GetTitle());
				else if (count == 1 && rightPhoto == null)
					rightText.setText(entry.GetTitle());
				else if (count == 2 && bottomPhoto == null)
					bottomText.setText(entry.GetTitle());
				else if (count == 3 && leftPhoto == null)
					leftText.setText(entry.GetTitle());
				else
					break;

				count++;
			}
		}
	}

	/**
	 * The saved submission is handled in a runnable posted with runOnUiThread, so its view work
	 * runs on the main thread.
	 */
	@Override
	public void onSubmissionSubmitted(Submission savedSubmission) {
		this.runOnUiThread(new SavedSubmissionRunnable(this, savedSubmission));
	}

	/**
	 * Both paths finish this screen before starting the next one, so back navigation does not
	 * return to the filled form.
	 */
	@Override
	public void onMessageDialogResult() {
		if (submissionId != null) {
			Intent intent = new Intent(this, SubmissionDetailRefreshActivity.class);
			intent.putExtra("nmia_submission_id", submissionId);
			finish();

			startActivity(intent);

		} else {
			Intent intent = new Intent(this, StartActivity.class);

			finish();

			startActivity(intent);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		setTitle(GetCustomTitle());

		applyOrientationLayout();

		// The submission is re-read from the intent on every resume. onActivityResult stores its
		// EXIF-located copy there through encodeToIntent, and that copy becomes visible here.
		submission = Submission.decodeFromIntent(getIntent());

		_logger.info("onResumg()! " + submission);
		try {
			_logger.trace("GotPhotos: " + bottomPhoto + " - " + topPhoto + " - " + leftPhoto + " - " + rightPhoto);

			// A filled slot shows the done image with the accent tint, and an empty slot shows the
			// plain image with the tint cleared. The null checks guard against the buttons not yet
			// being bound.
			if (bottomPhoto != null) {

				if (bottomImageButton != null) {
					bottomImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo_done));
					ImageTints.setAccentTintImage(bottomImageButton);
				}
			} else {
				if (bottomImageButton != null) {
					bottomImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
					ImageTints.clearTint(bottomImageButton);
				}
			}
			if (topPhoto != null) {
				if (topImageButton != null) {
					topImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo_done));
					ImageTints.setAccentTintImage(topImageButton);
				}
			} else {
				if (topImageButton != null) {
					topImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
					ImageTints.clearTint(topImageButton);
				}
			}

			if (leftPhoto != null) {
				if (leftImageButton != null) {
					leftImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo_done));
					ImageTints.setAccentTintImage(leftImageButton);
				}
			} else {
				if (leftImageButton != null)  {
					leftImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
					ImageTints.clearTint(leftImageButton);
				}
			}

			if (rightPhoto != null) {
				if (rightImageButton != null) {
					rightImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo_done));
					ImageTints.setAccentTintImage(rightImageButton);
				}
			} else {
				if (rightImageButton != null) {
					rightImageButton.setImageDrawable(getResources().getDrawable(DrawableIds.submit_photo));
					ImageTints.clearTint(rightImageButton);
				}
			}

			if (submission != null && submission.hasLocation()) {
				locationText.setText(submission.getLocation().getDisplayAddress());
			}
		} catch (Exception ex) {
			_logger.error("Cant decode image, cause of " + ex.toString());

			ex.printStackTrace();
		}

		// Requests a garbage collection after the slot images have been swapped.
		System.gc();
	}

	/**
	 * The first dialog option is the camera and goes through the permission check.
	 */
	@Override
	public void onFirstOptionSelected(DialogFragment dialog) {
		//camera
        requestCameraPermission();
	}

	@Override
	public void onSecondOptionSelected(DialogFragment dialog) {
		// gallery
        pickImageFromGallery();
	}

    /**
     * The action is stored before the check. Without permission, request code 2001 is used and the
     * action runs from onRequestPermissionsResult once granted. With permission, it runs at once
     * and is cleared.
     */
    public void requestCameraPermission(){
        pendingPermissionAction = new CameraLaunchRunnable(this);

        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if(hasCameraPermission != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 2001);
        }else {
            pendingPermissionAction.run();
            pendingPermissionAction = null;
        }
    }

    /**
     * Any image MIME type may be picked, and the result comes back under pickImageRequestCode.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, pickImageRequestCode);
    }

    /**
     * Queries the media DATA column for the content URI. Returns null when the query gives no
     * cursor, the column is absent, or there is no first row. In this file the result is only
     * logged.
     */
    public String getRealPathFromUri(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        if (cursor == null)
            return null;
        int column_index = cursor
                .getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index < 0 || !cursor.moveToFirst())
            return null;
        return cursor.getString(column_index);
    }

	/**
	 * Gallery branch: copy the picked image into a local file, take a location from its EXIF if
	 * none is set, then fill the slot only if the copy succeeded. Camera branch: use the file at
	 * imageFilePath, take the EXIF location the same way, then block submitting, start background
	 * rotation and fill the slot at once.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean copied = false;
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == pickImageRequestCode) {
			if (resultCode == RESULT_OK) {
				Uri selectedImageUri = data.getData();
				_logger.info("Selected Image: " + getRealPathFromUri(selectedImageUri));

				// the picked image is copied into the app's own image folder
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				// The file name is built from the current time to the second, plus ".jpg", inside
				// the camera helper's storage directory.
				File file = new File(CameraIntentHelper.getStorageDirPath(), timeStamp + ".jpg");
				String path = file.getPath();

				try {
					copied = BitmapFiles.copyStream(getContentResolver().openInputStream(selectedImageUri),
							new FileOutputStream(file));
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				// A submission is built from the current screen when there is none, so an EXIF
				// location has an object to attach to.
				if (submission == null)
					submission = buildSubmission();

				// use the photo's EXIF position if the submission has no location yet
				if (submission != null && !submission.hasLocation()) {
					try {
						ExifInterface exif = new ExifInterface(path);
						float[] latLng = new float[2];
						exif.getLatLong(latLng);

						// A zero latitude or longitude is treated as no GPS data, because the
						// array starts zeroed and stays so when the EXIF has no position.
						if (latLng[0] != 0.0 && latLng[1] != 0.0) {
							_logger.debug("LatLng: " + latLng[0] + " - " + latLng[1]);
							double lat = latLng[0];
							double lng = latLng[1];
							submission.setLocation(Double.valueOf(lat), Double.valueOf(lng), reverseGeocode(lat, lng));
							_logger.debug("SetLocation successful " + lat + " - " + lng);
						}

						// The submission is written into the intent even when no position was
						// found, so onResume decodes the current state.
						submission.encodeToIntent(getIntent());
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// The slot keeps the path of the local copy, not the gallery URI. A failed copy
				// leaves the slot unchanged.
				if (copied) {
					switch (selectedPhoto) {
						case TOP:
							topPhoto = new SelectedPhoto(path, selectedPhoto);
							break;
						case BOTTOM:
							bottomPhoto = new SelectedPhoto(path, selectedPhoto);
							break;
						case LEFT:
							leftPhoto = new SelectedPhoto(path, selectedPhoto);
							break;
						case RIGHT:
							rightPhoto = new SelectedPhoto(path, selectedPhoto);
							break;
						default:
							_logger.warn("Forgot, which Photo was selected! Do nothing!");
							break;
					}
				} else {
					_logger.warn("Couldnt copy image! Maybe there is something wrong!");
				}
			}
		} else if (requestCode == takePictureRequestCode && resultCode == RESULT_OK) {
			// imageFilePath is restored in onCreate from saved state, so it can still be known
			// here after the process was recreated.
			if (this.imageFilePath == null) {
				_logger.error("ImageFileUri is NULL");
			} else {
				File file = new File(this.imageFilePath);
				_logger.info("Took picture " + this.imageFilePath + " - " + file + " - " + file.exists());

				String takenFilePath = this.imageFilePath;
				Uri takenFileUri = Uri.fromFile(new File(takenFilePath));

				if (submission == null)
					submission = buildSubmission();

				// use the photo's EXIF position if the submission has no location yet
				if (submission != null && !submission.hasLocation()) {
					try {
						ExifInterface exif = new ExifInterface(takenFilePath);
						float[] latLng = new float[2];
						exif.getLatLong(latLng);

						if (latLng[0] != 0.0 && latLng[1] != 0.0) {
							_logger.debug("LatLng: " + latLng[0] + " - " + latLng[1]);
							double lat = latLng[0];
							double lng = latLng[1];
							submission.setLocation(Double.valueOf(lat), Double.valueOf(lng), reverseGeocode(lat, lng));
							_logger.debug("SetLocation successful " + lat + " - " + lng);
						}

						submission.encodeToIntent(getIntent());
					} catch (IOException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// submitting is blocked while the taken photo is processed
				submitEnabled = false;
				submitButton.setEnabled(false);
				// The submit button is greyed out, not just disabled, so the blocked state is
				// visible.
				submitButton.setTextColor(getResources().getColor(ColorResources.gray));

				// Only the selected slot shows a progress indicator, while all four buttons are
				// dimmed to 40% opacity below.
				switch (selectedPhoto) {
					case TOP:
						findViewById(ViewIds.nmia_createsubmission_top_progress).setVisibility(View.VISIBLE);
						break;
					case BOTTOM:
						findViewById(ViewIds.nmia_createsubmission_bottom_progress).setVisibility(View.VISIBLE);
						break;
					case LEFT:
						findViewById(ViewIds.nmia_createsubmission_left_progress).setVisibility(View.VISIBLE);
						break;
					case RIGHT:
						findViewById(ViewIds.nmia_createsubmission_right_progress).setVisibility(View.VISIBLE);
						break;
					default:
						break;
				}

				topImageButton.setAlpha(0.4F);
				bottomImageButton.setAlpha(0.4F);
				leftImageButton.setAlpha(0.4F);
				rightImageButton.setAlpha(0.4F);

				// Rotation runs on its own thread with the file path and URI. The slot is assigned
				// right after the thread starts, without waiting for it to finish.
				new Thread(new ImageRotateRunnable(this, takenFilePath, takenFileUri)).start();

				switch (selectedPhoto) {
					case TOP:
						topPhoto = new SelectedPhoto(takenFilePath, selectedPhoto);
						break;
					case BOTTOM:
						bottomPhoto = new SelectedPhoto(takenFilePath, selectedPhoto);
						break;
					case LEFT:
						leftPhoto = new SelectedPhoto(takenFilePath, selectedPhoto);
						break;
					case RIGHT:
						rightPhoto = new SelectedPhoto(takenFilePath, selectedPhoto);
						break;
					default:
						_logger.warn("Forgot, which Photo was selected! Do nothing!");
						break;
				}
			}
		}
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 2001 is the code used by requestCameraPermission. The pending action runs at most
            // once and only when the first result is granted. On denial it stays stored until the
            // next request replaces it.
            case 2001: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if(pendingPermissionAction != null){
                        pendingPermissionAction.run();
                        pendingPermissionAction = null;
                    }
                }

                return;
            }

        }
    }

    /**
     * Set by requestCameraPermission and consumed either there or in onRequestPermissionsResult.
     */
    private Runnable pendingPermissionAction;

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the camera output path so onCreate can restore it after recreation.
		outState.putString("nmia_image_file_path", imageFilePath);
	}

	String imageFilePath;
	Uri imageFileUri;
	/**
	 * Set to false while a taken photo is being processed.
	 */
	boolean submitEnabled = true;

	/**
	 * These overrides tell the base left-menu activity which menu entry and root section this
	 * screen belongs to, which drawer views to use and which title and icon to show.
	 */
	@Override
	public Object GetCurrentSubMenuItem() {
		return SubmissionsMode.CREATESUBMISSION;
	}

	@Override
	public RootType GetCurrentRootType() {
		return RootType.ONLINECONSULT;
	}

	@Override
	public DrawerLayout GetDrawerLayout() {
		return (DrawerLayout) this.findViewById(ViewIds.drawer_createsubmit_layout);
	}

	@Override
	public View GetDrawerWrapper() {
		return this.findViewById(ViewIds.drawer_createsubmit_menu);
	}

	@Override
	public String GetCustomTitle() {
		return getResources().getString(StringResourceIds.nmmenu_sightings_add);
	}

    public String reverseGeocode(double lat, double lng) {
        String Adress = null;
        try {
            Geocoder geoCoder = new Geocoder(this, SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
            List<Address> addresses = null;

            try {
                addresses = geoCoder.getFromLocation(lat, lng, 1);
            } catch (IOException e) {
                _logger.warn("Cant get Adress Data from Server reason " + e.toString());
            }

            try {
                String ObtainedString = "";
                if (addresses != null) {

                    String state = addresses.get(0).getAddressLine(0);
                    String Country = addresses.get(0).getCountryName();
                    String street = addresses.get(0).getAddressLine(2);

                    if (state != null && !state.equals("null")) {
                        ObtainedString = ObtainedString + state;
                        _logger.trace("state " + state);
                    }
                    if (Country != null && !ObtainedString.equals("null")) {
                        ObtainedString = ObtainedString + ", " + Country;
                        _logger.trace("country " + Country);
                    }
                    if (street != null && !street.equals("null")) {
                        ObtainedString = ObtainedString + ", " + street;
                        _logger.trace("street " + street);
                    }

                }

                Adress = ObtainedString;

                _logger.trace("adress string " + Adress);
            } catch (NullPointerException np_exc) {
                _logger.warn("NullPointer while getting Address " + np_exc.toString());
                Adress = "";
                _logger.debug("set plain Lat/lng Pos as Adress!");
            } catch (IndexOutOfBoundsException outExc) {
                _logger.warn("IndexOutOfBoundExption while getting Address " + outExc.toString());
                Adress = "";
                _logger.debug("set plain Lat/lng Pos as Adress!");
            }

            if(Adress == null || Adress.equals("")){
                LatLng pos = new LatLng(lat, lng);
                Adress = pos.toString();
            }

        } catch (Exception ex) {
            Adress = null;
        }

        return Adress;
    }

	/**
	 * Maps the EXIF orientation tag to 0, 90, 180 or 270 degrees. A missing tag defaults to normal
	 * (0). Other tag values, such as mirrored orientations, and any exception also give 0.
	 */
	public int getExifRotation(Context contx, Uri selectedImage, String image_filePath) {
		int Rotation = 0;

		try {
			ContentResolver contentResolver = contx.getContentResolver();
			contentResolver.notifyChange(selectedImage, null);
			ExifInterface exif;
			File file = new File(image_filePath);

			exif = new ExifInterface(file.getAbsolutePath());

			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			switch (orientation) {
				case ExifInterface.ORIENTATION_NORMAL:
					Rotation = 0;
					break;
				case ExifInterface.ORIENTATION_ROTATE_90:
					Rotation = 90;
					break;
				case ExifInterface.ORIENTATION_ROTATE_180:
					Rotation = 180;
					break;
				case ExifInterface.ORIENTATION_ROTATE_270:
					Rotation = 270;
					break;

			}

			_logger.trace("Exif orientation: " + orientation);
			_logger.trace("Rotate value: " + Rotation);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return Rotation;
	}

	/**
	 * Returns null if decoding fails, including when BitmapFactory returns null or an
	 * OutOfMemoryError is caught.
	 */
	final Bitmap decodeBitmap(String filePath) {
		Bitmap bm = null;

		try {
			bm = BitmapFactory.decodeFile(new File(filePath).getPath());
		} catch (Exception ex) {
			ex.printStackTrace();
		} catch (OutOfMemoryError ex) {
			ex.printStackTrace();
		}

		return bm;
	}

	/**
	 * Creates the map lazily, so callers such as buildSubmission always get a non-null map.
	 */
	public HashMap getFieldValues() {
		if (fieldValues == null)
			fieldValues = new HashMap();

		return fieldValues;
	}

    @Override
    public void putValue(String key, Object value) {
        if (getFieldValues().containsKey(key))
            getFieldValues().remove(key);

        getFieldValues().put(key, value);
    }

    @Override
    public Object getValue(String key) {
        Object o = null;

        if (getFieldValues().containsKey(key)) {
            o = getFieldValues().get(key);
        } else{
            _logger.warn("Doesnt have field " + key);
        }

        return o;
    }

    @Override
    public Drawable GetCustomIcon() {
        return getResources().getDrawable(DrawableIds.actionbar_ico_anfrage);
    }

    /**
     * GetInt codes do not follow declaration order: TOP 0, BOTTOM 1, LEFT 2, RIGHT 3. GetByInt
     * reverses this by scanning the values, so GetByInt(3) returns RIGHT and any unmatched number,
     * such as 7, returns TOP.
     */
    public enum PhotoSelected {
        TOP, RIGHT, BOTTOM, LEFT;
    public int GetInt(){
      switch (this){
        case BOTTOM :
          return 1;
        case LEFT :
          return 2;
        case RIGHT :
          return 3;
        case TOP:
        default:
          return 0;
      }
    }
    public static PhotoSelected GetByInt(int key){
      for(PhotoSelected p : PhotoSelected.values()){
        if(p.GetInt() == key)return p;
      }
      return TOP;
    }
    }
}
