/*
 * Opens the page named by the nmcredits_pd_link string resource when clicked, on the credits
 * screen.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsPublicDomainListener extends CreditsLinkListener {
    CreditsPublicDomainListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_pd_link);
    }
}
