/*
 * Carries the profile fields for registering or updating a user, sent as POST with the request
 * type given by the caller. getBodyParams turns the fields into body params, each null string read
 * as "" through its getter. isValid checks the username, the email and whichever passwords apply
 * to that type. RequestData.getParams then adds the username and password on top of these params
 * for Register.
 */
package org.zenlarix.nm_login.impl.request_data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.HashMap;

import org.zenlarix.nm_support.https.HttpMethods;

public class UserRequestData extends RequestData {

    private static Logger _logger = LogManager.getLogger(UserRequestData.class);

    private String email;
    private boolean newsletter;
    private String firstname;
    private String lastname;
    private String gender;
    private String birthyear;
    private String country;
    private String newPassword;


    /**
     * Set by the caller; the body and validation rules below differ for Register and UpdateUser.
     */
    private final RequestType requestType;


    public UserRequestData(
            String username,
            String email,
            String password,
            String newPassword,
            boolean newsletter,
            String firstname,
            String lastname,
            String gender,
            String birthyear,
            String country,
            RequestType requestType,
            String cookie) {
        super(username, password, cookie);

        this.email = email;
        this.newsletter = newsletter;
        this.firstname = firstname;
        this.lastname = lastname;
        this.gender = gender;
        this.birthyear = birthyear;
        this.country = country;
        this.newPassword = newPassword;

        this.requestType = requestType;
    }

    @Override
    protected HashMap getBodyParams() {
        HashMap params = new HashMap();

        // Email, newsletter, first name, last name and gender are always sent, each as "" when
        // null; newsletter is put as a Boolean.
        params.put("email", getEmail());
        params.put("newsletter", isNewsletter());
        params.put("firstname", getFirstname());
        params.put("lastname", getLastname());
        params.put("gender", getGender());

        // Country is sent only when non-empty, and birthyear only when it is neither null nor
        // empty.
        if (!getCountry().equals(""))
            params.put("country", getCountry());

        if (hasBirthyear())
            params.put("birthyear", getBirthyear());

        // new_password is sent only for UpdateUser and only when it passes isValidPassword, so a
        // null, blank or shorter than 6 character new password is left out.
        if (getRequestType() == RequestType.UpdateUser) {
            if (isValidPassword(getNewPassword()))
                params.put("new_password", getNewPassword());
        }

        return params;
    }

    @Override
    protected HashMap getHeaderParams() {
        return new HashMap();
    }

    @Override
    public RequestType getRequestType() {
        return requestType;
    }

    @Override
    public HttpMethods getHttpMethod() {
        return HttpMethods.POST;
    }

    public boolean hasBirthyear() {
        return birthyear != null && !birthyear.equals("");
    }

    public String getNewPassword() {
        if (newPassword == null) {
            _logger.trace("NewPassword is NULL, return empty string");
            return "";
        }
        return newPassword;
    }

    public String getEmail() {
        if (email == null) {
            _logger.trace("Email is NULL, return empty string");
            return "";
        }
        return email;
    }

    public String getFirstname() {
        if (firstname == null) {
            _logger.trace("Firstname is NULL, return empty string");
            return "";
        }
        return firstname;
    }

    public String getLastname() {
        if (lastname == null) {
            _logger.trace("Lastname is NULL, return empty string");
            return "";
        }
        return lastname;
    }

    public String getCountry() {
        if (country == null) {
            _logger.trace("Country is NULL, return empty string");
            return "";
        }
        return country;
    }

    public String getBirthyear() {
        if (birthyear == null) {
            _logger.trace("Birthyear is NULL, return empty string");
            return "";
        }
        return birthyear;
    }

    public String getGender() {
        if (gender == null) {
            _logger.trace("Gender is NULL, return empty string");
            return "";
        } else if (gender.equals("Männlich"))
            return "m";
        else if (gender.equals("Weiblich"))
            return "w";

        return gender;
    }

    public boolean isNewsletter() {
        return newsletter;
    }


    @Override
    public boolean isValid() {

        // For UpdateUser a null new password is allowed, but a non-null one must pass
        // isValidPassword, so "" fails here and the method returns at once.
        if (getRequestType() == RequestType.UpdateUser &&
            newPassword != null && !isValidPassword(newPassword)) {
            _logger.warn("NewPassword is not a valid password");
            return false;
        }

        boolean invalid = false;

        if (!isValidUsername(getUsername())) {
            _logger.warn("Invalid username");
            invalid = true;
        }

        // The password is required only for Register; for UpdateUser the authentication headers
        // come from RequestData.getHeaders.
        if (getRequestType() == RequestType.Register && !isValidPassword(getPassword())) {
            _logger.warn("Invalid password");
            invalid = true;
        }

        // A blank email fails both this check and the format check below, and each failure is
        // logged.
        if (!isNonBlank(email)) {
            _logger.warn("Invalid email");
            invalid = true;
        }

        // Rough format check of the e-mail address
        if (email == null || !(email.contains("@") && email.contains(".") && email.length() >= 6)) {
            _logger.warn("Invalid filled email");
            invalid = true;
        }

        return !invalid;
    }
}
