/*
 * Opens the page named by the nmcredits_fal_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsFalListener extends CreditsLinkListener {
    CreditsFalListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_fal_link);
    }
}
