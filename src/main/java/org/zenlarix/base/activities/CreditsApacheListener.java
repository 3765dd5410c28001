/*
 * Opens the page named by the nmcredits_apache_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsApacheListener extends CreditsLinkListener {
    CreditsApacheListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_apache_link);
    }
}
