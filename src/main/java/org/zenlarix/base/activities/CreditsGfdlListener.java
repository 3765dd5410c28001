/*
 * Opens the page named by the nmcredits_gfdl_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsGfdlListener extends CreditsLinkListener {
    CreditsGfdlListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_gfdl_link);
    }
}
