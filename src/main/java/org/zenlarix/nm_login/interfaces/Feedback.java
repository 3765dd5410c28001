/*
 * Accessors for a result: a success flag, a message, an optional License checked through
 * hasLicense, notifications and an NMUser.
 */
package org.zenlarix.nm_login.interfaces;

import org.zenlarix.license.License;
import org.zenlarix.nm_login.data.NMResponseNotifications;
import org.zenlarix.nm_login.data.NMUser;

public interface Feedback {

    public boolean isSuccess();
    public String GetMessage();
    public License getLicense();
    public NMResponseNotifications getNotifications();
    public boolean hasLicense();
    public NMUser getUser();


}
