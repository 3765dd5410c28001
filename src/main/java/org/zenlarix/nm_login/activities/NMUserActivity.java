/*
 * Shows the logged-in user's profile: name, picture and buttons that open the other account
 * screens, or sends the user to the home screen when nobody is logged in. Tapping the picture lets
 * the user choose a new one from the gallery or the camera; onActivityResult turns either result
 * into a file path on userData and sends an ImageUploadRequest. On resume, a user with
 * notification or statistics access triggers a NotificationsRequest, and onResult counts the
 * unseen notifications for UnseenCountUpdater or passes other feedback to UserLoginResultHandler.
 * imageUri and imageFileUri are kept across recreation through the saved instance state.
 */
package org.zenlarix.nm_login.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.data.BitmapPath;
import org.zenlarix.nm_login.data.NMNotification;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.helper.CameraIntentHelper;
import org.zenlarix.nm_login.impl.request_data.ImageUploadRequest;
import org.zenlarix.nm_login.impl.request_data.NotificationsRequest;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_sightings.callbacks.BitmapFiles;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.CircleUrlImageView;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMUserActivity extends NMLoginBaseActivity
{
	/**
	 * Loaded in onCreate only in the logged-in branch; both upload paths in onActivityResult store
	 * the new picture's path on it before sending.
	 */
	NMUser userData;
	private TextView usernameView;
	private TextView nicknameView;

	static Logger _logger = LogManager.getLogger(NMUserActivity.class);

	/**
	 * File path read for the camera result in onActivityResult; it is saved and restored with the
	 * instance state, and a null value there stops the upload.
	 */
	String imageFileUri;
	/**
	 * Holds the camera task while the permission request is open; it is cleared after running so
	 * that it runs at most once per request.
	 */
	private Runnable pendingCameraAction;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(LayoutIds.nmlogin_user);

		// After recreation, this restores the image URI and the photo's file path saved in
		// onSaveInstanceState. An empty string stands for "no URI" and is skipped.
		if (savedInstanceState != null)
		{
			String imageUriTmp = savedInstanceState.getString("file-uri");

			if (imageUriTmp != null && !imageUriTmp.equals("")) {
				imageUri = Uri.parse(imageUriTmp);
			}
			// getString gives null when the key is absent, which leaves imageFileUri null.
			imageFileUri = savedInstanceState.getString("file-path");
		}

		if (LoginManager.getInstance().isLoggedIn(this))
		{
			userData = LoginManager.getInstance().loadData(this);

			usernameView = (TextView) findViewById(ViewIds.nmuser_username);
			nicknameView = (TextView) findViewById(ViewIds.nmuser_usernick);

			// The full name line is shown only when both first and last name are non-empty; for
			// first name "Ann" with an empty last name, only the username is shown and the name
			// line is hidden.
			if (!userData.getFirstname().equals("") && !userData.getLastname().equals(""))
			{
				usernameView.setText(userData.getFirstname() + " " + userData.getLastname());
				nicknameView.setText(userData.getUsername());
				usernameView.setVisibility(View.VISIBLE);
			} else {
				nicknameView.setText(userData.getUsername());
				usernameView.setText("");
				usernameView.setVisibility(View.GONE);
			}

			CircleUrlImageView imageView = (CircleUrlImageView) findViewById(ViewIds.nmuser_image);
			// Width 5 with the light colour is the same border UserImageTouchListener restores
			// when a touch ends.
			imageView.setBorderWidth(5);
			imageView.setBorderColor(this.getResources().getColor(ColorResources.nm_appspecific_light));

			LinearLayout imageWrapper = (LinearLayout) findViewById(ViewIds.nmuser_image_wrapper);

			// The touch listener returns false, so the same tap still reaches the click listener
			// set next.
			imageWrapper.setOnTouchListener(new UserImageTouchListener(this, imageView));

			imageWrapper.setOnClickListener(new PhotoOptionsClickListener(this));

			// If the URL is malformed, the stack trace is printed and the view keeps whatever it
			// showed before.
			if (userData.getMemberPicUrl() != null) {
				try {
					imageView.loadUrl(new URL(userData.getMemberPicUrl()), false);
				} catch (MalformedURLException e) {
					e.printStackTrace();
				}
			}

			findViewById(ViewIds.nmuser_abmeldenbtn).setOnClickListener(new LogoutClickListener(this));
			findViewById(ViewIds.nmuser_editprofilebtn).setOnClickListener(new OpenDetailClickListener(this));
			findViewById(ViewIds.nmuser_promocodebtn).setOnClickListener(new OpenPromocodeClickListener(this));
			findViewById(ViewIds.nmuser_devicesbtn).setOnClickListener(new OpenDevicesClickListener(this));

			findViewById(ViewIds.nmuser_notificationsbtn).setVisibility(View.VISIBLE);
			findViewById(ViewIds.nmuser_notificationsbtn).setOnClickListener(new OpenNotificationsClickListener(this));

			// The statistics button is hidden only when both access flags are false; either one is
			// enough to show it.
			if (!AppContext.getInstance().hasNotificationsAccess() && !AppContext.getInstance().hasStatisticsAccess()) {
				findViewById(ViewIds.nmuser_statisticsbtn).setVisibility(View.GONE);
			} else {
				findViewById(ViewIds.nmuser_statisticsbtn).setVisibility(View.VISIBLE);
				findViewById(ViewIds.nmuser_statisticsbtn).setOnClickListener(new OpenMemberClickListener(this));
			}

		} else {
			_logger.info("Started UserDetailPage without User!!! return to Home!");

			Intent intent = new Intent(this, NMHomeActivity.class);
			// The not-logged-in case finishes this screen and opens home, so back from home does
			// not return here.
			this.finish();
			this.startActivity(intent);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		adjustLayoutWeight();
	}

	private void adjustLayoutWeight()
	{
		LinearLayout.LayoutParams lp =(LinearLayout.LayoutParams) findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();

		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			lp.weight = 75.0f;
		}
		else
		{
			lp.weight = 100.0f;
		}

		findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(getResources().getColor(ColorResources.nm_appspecific_border_bg));
	}

	@Override
	public void onResume()
	{
		super.onResume();

		adjustLayoutWeight();

		// The notification request is sent only for a logged-in user who has notification or
		// statistics access, the same rule that shows the statistics button.
		if (LoginManager.getInstance().isLoggedIn(this)) {
			if (AppContext.getInstance().hasNotificationsAccess() || AppContext.getInstance().hasStatisticsAccess()) {
				NMUser user = LoginManager.getInstance().loadData(this);
				_logger.trace("StartGetNotifications from User " + user);
				executeRequest(new NotificationsRequest(user.getUsername(), user.getPassword(), user.getCookie(), user.GetId()), false);
			}
		}
	}

	@Override
	public DrawerLayout GetDrawerLayout()
	{
		return (DrawerLayout) findViewById(ViewIds.drawer_layout);
	}

	@Override
	public View GetDrawerWrapper()
	{
		return findViewById(ViewIds.drawer_menu);
	}

	@Override
	public void onResult(final Feedback feedback)
	{
		// Successful feedback that has a notification list is counted. For three notifications
		// with one seen, the count is 2. An empty list does nothing. All other feedback, including
		// null or a failure, goes to UserLoginResultHandler.
		if (feedback != null && feedback.isSuccess() && feedback.getNotifications() != null) {
			if (feedback.getNotifications().getNotifications().size() > 0) {
				int unseenCount = 0;
				for (final NMNotification notification : feedback.getNotifications().getNotifications()) {
					if (notification.hasSeen() == false) {
						unseenCount++;
					}
				}
				this.runOnUiThread(new UnseenCountUpdater(this, unseenCount));
			}
		} else {
			this.runOnUiThread(new UserLoginResultHandler(this, feedback));
		}
	}

	@Override
	public void onBackPressed()
	{
		// When a redirect is used, super.onBackPressed is skipped, so this screen stays open
		// beneath the started activity.
		boolean usedRedirect = redirectIfMapped();

		if (usedRedirect) {
			//do nothing!
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Looks up this activity's runtime class in the configured redirect map; if it is there,
	 * starts the mapped activity and returns true, otherwise only logs and returns false.
	 */
	public boolean redirectIfMapped()
	{
		if (LoginManager.getInstance().getConfig().getRedirectMap().containsKey(this.getClass())) {
			_logger.info("Contains key: " + this.getClass().getSimpleName() + " to: " + LoginManager.getInstance().getConfig().getRedirectMap().get(this.getClass()).getSimpleName());

			Intent intent = new Intent(this, LoginManager.getInstance().getConfig().getRedirectMap().get(this.getClass()));
			this.startActivity(intent);

			return true;
		} else {
			_logger.debug("HasNoEntry for " + this.getClass().getSimpleName());

			return false;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outstate)
	{
		super.onSaveInstanceState(outstate);
		// An empty string stands in for a null URI, which onCreate skips on restore.
		if(imageUri == null)
		{
			outstate.putString("file-uri", "");
		}
		else
		{
			outstate.putString("file-uri", imageUri.toString());
		}
		outstate.putString("file-path", imageFileUri);
	}

	Uri imageUri;
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult; the two
	 * values must differ for the results to be told apart.
	 */
	public int pickImageRequest = 1;
	public int cameraRequest = 2;

	public void requestCameraPermission()
	{
		// The task is stored before the permission check, so the same task runs either at once or
		// after the grant arrives in onRequestPermissionsResult.
		pendingCameraAction = new TakePictureTask(this);
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.CAMERA)
				!= PackageManager.PERMISSION_GRANTED) {

			// the pending action runs once the permission has been granted
			ActivityCompat.requestPermissions(this,
					new String[]{Manifest.permission.CAMERA},
					2001);
		} else {
			pendingCameraAction.run();
			pendingCameraAction = null;
		}
	}

	public void openImagePicker() {

		new File(this.getFilesDir() + "/NMLogin_Temp").mkdirs();

		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");

		startActivityForResult(pickIntent, pickImageRequest);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String permissions[], int[] grantResults) {
		// 2001 is the code used by requestCameraPermission; on denial nothing runs.
		switch (requestCode) {
			case 2001: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					if (pendingCameraAction != null)
					{
						pendingCameraAction.run();
						pendingCameraAction = null;
					}
				}
				return;
			}
		}
	}

	/**
	 * Queries the DATA column for the URI and returns the first row's value; any exception, such
	 * as a null cursor or a missing column, yields null. Here the result is only logged.
	 */
	public String getRealPathFromUri(Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };

		try {
			@SuppressWarnings("deprecation")
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		_logger.trace("onActivityResult Begin! " + requestCode + " - " + resultCode);

		if (requestCode == pickImageRequest)
		{
			if (resultCode == RESULT_OK)
			{
				Uri selectedImage = data.getData();

				_logger.info("Selected Image: "+getRealPathFromUri(selectedImage));

				// path of temp. file
				SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss");

				// The pattern gives year, month and day, then an underscore, then hour, minute and
				// second, so names are distinct only to the second.
				String fileName = dateFormatter.format(new Date());

				boolean success = false;

				// The picked image is copied into CameraIntentHelper's storage directory under the
				// timestamp name with a .jpg extension.
				File file = new File(CameraIntentHelper.getStorageDirPath(), fileName + ".jpg");

				String path = file.getPath();

					InputStream in = null;
					try
					{
						in = getContentResolver().openInputStream(selectedImage);

						OutputStream out = new FileOutputStream(file);

						// success depends on what copyStream returns; any exception while opening
						// or copying sets it to false.
						success = BitmapFiles.copyStream(in, out);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						success = false;
					}

				if (success)
				{
					// The upload uses the path of the local copy, not the content URI of the
					// picked image.
					userData.setBitmapPath(new BitmapPath(path));

					executeRequest(new ImageUploadRequest(userData.getUsername(), userData.getPassword(), userData.getBitmapPath(), userData.getCookie()));
				}
				else
				{
					_logger.warn("Couldnt copy image! Maybe there is something wrong!");
				}
			}
		}
		else if (requestCode == cameraRequest)
		{
			if (resultCode == RESULT_OK)
			{
				// A camera result depends on imageFileUri, which survives recreation through the
				// saved state; if it is null, the method returns before the closing trace log.
				if (imageFileUri == null)
				{
					_logger.error("ImageFileUri is NULL");
					return;
				}
				String path = imageFileUri;

				userData.setBitmapPath(new BitmapPath(path));

				executeRequest(new ImageUploadRequest(userData.getUsername(), userData.getPassword(), userData.getBitmapPath(), userData.getCookie()));
			}
		}
		_logger.trace("onActivityResult! " + requestCode + " - " + resultCode);
	}

	@Override
	public String GetCustomTitle() {
		return this.getResources().getString(StringResourceIds.nmlogin_profile);
	}

	@Override
	public Drawable GetCustomIcon() {
		return this.getResources().getDrawable(DrawableIds.actionbar_ico_user);
	}

	@Override
	public Object GetCurrentSubMenuItem() {
		return null;
	}

	@Override
	public RootType GetCurrentRootType() {
		return null;
	}
}
