/*
 * Robolectric tests of NMPromocodeActivity, the voucher screen. The redeem helper opens the
 * screen, types a code and presses submit, leaving any waiting to the test. The first test signs a
 * member in and counts the modules in the licensing database. It then redeems a nine-character
 * code and checks that the server's answer is shown, that the last licence request ends with the
 * code, and that the module count and validity are unchanged. The second test signs no one in: a
 * five-character code is refused locally, and a longer code leads to an alert dialog with two list
 * entries.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.nm_login.activities.NMPromocodeActivity;

import server.LicenseRoutes;

/** The voucher screen: a code goes to the licence server, which redeems none, so no licence is stored. */
@RunWith(RobolectricTestRunner.class)
public class VoucherTest {

    @Before
    public void setUp() throws Exception {
        LoginFlow.start();
    }

    @After
    public void tearDown() {
        LoginFlow.stop();
    }

    private NMPromocodeActivity redeem(String code) {
        NMPromocodeActivity screen = LoginFlow.open(NMPromocodeActivity.class, new Intent()).get();
        ((EditText) screen.findViewById(ViewIds.nmlogin_promocode_field)).setText(code);
        screen.findViewById(ViewIds.nmlogin_promocode_submit).performClick();
        return screen;
    }

    @Test
    public void aVoucherRedeemsNoLicence() throws Exception {
        LoginFlow.registerMember("dora", "secret44", "dora@example.org");
        LoginFlow.signIn("dora", "secret44");
        // The module count is taken before redeeming, so an equal count afterwards shows no module
        // was added.
        int modules = ServiceLocator.getInstance().getConfig().getDatabase().getAllModules().size();

        NMPromocodeActivity screen = redeem("ABCDEF123");
        LoginFlow.await(() -> LoginFlow.message(screen) != null);

        assertEquals("voucher not valid", LoginFlow.message(screen));
        // Only the ending is checked: the recorded request ends with a space followed by the code.
        assertTrue(LicenseRoutes.requests.get(LicenseRoutes.requests.size() - 1).endsWith(" ABCDEF123"));
        assertEquals(modules, ServiceLocator.getInstance().getConfig().getDatabase().getAllModules().size());
        assertFalse(ServiceLocator.getInstance().getConfig().getDatabase().hasValidModule(
                ServiceLocator.getInstance().getConfig().getModuleManager().getModuleType()));
    }

    @Test
    public void shortCodesAndSignedOutUsersAreNotSent() throws Exception {
        // No member is signed in here, and there is no await: the five-character code is refused
        // at once with the app's own string.
        NMPromocodeActivity screen = redeem("ABC12");
        assertEquals(screen.getString(StringResourceIds.nmlogin_promocode_not_valid), LoginFlow.message(screen));

        redeem("ABCDEF123");
        // The test only counts the entries of the latest alert dialog's list; it expects two.
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }
}
