/*
 * Holds one licensed module: its identifier, type, value, expiration, validity, title,
 * description, license source and permanence flag. createFromJSON builds an instance from a
 * license JSON object. Expiration and the two flags come from the top level, and the module
 * strings come from a nested "module" object. On missing data it logs and returns null instead of
 * throwing. Equality looks only at value, identifier and type, and identifier and type are
 * lowercased when stored.
 */
package org.zenlarix.nm_support.license;

import org.json.JSONObject;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.nm_support.util.JsonValues;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

public class NMModule {
    private static Logger _logger = LogManager.getLogger(NMModule.class);

    private boolean permanent = false;

    private String value, identifier, type;
    private Long expirationDate;
    private boolean valid;
    private String _title;
    private String description;
    private LicenseType licenseType;


    /**
     * Identifier and type are lowercased here, so both must be non-null or toLowerCase throws a
     * NullPointerException.
     */
    public NMModule(String identifier, String type, String value, Long expirationDate, boolean valid, String title,
                    String description, LicenseType licenseType, boolean permanent) {
        this.value = value;
        this.identifier = identifier.toLowerCase();
        this.type = type.toLowerCase();
        this.expirationDate = expirationDate;
        this.valid = valid;
        this._title = title;
        this.description = description;
        this.licenseType = licenseType;
        this.permanent = permanent;
    }

    /**
     * Same as the full constructor but leaves title and description null; GetTitle and
     * getDescription then return empty strings.
     */
    public NMModule(String identifier, String type, String value, Long expirationDate, boolean valid, LicenseType licenseType, boolean permanent) {
        this.value = value;
        this.identifier = identifier.toLowerCase();
        this.type = type.toLowerCase();
        this.expirationDate = expirationDate;
        this.valid = valid;
        this.licenseType = licenseType;
        this.permanent = permanent;
    }

    /**
     * Leaves identifier and expiration null and permanent false; getIdentifier turns the null
     * identifier into "".
     */
    public NMModule(String type, String value, boolean valid, LicenseType licenseType) {
        this.value = value;
        this.type = type.toLowerCase();
        this.valid = valid;
        this.licenseType = licenseType;
    }

    /**
     * Returns null when json is null, in which case it is reported through ErrorReporter. It also
     * returns null, after logging an error, when the "module" object is absent or its value,
     * identifier or type is missing.
     */
    public static NMModule createFromJSON(JSONObject json, LicenseType type) {
        NMModule mod = null;
        if(json == null) {
            ErrorReporter.reportEvent("json_error", "CreateFromJSON JSONObject is NULL", NMModule.class.getSimpleName());
        } else {

            _logger.debug("JSON: " + json);
            // Top-level fields are read before the module object is checked, so expiration and
            // validity can appear in the error log when the module is missing.
            Long exp_date = JsonValues.getLong(json, "expiration_date");
            boolean isValid = JsonValues.getBoolean(json, "is_valid");
            boolean isPerm = JsonValues.getBoolean(json, "is_permanent");
            JSONObject mo = JsonValues.getJSONObject(json, "module");
            if(mo != null) {
                String v = JsonValues.getString(mo, "value");
                String i = JsonValues.getString(mo, "identifier");
                String t = JsonValues.getString(mo, "type");
                String title = JsonValues.getString(mo, "title");
                String description = JsonValues.getString(mo, "description");
                // Only value, identifier and type are required; title and description may be null,
                // and the getters show them as empty strings.
                if(v != null && i != null && t != null) {
                    mod = new NMModule(i, t, v, exp_date, isValid, title, description, type, isPerm);
                } else {
                    _logger.error("Cannot create NMModule, JSON has wrong information! V: " + v + " - I: " + i + " - T: " + t);
                }
            } else {
                _logger.error("For this License there is no module defined in JSON!!! " + exp_date + " - " + isValid);
            }
        }

        return mod;
    }

    /**
     * Compares value, identifier and type only, ignoring expiration, validity, title, description,
     * license source and permanence. A non-NMModule argument, including null, logs an error and
     * yields false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean equal = false;

        if(!(obj instanceof NMModule)) {
            _logger.error("Is other type of object! Is not equal!");
        } else {
            NMModule other = (NMModule) obj;
            if(other.getValue().equals(getValue()) &&
                    other.getIdentifier().equals(getIdentifier()) &&
                    other.getType().equals(getType())) {
                equal = true;
            }
        }
        return equal;
    }

    public String getValue() {
        return value;
    }

    public String getIdentifier() {
        // Returns "" when identifier is null, which the three-argument constructor leaves it.
        return identifier == null ? "" : identifier.toLowerCase();
    }

    public String getType() {
        return type == null ? "" : type.toLowerCase();
    }

    /**
     * A null title becomes an empty string, so toString never prints null for it.
     */
    public String GetTitle() {
        String title = "";
        if(_title != null) {
            title = _title;
        }
        return title;
    }

    public String getDescription() {
        String des = "";
        if(description != null) {
            des = description;
        }
        return des;
    }

    /**
     * Can be null: the three-argument constructor never sets it, and createFromJSON passes on
     * whatever JsonValues.getLong returned.
     */
    public Long getExpirationDate() {
        return expirationDate;
    }

    public LicenseType getLicenseType() {
        return licenseType;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Builds the text through the getters, so a null title, description or identifier prints as an
     * empty string.
     */
    @Override
    public String toString() {
        return "NMModule - Identifyer: " + getIdentifier() + " - Type: " + getType() + " - Value: " + getValue() + " - ExpDate: " +
                getExpirationDate() + " - IsValid: " + isValid() + " - Title: " + GetTitle() + " - Description: " + getDescription() +
                " - LicenseType: " + getLicenseType() + " - IsPermanent: " + isPermanent();
    }

    public boolean isPermanent() {
        return permanent;
    }
}
