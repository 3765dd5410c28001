/*
 * Drives the profile form of NMDetailActivity for both registration and profile update. The
 * constructor binds all views and, depending on the activity's request type, shows the register or
 * save controls and fills fields from stored user data; the small listener classes reach back into
 * its package-private fields. Picker dialogs deliver choices through onListItemSelected, which
 * keeps the chosen country Locale and the gender code in shared state. A submit first asks
 * getValidationError for a message, then buildRequest for a UserRequestData, and runs the success
 * action only when both pass.
 */
package org.zenlarix.nm_login.impl.ui;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.activities.NMDetailActivity;
import org.zenlarix.nm_login.impl.request_data.RequestType;
import org.zenlarix.nm_login.impl.request_data.UserRequestData;
import org.zenlarix.nm_support.SupportModule;

public class UiWrapper
{
    private static Logger _logger = LogManager.getLogger(UiWrapper.class);

    /**
     * Locale whose country code becomes the request's country. It stays null until a stored
     * country or a picked name is matched, and while null, buildRequest sends an empty country.
     */
    private Locale selectedLocale;

    private EditText usernameField;
    private EditText passwordField;
    private EditText emailField;
    private EditText passwordConfirmField;
    /**
     * Package-private, like the other non-private views below, so the toggle and clear listeners
     * can change them.
     */
    CheckBox agbCheckBox;
    private EditText firstNameField;
    private EditText lastNameField;
    private EditText sexField;
    private EditText birthYearField;
    private EditText countryField;
    private LinearLayout newsletterLayout;
    CheckBox newsletterCheckBox;
    private LinearLayout agbLayout;
    private Button saveButton;
    private Button registerButton;
    private TextView registerTextView;
    EditText newPasswordConfirmField;
    EditText newPasswordField;
    EditText currentPasswordField;
    private LinearLayout passwordLayout;

    /**
     * Gender code sent with the request; it is seeded from the stored user data and later set to
     * "m" or "w" by the gender picker.
     */
    private String gender;
    /**
     * Distinct, non-blank country names in the chosen content locale, sorted; filled in initViews
     * and shown by CountryPickerListener.
     */
    ArrayList countryNames = new ArrayList();
    /**
     * Run by submitRequest when both validation stages pass; when it is null, a successful submit
     * does nothing further.
     */
    private final Runnable onSuccessAction;
    NMDetailActivity activity;

    public UiWrapper(NMDetailActivity activity, Runnable onSuccessAction)
    {
        this.onSuccessAction = onSuccessAction;
        this.activity = activity;

        initViews();
    }

