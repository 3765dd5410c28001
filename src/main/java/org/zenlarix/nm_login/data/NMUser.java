/*
 * Holds one account's profile, password, cookie and picture data. It is built either from stored
 * values through the constructor that LoginManager.loadUser uses, or from a server JSON object
 * through fromJson. Getters for text fields hand out empty strings instead of null. GetId gives 0
 * for a missing id, which is what LoginManager.saveUser then writes and isValidUser rejects.
 */
package org.zenlarix.nm_login.data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.json.JSONObject;
import org.zenlarix.nm_support.util.JsonValues;

public class NMUser {

    private static Logger _logger = LogManager.getLogger(NMUser.class);
    private Integer id;
    private String username;
    private String email;
    private String password;
    private String firstname;
    private String lastname;
    private String country;
    private Integer birthyear;
    private String gender;
    private boolean newsletter;
    /**
     * Defaults to false; only setFacebookUser changes it, and fromJson leaves it false.
     */
    private boolean facebookUser = false;
    private String memberPicUrl;

    /**
     * Not read by fromJson; set through the constructor or setCookie.
     */
    private String cookie;

    /**
     * Reachable only through its setter and getter; LoginManager.saveUser writes no key for it.
     */
    private BitmapPath bitmapPath;

    public NMUser() {
    }

    public NMUser(String username, String email, String password, Integer id, boolean newsletter, String firstname, String lastname, String country, Integer birthyear, String gender, String cookie, String memberPicUrl) {
        this.username = username;
        this.id = id;
        this.email = email;
        this.password = password;
        this.newsletter = newsletter;
        this.firstname = firstname;
        this.lastname = lastname;
        this.country = country;
        this.birthyear = birthyear;
        this.gender = gender;
        this.cookie = cookie;
        this.memberPicUrl = memberPicUrl;
    }

    public void setFacebookUser(boolean facebookUser) {
        this.facebookUser = facebookUser;
    }

    /**
     * Copies the JSON fields onto a fresh user, while facebookUser and cookie stay at their
     * defaults. A non-empty "new_password" then overrides "password".
     */
    public static NMUser fromJson(JSONObject json) {

        NMUser user = null;

        String username = JsonValues.getString(json, "username");
        String email = JsonValues.getString(json, "email");
        String password = JsonValues.getString(json, "password");
        String newPassword = JsonValues.getString(json, "new_password");
        String firstname = JsonValues.getString(json, "firstname");
        String lastname = JsonValues.getString(json, "lastname");
        Integer birthyear = JsonValues.getInteger(json, "birthyear");
        String country = JsonValues.getString(json, "country");
        boolean newsletter = JsonValues.getBoolean(json, "newsletter");
        String gender = JsonValues.getString(json, "gender");
        Integer id = JsonValues.getInteger(json, "id");
        String memberPicUrl = JsonValues.getString(json, "picture_url");

        user = new NMUser();
        user.username = username;
        user.email = email;
        user.password = password;
        user.firstname = firstname;
        user.lastname = lastname;
        user.birthyear = birthyear;
        user.country = country;
        user.newsletter = newsletter;
        user.gender = gender;
        user.id = id;
        user.memberPicUrl = memberPicUrl;

        // a non-empty new password replaces the old one
        if (newPassword != null && !newPassword.equals("")) {
            // For example, password "a" with new_password "b" gives "b"; with new_password "" or
            // absent, it stays "a".
            user.password = newPassword;
        }

        return user;
    }

    @Override
    public String toString() {
        // Leaves out password and cookie; LoginManager.saveUser passes this text to its trace log.
        return "MemberId: " + id +
                " | Username: " + username +
                " | Mail: " + email +
                " | Firstname: " + firstname +
                " | Lastname: " + lastname +
                " | Country: " + country +
                " | Birthyear: " + birthyear +
                " | Newsletter: " + newsletter +
                " | Gender: " + gender +
                " | MemberPic: " + memberPicUrl;
    }

    /**
     * Returns "" for null, as do the email, password, first name, last name, country and gender
     * getters, so LoginManager.saveUser never passes null for these fields.
     */
    public String getUsername() {
        if (username == null) {
            _logger.trace("Username is NULL, return empty string");
            return "";
        }
        return username;
    }

    public String getEmail() {
        if (email == null) {
            _logger.trace("Email is NULL, return empty string");
            return "";
        }
        return email;
    }

    public String getPassword() {
        if (password == null) {
            _logger.trace("PasswordCleartype is NULL, return empty string");
            return "";
        }
        return password;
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

    /**
     * Unlike getBirthyearText, returns null unchanged and applies no lower bound;
     * LoginManager.saveUser relies on that null to skip writing the year.
     */
    public Integer getBirthyear() {
        if (birthyear == null) {
            _logger.trace("Birthyear is NULL or smaller than 1900, return NULL");
        }
        return birthyear;
    }

    /**
     * Empty for null or any year below 1900, otherwise the number as text: 1899 gives "", 1985
     * gives "1985".
     */
    public String getBirthyearText() {
        if (birthyear == null || birthyear < 1900) {
            _logger.trace("Birthyear is NULL or smaller than 1900, return empty string");
            return "";
        }
        return "" + birthyear;
    }

    public String getGender() {
        if (gender == null) {
            _logger.trace("Gender is NULL, return empty string");
            return "";
        }
        return gender;
    }

    public boolean isNewsletter() {
        return newsletter;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Unboxes the id, returning 0 with an error log when it is null, so callers that compare with
     * 0 need no null check.
     */
    public int GetId() {
        if (this.id == null) {
            _logger.error("ID is NULL!!! THis should never happen i think!???");
            return 0;
        }
        return this.id;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getCookie() {
        return cookie;
    }

    public String getMemberPicUrl() {
        return memberPicUrl;
    }

    public void setBitmapPath(BitmapPath bitmapPath) {
        this.bitmapPath = bitmapPath;
    }

    public BitmapPath getBitmapPath() {
        return bitmapPath;
    }
}
