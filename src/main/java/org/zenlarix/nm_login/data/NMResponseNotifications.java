/*
 * Wraps the list of notifications parsed from a JSON array, building each entry with
 * NMNotification.fromJson.
 */
package org.zenlarix.nm_login.data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NMResponseNotifications {

    private static Logger _logger = LogManager.getLogger(NMResponseNotifications.class);
    private ArrayList<NMNotification> notifications;

    public NMResponseNotifications(ArrayList<NMNotification> notifications) {
        this.notifications = notifications;
    }

    /**
     * A null array gives null, and any other array gives an instance whose list may be empty.
     * Entries that throw JSONException on reading are printed and skipped, and entries parsed to
     * null are dropped, so the list can be shorter than the array.
     */
    public static NMResponseNotifications fromJson(JSONArray json){
        NMResponseNotifications r = null;

        if ( json != null) {

            ArrayList<NMNotification> tmp = new ArrayList<NMNotification>();
            if ( json.length() > 0) {
                for (int i = 0; i < json.length(); i++){
                    try {
                        JSONObject obj = (JSONObject) json.get(i);
                        NMNotification n = NMNotification.fromJson(obj);
                        if ( n != null) {
                            tmp.add(n);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            r = new NMResponseNotifications(tmp);

        }

        return r;
    }

    @Override
    public String toString() {
        return "NMResponseNotifications: " + getNotifications();
    }

    /**
     * Never returns null: a missing list is replaced by an empty one, which is then kept.
     */
    public ArrayList<NMNotification> getNotifications() {
        if ( notifications == null) {
            notifications = new ArrayList<NMNotification>();
        }
        return notifications;
    }
}
