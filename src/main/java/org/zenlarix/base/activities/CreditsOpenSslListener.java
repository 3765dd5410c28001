/*
 * Opens the page named by the nmcredits_openssl_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsOpenSslListener extends CreditsLinkListener {
    CreditsOpenSslListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_openssl_link);
    }
}
