/*
 * Opens the page named by the nmcredits_icu_link string resource when clicked.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsIcuListener extends CreditsLinkListener {
    CreditsIcuListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_icu_link);
    }
}
