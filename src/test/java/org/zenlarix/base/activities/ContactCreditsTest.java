/*
 * Clicks the contact and credits screens' buttons under Robolectric and checks the intents they
 * start. These are a send intent to the support address whose text names the app package, a store
 * page for that same package, and a view intent on the CC BY 4.0 licence. Each click is followed
 * by ScreenTests.nextStarted, so every check reads the intent that click started.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.ViewIds;

/** Contact's buttons start the support mail and the rating page; a credits button opens its licence. */
@RunWith(RobolectricTestRunner.class)
public class ContactCreditsTest {

    @Test
    public void contactMailsAndRatesAndCreditsOpenLicences() {
        ScreenTests.start();
        NMBase_ContactActivity contact = Robolectric.buildActivity(NMBase_ContactActivity.class).setup().get();
        contact.findViewById(ViewIds.nmbase_contact_supp).performClick();
        Intent mail = ScreenTests.nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@zenlarix.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The mail text only has to contain the app line, so other lines in the body do not affect
        // the test.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("App: org.zenlarix.wildplantsfree"));

        contact.findViewById(ViewIds.nmbase_contact_rate).performClick();
        // The rating link is built from the same package id that the mail names.
        assertEquals("http://play.google.com/store/apps/details?id=org.zenlarix.wildplantsfree", ScreenTests.nextStarted().getDataString());

        NMBase_CreditsActivity credits = Robolectric.buildActivity(NMBase_CreditsActivity.class).setup().get();
        credits.findViewById(ViewIds.nmbase_credits_ccby4).performClick();
        Intent licence = ScreenTests.nextStarted();
        assertEquals(Intent.ACTION_VIEW, licence.getAction());
        assertEquals("https://creativecommons.org/licenses/by/4.0/", licence.getDataString());
    }
}
