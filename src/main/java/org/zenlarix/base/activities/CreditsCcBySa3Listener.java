/*
 * Opens the page named by the nmcredits_ccbysa3_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsCcBySa3Listener extends CreditsLinkListener {
    CreditsCcBySa3Listener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_ccbysa3_link);
    }
}
