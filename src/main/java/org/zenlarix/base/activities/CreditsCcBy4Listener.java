/*
 * Opens the page named by the nmcredits_ccby4_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsCcBy4Listener extends CreditsLinkListener {
    CreditsCcBy4Listener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_ccby4_link);
    }
}
