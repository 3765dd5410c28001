/*
 * Opens the page named by the nmcredits_ccby2_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsCcBy2Listener extends CreditsLinkListener {
    CreditsCcBy2Listener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_ccby2_link);
    }
}
