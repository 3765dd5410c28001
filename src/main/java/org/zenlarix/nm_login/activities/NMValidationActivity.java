/*
 * Sign-in screen that reads where it was opened from, and an optional quiz score, out of the
 * intent extras. If a user is already logged in and none of the four origin flags is set, it
 * forwards to NMUserActivity. Otherwise it fills in stored credentials when auto-login is enabled
 * and the stored data is valid, then wires the remember checkbox, the login button and an
 * underlined forgot-password link. onPause saves the typed credentials while the checkbox is
 * checked, and onResult passes each result to ValidationResultHandler on the UI thread.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenlarix.DrawableIds;
import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMValidationActivity extends NMLoginBaseActivity
{
	EditText usernameField;
	EditText passwordField;
	CheckBox saveDataCheckBox;

	/**
	 * Each flag stays false when its extra is absent, because getBoolean falls back to false.
	 */
	boolean cameFromPromocode = false;
	boolean cameFromCreateSighting = false;
	boolean cameFromSightingLike = false;
	boolean cameFromCreateSubmission = false;

	/**
	 * quizScore stays null when no score extra was passed; quizScoreActivity stays null when the
	 * class name is missing or cannot be loaded.
	 */
	Integer quizScore = null;
	Class quizScoreActivity = null;

	private TextView forgetPasswordView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.setContentView(LayoutIds.nmlogin_validation);

		if (this.getIntent().getExtras() != null) {
			cameFromPromocode = this.getIntent().getExtras().getBoolean("came_from_entering_promocode");
			cameFromCreateSighting = this.getIntent().getExtras().getBoolean("nmlogin_came_from_create_sighting");
			cameFromSightingLike = this.getIntent().getExtras().getBoolean("nmlogin_came_from_sighting_like");
			cameFromCreateSubmission = this.getIntent().getExtras().getBoolean("nmlogin_came_from_create_submission_from_sighting");

			// The containsKey check keeps getInt's default of 0 from being taken as a real score.
			if (this.getIntent().getExtras().containsKey("nmlogin_came_from_submit_quiz_score"))
			{
				quizScore = this.getIntent().getExtras().getInt("nmlogin_came_from_submit_quiz_score");
				quizScore = this.getIntent().getExtras().getInt("nmlogin_came_from_submit_quiz_score");
				try {
					// A missing class name or an unknown class throws, and the catch leaves
					// quizScoreActivity null.
					quizScoreActivity = Class.forName(this.getIntent().getExtras().getString("nmlogin_came_from_submit_quiz_score_activity"));
				} catch (Exception e) {
					//ignore this!
				}
			}
		}

		// Any of the four origin flags keeps a logged-in user on this screen; without them, the
		// user goes straight to the profile.
		if (LoginManager.getInstance().isLoggedIn(this) && cameFromPromocode == false && cameFromCreateSighting == false && cameFromSightingLike == false && cameFromCreateSubmission == false)
		{
			Intent intent = new Intent(this, NMUserActivity.class);
			this.finish();
			this.startActivity(intent);
		}
		else
		{
			usernameField = (EditText) findViewById(ViewIds.nmvalidation_username);
			passwordField = (EditText) findViewById(ViewIds.nmvalidation_pw);
			saveDataCheckBox = (CheckBox) findViewById(ViewIds.nmvalidation_savedata);

			_logger.info("IsAutoLogin " + LoginManager.getInstance().isAutoLoginEnabled(this) + " with ValidLoginDat? " + LoginManager.getInstance().hasValidLoginData(this));
			_logger.trace("User: " + LoginManager.getInstance().loadData(this));

			// Fields are prefilled only when auto-login is on and the stored data is valid; the
			// checkbox shows which of the two cases applied.
			if (LoginManager.getInstance().isAutoLoginEnabled(this) && LoginManager.getInstance().hasValidLoginData(this))
			{
				_logger.info("Is AutoLogin");
				usernameField.setText(LoginManager.getInstance().getStoredUsername(this));
				passwordField.setText(LoginManager.getInstance().getStoredPassword(this));

				saveDataCheckBox.setChecked(true);
			}
			else
			{
				_logger.info("Is NOT AutoLogin");
				saveDataCheckBox.setChecked(false);
			}

			// The listener is attached after setChecked, so setting the first state here does not
			// trigger it.
			saveDataCheckBox.setOnCheckedChangeListener(new RememberCheckedListener(this));

			findViewById(ViewIds.nmvalidation_anmeldenbtn).setOnClickListener(new LoginClickListener(this));

			forgetPasswordView = (TextView) findViewById(ViewIds.nmvalidation_forgetpw);

			String forgetPasswordUnderlined = this.getResources().getString(StringResourceIds.nmlogin_validation_pwforget);

			SpannableString content = new SpannableString(forgetPasswordUnderlined);
			// The underline covers the whole string, from index 0 to its length.
			content.setSpan(new UnderlineSpan(), 0, forgetPasswordUnderlined.length(), 0);
			forgetPasswordView.setText(content);

			forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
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
	}

	@Override
	public void onPause()
	{
		super.onPause();

		// The current field texts are saved every time the screen pauses while the box is checked;
		// when it is unchecked, nothing is saved here.
		if (saveDataCheckBox.isChecked())
		{
			LoginManager.getInstance().saveCredentials(this, usernameField.getText().toString(), passwordField.getText().toString());
		}
	}

	@Override
	public void onResult(final Feedback feedback)
	{
		this.runOnUiThread(new ValidationResultHandler(this, feedback));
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
	public String GetCustomTitle() {
		return this.getResources().getString(StringResourceIds.nmlogin_signin);
	}

	@Override
	public Drawable GetCustomIcon() {
		return this.getResources().getDrawable(DrawableIds.actionbar_ico_country);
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
