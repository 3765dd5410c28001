/*
 * Answers navigation-menu questions about the current user by asking LoginManager and loading the
 * stored user on every call, with nothing cached. Each string getter returns null when nobody is
 * logged in, after logging an error that includes whatever loadData yields. It also returns null
 * when the loaded user is null. isUserLoggedIn needs both a login and a non-null user, so it can
 * be false while isLoggedIn alone is true.
 */
package org.zenlarix.base.application;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_support.menu.helper.UserInfoSource;

final class UserInfoProvider implements UserInfoSource {
    @Override
    public String getPictureUrl() {

        String ret = null;

        if (LoginManager.getInstance().isLoggedIn(BaseApplication.getInstance())) {
            NMUser user =
                    LoginManager.getInstance().loadData(BaseApplication.getInstance());

            if (user != null) {
                // A missing picture URL becomes an empty string, so a logged-in user without a
                // picture ("") stays distinct from no user at all (null).
                if (user.getMemberPicUrl() != null)
                    ret = user.getMemberPicUrl();
                else ret = "";
            }
        } else {
            BaseApplication._logger.error("Is no valid user: " + LoginManager.getInstance().loadData(BaseApplication.getInstance()));
        }

        return ret;
    }

    @Override
    public String getUserName() {

        String ret = null;

        if (LoginManager.getInstance().isLoggedIn(BaseApplication.getInstance())) {
            NMUser user =
                    LoginManager.getInstance()
                            .loadData(BaseApplication.getInstance());

            // Null and empty usernames both give null, so callers never get an empty name.
            if (user != null && user.getUsername() != null && !user.getUsername().equals("")) {
                ret = user.getUsername();
            }
        } else {
            BaseApplication._logger.error("Is no valid user: " + LoginManager.getInstance().loadData(BaseApplication.getInstance()));
        }

        return ret;
    }

    @Override
    public String getFullName() {

        String ret = null;

        if (LoginManager.getInstance().isLoggedIn(BaseApplication.getInstance())) {
            NMUser user =
                    LoginManager.getInstance().loadData(BaseApplication.getInstance());

            if (user == null) return ret;

            String fullName = "";

            // Parts are joined with one space only when both are present. First "Ana" and last
            // "Lee" give "Ana Lee"; an empty first name with last "Lee" gives just "Lee", with no
            // leading space.
            if (user.getFirstname() != null && !user.getFirstname().equals(""))
                fullName += user.getFirstname();

            if (user.getLastname() != null && !user.getLastname().equals("")) {
                if (!fullName.equals("")) {
                    fullName += " ";
                }
                fullName += user.getLastname();
            }

            // A result made only of spaces counts as no name. For example, a first name of " "
            // with no last name returns null.
            if (!fullName.replaceAll(" ", "").equals("")) {
                ret = fullName;
            }

        } else {
            BaseApplication._logger.error("Is no valid user: " + LoginManager.getInstance().loadData(BaseApplication.getInstance()));
        }

        return ret;
    }

    @Override
    public boolean isUserLoggedIn() {
        // Both checks are needed, because a login alone does not guarantee that loadData returns a
        // user.
        return LoginManager.getInstance().isLoggedIn(BaseApplication.getInstance()) &&
                (LoginManager.getInstance().loadData(BaseApplication.getInstance()) != null);
    }
}
