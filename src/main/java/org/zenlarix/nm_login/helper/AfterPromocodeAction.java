/*
 * Gives each follow-up choice after a promocode, registering or logging in, a title as a string
 * resource id; GetTitle switches on the constant.
 */
package org.zenlarix.nm_login.helper;

import org.zenlarix.StringResourceIds;

public enum AfterPromocodeAction {
    REGISTER, LOGIN;

    public int GetTitle() {
        int id = 0;
        switch (this) {
            case REGISTER:
                id = StringResourceIds.nmlogin_promocode_register_long;
                break;
            case LOGIN:
                id = StringResourceIds.nmlogin_promocode_existing_account;
                break;
        }
        return id;
    }

}
