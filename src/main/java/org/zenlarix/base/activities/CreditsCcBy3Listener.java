/*
 * Opens the page named by the nmcredits_ccby3_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsCcBy3Listener extends CreditsLinkListener {
    CreditsCcBy3Listener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_ccby3_link);
    }
}