    /**
     * The country list and view lookups come first because the listeners and the mode setup use
     * them. The mode switch then hides whatever the current request type does not need.
     */
    private void initViews()
    {
        Locale[] locales;

        locales = Locale.getAvailableLocales();
        // Many locales share one country, and language-only locales have a blank country name, so
        // blanks are skipped and duplicates dropped; two locales for the same country add its name
        // once.
        for (Locale obj : locales)
        {
            String countryName = obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
            if (countryName.trim().length() > 0 && !countryNames.contains(countryName))
                countryNames.add(countryName);
        }

        // The list holds Strings, so it sorts in natural String order, which is the order the
        // country dialog shows.
        Collections.sort(countryNames);

        usernameField = activity.findViewById(ViewIds.nmdetail_username);
        passwordField = activity.findViewById(ViewIds.nmdetail_pw);
        passwordConfirmField = activity.findViewById(ViewIds.nmdetail_pwconfirm);
        emailField = activity.findViewById(ViewIds.nmdetail_email);
        firstNameField = activity.findViewById(ViewIds.nmdetail_firstname);
        lastNameField = activity.findViewById(ViewIds.nmdetail_lastname);
        sexField = activity.findViewById(ViewIds.nmdetail_sex);
        birthYearField = activity.findViewById(ViewIds.nmdetail_birthyear);
        countryField = activity.findViewById(ViewIds.nmdetail_country);
        newsletterLayout = activity.findViewById(ViewIds.nmdetail_newsletter_layout);
        newsletterCheckBox = activity.findViewById(ViewIds.nmdetail_newsletter_checkbox);
        agbLayout = activity.findViewById(ViewIds.nmdetail_agbs_layout);
        agbCheckBox = activity.findViewById(ViewIds.nmdetail_agbs_checkbox);
        registerButton = activity.findViewById(ViewIds.nmdetail_registerbtn);
        saveButton = activity.findViewById(ViewIds.nmdetail_savebtn);
        registerTextView = activity.findViewById(ViewIds.nmdetail_registertxt);
        passwordLayout = activity.findViewById(ViewIds.nmdetail_pw_layout);
        currentPasswordField = activity.findViewById(ViewIds.nmdetail_currpw);
        newPasswordField = activity.findViewById(ViewIds.nmdetail_newpw);
        newPasswordConfirmField = activity.findViewById(ViewIds.nmdetail_newpwconfirm);

        // The terms text is HTML, and LinkMovementMethod makes its links clickable inside the
        // TextView.
        final String termsAndServicesText = activity.getResources().getString(StringResourceIds.nmlogin_register_terms);
        registerTextView.setText(Html.fromHtml(termsAndServicesText));
        registerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Clicks on the whole newsletter and terms rows flip their check boxes. Touching the
        // country, year or gender fields opens a picker instead of typing.
        newsletterLayout.setOnClickListener(new NewsletterToggleListener(this));
        agbLayout.setOnClickListener(new AgbToggleListener(this));
        countryField.setOnTouchListener(new CountryPickerListener(this));
        birthYearField.setOnTouchListener(new YearPickerListener(this));
        sexField.setOnTouchListener(new GenderPickerListener(this));

        if (activity == null)
        {
            _logger.error("RootView NULL, Didnt display the correct content");
            return;
        }

        // Without a request type, only the shared setup above is done and no mode-specific
        // visibility is applied.
        if (activity.getRequestType() == null)
        {
            _logger.error("CurrMode NULL, Didnt display the correct content");
            return;
        }

        // Gender starts from the stored user data in every mode, so an update that leaves the
        // picker untouched resends the stored code.
        gender = activity.getUserData().getGender();
        switch (activity.getRequestType())
        {
            // Register mode shows a blank form with password and confirm fields, the terms row and
            // the register button, and keeps username and email editable.
            case Register:

                saveButton.setVisibility(View.GONE);
                registerButton.setVisibility(View.VISIBLE);
                registerTextView.setVisibility(View.VISIBLE);
                agbLayout.setVisibility(View.VISIBLE);

                // The password-change block is fully hidden, since a new account has no current
                // password.
                passwordLayout.setVisibility(View.GONE);
                currentPasswordField.setVisibility(View.GONE);
                newPasswordField.setVisibility(View.GONE);
                newPasswordConfirmField.setVisibility(View.GONE);
                passwordField.setVisibility(View.VISIBLE);
                passwordConfirmField.setVisibility(View.VISIBLE);

                usernameField.setEnabled(true);
                emailField.setEnabled(true);
                usernameField.setFocusable(true);
                emailField.setFocusable(true);

                registerButton.setOnClickListener(new RegisterClickListener(this));

                break;
            // UpdateUser mode replaces the registration controls with the save button, and shows
            // username and email but locks them against editing.
            case UpdateUser:

                saveButton.setVisibility(View.VISIBLE);
                registerButton.setVisibility(View.GONE);
                registerTextView.setVisibility(View.GONE);
                agbLayout.setVisibility(View.GONE);

                passwordField.setVisibility(View.GONE);
                passwordConfirmField.setVisibility(View.GONE);

                usernameField.setEnabled(false);
                emailField.setEnabled(false);
                usernameField.setFocusable(false);
                emailField.setFocusable(false);

                // The change-password row is visible, but its three fields start hidden;
                // ClearPasswordListener shows and hides them.
                passwordLayout.setVisibility(View.VISIBLE);
                currentPasswordField.setVisibility(View.GONE);
                newPasswordField.setVisibility(View.GONE);
                newPasswordConfirmField.setVisibility(View.GONE);

                // Fill fields with userdata
                usernameField.setText(activity.getUserData().getUsername());
                emailField.setText(activity.getUserData().getEmail());
                firstNameField.setText(activity.getUserData().getFirstname());
                lastNameField.setText(activity.getUserData().getLastname());
                birthYearField.setText(activity.getUserData().getBirthyearText());

                _logger.trace("CurrLoc: " + activity.getUserData().getCountry());
                // Country resolution tries three steps: it matches the stored value against a
                // locale's country code, then against its language code, and otherwise shows the
                // stored text unchanged.
                boolean foundCountry = false;
                for (Locale obj : locales)
                {
                    String curCountryName = activity.getUserData().getCountry();
                    // Both sides are lower-cased, so a stored "at" matches a locale whose country
                    // is "AT". Locales whose display country is empty are passed over.
                    if (curCountryName.toLowerCase().equals(obj.getCountry().toLowerCase()) &&
                        obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) != null && !obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(""))
                    {
                        selectedLocale = obj;
                        countryField.setText(obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
                        foundCountry = true;
                        break;
                    }
                }
                if(!foundCountry)
                {
                    // Fallback for a stored value that equals no country code: the first available
                    // locale whose language code matches it and whose country name is non-empty
                    // supplies both the shown name and selectedLocale.
                    for (Locale obj : locales)
                    {
                        String curTwoLetterCode = activity.getUserData().getCountry();
                        if(curTwoLetterCode.toLowerCase().equals(obj.getLanguage().toLowerCase()) &&
                           obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()) != null &&
                               !obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()).equals(""))
                        {
                            selectedLocale = obj;
                            countryField.setText(obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
                            foundCountry = true;
                            break;
                        }
                    }
                }
                // Without a match, selectedLocale stays null, so the request carries an empty
                // country code unless the user picks a country.
                if(!foundCountry)
                {
                    countryField.setText(activity.getUserData().getCountry());
                }

                newsletterCheckBox.setChecked(activity.getUserData().isNewsletter());

                // Only the codes "m" and "w" get a label; any other stored value leaves the sex
                // field's text as it was.
                if (activity.getUserData().getGender().equals("m"))
                    sexField.setText(activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_male));
                else if (activity.getUserData().getGender().equals("w"))
                    sexField.setText(activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_female));

                passwordLayout.setOnClickListener(new ClearPasswordListener(this));

                saveButton.setOnClickListener(new SaveClickListener(this));

                break;

        }
    }

    /**
     * Receives a choice from a picker dialog and updates the field that the selection type names.
     * NONE has no case, and a country or gender value that matches nothing leaves the form
     * unchanged.
     */
    public void onListItemSelected(String selectedValue, ListSelectionType listSelectionType)
    {
        switch (listSelectionType)
        {
            case COUNTRY:
                // Names are compared in the same display locale used to build countryNames, so a
                // picked name maps back to a locale; the first locale in array order with that
                // name wins.
                for (Locale obj : Locale.getAvailableLocales())
                {
                    if (selectedValue.equals(obj.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale())))
                    {
                        selectedLocale = obj;
                        countryField.setText(selectedLocale.getDisplayCountry(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale()));
                        break;
                    }

                }
                break;

            case GENDER:
                // The lower-cased choice is checked against fixed literals and the male label
                // resource; a match shows the choice and stores "m".
                if (selectedValue.toLowerCase().equals("männlich") || selectedValue.toLowerCase().equals("male") || selectedValue.toLowerCase().equals(activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_male)))
                {
                    sexField.setText(selectedValue);
                    gender = "m";
                }
                // This test is independent of the male test and always runs as well; a match
                // stores "w".
                if (selectedValue.toLowerCase().equals("weiblich") || selectedValue.toLowerCase().equals("female") || selectedValue.toLowerCase().equals(activity.getResources().getString(StringResourceIds.nmlogin_profiledetail_female)))
                {
                    sexField.setText(selectedValue);
                    gender = "w";
                }
                break;

            case YEAR:
                birthYearField.setText("" + selectedValue);
                break;
        }
    }

    /**
     * Two-stage submit: a specific message from getValidationError is shown first. Only when that
     * is null does hasValidData build the request, and a failure there shows the generic
     * check-your-input message.
     */
    final void submitRequest(RequestType type)
    {
        final String errorString = getValidationError(type);

        if (errorString != null)
        {
            activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), errorString, "OK");
        }
        else
        {
            if (hasValidData(type))
            {
                // The built request is not passed on here; getRequestData builds it again for
                // whoever needs it.
                if (onSuccessAction != null)
                    onSuccessAction.run();
            }
            else
            {
                activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_dialog_checkyourinput), "OK");
            }
        }
    }

    /**
     * True when buildRequest produces a request, which runs its own password checks and
     * UserRequestData.isValid.
     */
    public boolean hasValidData(RequestType mode)
    {
        return buildRequest(mode) != null;
    }

    /**
     * Returns a translated message for the first failed check of the given mode, or null when all
     * checks pass; modes other than Register and UpdateUser always yield null.
     */
    public String getValidationError(RequestType mode)
    {
        boolean hasPasswordChanged = false;

        switch (mode)
        {
            case Register:
                // Register checks run in a fixed order and only the first failure is reported: the
                // terms box, a username of at least 3 characters, the email shape, then the
                // passwords.
                if (!agbCheckBox.isChecked())
                {
                    _logger.warn("AGB Not checked");
                    return activity.getResources().getString(StringResourceIds.nmlogin_error_user_doesnt_agree_terms_and_services);
                }
                else if (usernameField.getText().toString().length() < 3)
                {
                    // The %d in the resource text is replaced by the minimum, here 3.
                    return activity.getResources().getString(StringResourceIds.nmlogin_error_username_too_short).replace("%d", "3");
                }
                else if (!emailField.getText().toString().contains("@") || !emailField.getText().toString().contains(".") || emailField.getText().toString().length() < 6)
                {
                    return activity.getResources().getString(StringResourceIds.nmlogin_error_email_not_valid);
                }
                else
                {
                    _logger.info("CurPWLength: " + passwordField.length());
                    // Both fields empty is reported as too short, and one empty as a mismatch;
                    // "secret" with an empty confirm gives the mismatch message.
                    if (passwordField.length() == 0 && passwordConfirmField.length() == 0)
                    {
                        return activity.getResources().getString(StringResourceIds.nmlogin_error_password_too_short).replace("%d", "6");
                    }
                    else if (passwordField.length() == 0 || passwordConfirmField.length() == 0)
                    {
                        return activity.getResources().getString(StringResourceIds.nmlogin_error_passwords_dont_match);
                    }
                    else
                    {
                        // With both filled, length is checked before equality, so "abc12"/"abc12"
                        // is too short and "abcdef"/"abcdeg" is a mismatch.
                        if (passwordField.length() < 6 || passwordConfirmField.length() < 6)
                        {
                            return activity.getResources().getString(StringResourceIds.nmlogin_error_password_too_short).replace("%d", "6");
                        }
                        else if (passwordField.length() != passwordConfirmField.length() || !passwordField.getText().toString().equals(passwordConfirmField.getText().toString()))
                        {
                            return activity.getResources().getString(StringResourceIds.nmlogin_error_passwords_dont_match);
                        }
                    }
                }
                break;

            case UpdateUser:

                String errorMessage = null;

                // Spaces are stripped before the emptiness tests, so fields holding only spaces
                // count as empty; all three empty means no password change.
                if (currentPasswordField.getText().toString().replace(" ", "").equals("") &&
                        newPasswordField.getText().toString().replace(" ", "").equals("") &&
                        newPasswordConfirmField.getText().toString().replace(" ", "").equals(""))
                {
                    hasPasswordChanged = false;
                }
                else if (!currentPasswordField.getText().toString().replace(" ", "").equals("") &&
                        !newPasswordField.getText().toString().replace(" ", "").equals("") &&
                        !newPasswordConfirmField.getText().toString().replace(" ", "").equals(""))
                {
                    // With all three filled, new and confirm are compared with spaces removed, so
                    // "new pass1" equals "newpass1".
                    if (!newPasswordField.getText().toString().replace(" ", "").equals(newPasswordConfirmField.getText().toString().replace(" ", "")))
                    {
                        errorMessage = activity.getResources().getString(StringResourceIds.nmlogin_error_passwords_dont_match);

                        _logger.warn("Please check Password Confirm!");

                        return errorMessage;
                    }

                    hasPasswordChanged = true;
                }
                else
                {
                    // Any partial fill, such as only the current password, is reported as a
                    // mismatch.
                    errorMessage = activity.getResources().getString(StringResourceIds.nmlogin_error_passwords_dont_match);

                    _logger.warn("Not all Fields are filled to change the Password!");

                    return errorMessage;
                }

                if (hasPasswordChanged)
                {
                    final String oldPassword = currentPasswordField.getText().toString();
                    final String newPw = newPasswordField.getText().toString();

                    // Lengths use the raw text, spaces included, and both the current and the new
                    // password need 6 characters; the confirm field is not measured separately.
                    if (oldPassword.length() < 6 || newPw.length() < 6)
                    {
                        errorMessage = activity.getResources().getString(StringResourceIds.nmlogin_error_password_too_short).replace("%d", "6");

                        _logger.warn("Password length isnt correct!");

                        return errorMessage;
                    }
                }

                break;
        }

        return null;
    }

    /**
     * Assembles a UserRequestData from the form, repeating the update-mode password rules, and
     * returns null when those rules or the request's own isValid fail.
     */
    private UserRequestData buildRequest(RequestType mode)
    {
        String password = null, newPassword = null;
        boolean hasPasswordChanged = false;

        // Country code of the matched or picked locale, or empty when none was resolved.
        String tmpS = "";
        if (selectedLocale != null)
            tmpS = selectedLocale.getCountry();

        switch (mode)
        {
            case Register:
                // Register sends the single entered password with no new password; in
                // submitRequest, getValidationError has already compared it with the confirm
                // field.
                password = passwordField.getText().toString();
                break;

            case UpdateUser:

                if (currentPasswordField.getText().toString().replace(" ", "").equals("") &&
                        newPasswordField.getText().toString().replace(" ", "").equals("") &&
                        newPasswordConfirmField.getText().toString().replace(" ", "").equals(""))
                {
                    hasPasswordChanged = false;
                }
                else if (!currentPasswordField.getText().toString().replace(" ", "").equals("") &&
                        !newPasswordField.getText().toString().replace(" ", "").equals("") &&
                        !newPasswordConfirmField.getText().toString().replace(" ", "").equals(""))
                {
                    if (!newPasswordField.getText().toString().replace(" ", "").equals(newPasswordConfirmField.getText().toString().replace(" ", "")))
                    {
                        _logger.warn("Please check Password Confirm!");

                        return null;
                    }

                    hasPasswordChanged = true;
                }
                else
                {
                    _logger.warn("Not all Fields are filled to change the Password!");

                    return null;
                }

                if (hasPasswordChanged)
                {
                    password = currentPasswordField.getText().toString();
                    newPassword = newPasswordField.getText().toString();

                    // At this step the current and new passwords each need at least 5 characters.
                    if (password.length() < 5 || newPassword.length() < 5)
                    {
                        _logger.warn("Password length isnt correct!");

                        return null;
                    }
                }
                else
                {
                    // Without a change, the stored password is sent as the current one and
                    // newPassword stays null.
                    password = activity.getUserData().getPassword();
                }
                break;
        }

        // The session cookie is attached only when LoginManager reports a login; otherwise it
        // stays null.
        String cookie = null;
        if (LoginManager.getInstance().isLoggedIn(activity))
            cookie = LoginManager.getInstance().loadData(activity).getCookie();

        // The mode is passed through so the request carries its type, and the country is the code
        // from selectedLocale or empty.
        final UserRequestData requestData = new UserRequestData(
                usernameField.getText().toString(),
                emailField.getText().toString(),
                password,
                newPassword,
                newsletterCheckBox.isChecked(),
                firstNameField.getText().toString(),
                lastNameField.getText().toString(),
                gender,
                birthYearField.getText().toString(),
                tmpS,
                mode,
                cookie);

        // The request's own isValid has the final say, and a rejected object is discarded as null.
        if (!requestData.isValid())
        {
            _logger.warn("registrationDataRequestObject.IsFilledOk() FALSE!");
            return null;
        }

        return requestData;
    }

    /**
     * Public entry for callers that need the built request; whenever buildRequest fails, it logs a
     * warning and returns null.
     */
    public UserRequestData getRequestData(RequestType mode)
    {
        UserRequestData requestData = buildRequest(mode);
        if (requestData == null)
        {
            _logger.warn("FullDataRequestObject is NULL, should not happen");
            return null;
        }

        return requestData;
    }
}
