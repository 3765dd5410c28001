/*
 * Opens the page named by the nmcredits_sqlcipher_link string resource when clicked, on the
 * credits screen.
 */
package org.zenlarix.base.activities;

import org.zenlarix.R;

class CreditsSqlCipherListener extends CreditsLinkListener {
    CreditsSqlCipherListener(NMBase_CreditsActivity activity) {
        super(activity, R.string.nmcredits_sqlcipher_link);
    }
}
