/*
 * Opens the page named by the nmcredits_tiv_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsTivListener extends CreditsLinkListener {
    CreditsTivListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_tiv_link);
    }
}
