/*
 * Opens the page named by the nmcredits_ccbysa2_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsCcBySa2Listener extends CreditsLinkListener {
    CreditsCcBySa2Listener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_ccbysa2_link);
    }
}
