/*
 * Drives the login module's detail, profile and notifications screens against the server that
 * LoginFlow starts before each test and stops after it. The tests cover registering, editing the
 * profile, changing the password, refusing unaccepted terms, keeping a picker across a rotation,
 * and uploading and removing a profile photo. Screens are built with Robolectric, filled by
 * setting field texts and clicking buttons. LoginFlow.await then lets the main looper and request
 * threads run until the stored user or the screen state changes. Each test starts signed out,
 * since start clears the stored user first.
 */
package org.zenlarix.nm_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.activities.NMDetailActivity;
import org.zenlarix.nm_login.activities.NMNotificationsActivity;
import org.zenlarix.nm_login.activities.NMUserActivity;

import server.AccountRoutes;

/** Register and edit the profile on the detail screen; the profile screen's photo upload and delete. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        // start retries binding the port every 500 ms and rethrows the bind error on the 601st
        // failed attempt, after about five minutes.
        LoginFlow.start();
    }

    @After
    public void tearDown() {
        // Stopping the server frees the port for the next test's start.
        LoginFlow.stop();
    }

    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Fills username, e-mail, both password fields and first name with fixed values, then clicks
     * register. acceptTerms alone sets the terms check box, so passing false tests only the terms
     * rule.
     */
    private NMDetailActivity fillRegistration(boolean acceptTerms) {
        NMDetailActivity screen = LoginFlow.open(NMDetailActivity.class, new Intent()).get();
        type(screen, ViewIds.nmdetail_username, "bertram");
        type(screen, ViewIds.nmdetail_email, "bert@example.org");
        type(screen, ViewIds.nmdetail_pw, "secret22");
        type(screen, ViewIds.nmdetail_pwconfirm, "secret22");
        type(screen, ViewIds.nmdetail_firstname, "Bert");
        ((CheckBox) screen.findViewById(ViewIds.nmdetail_agbs_checkbox)).setChecked(acceptTerms);
        screen.findViewById(ViewIds.nmdetail_registerbtn).performClick();
        return screen;
    }

    @Test
    public void registerThenEditTheProfile() throws Exception {
        NMDetailActivity register = fillRegistration(true);
        // Registering is expected to sign the member in. The stored user should then hold the
        // typed first name, and the screen should have started the profile screen.
        LoginFlow.await(() -> LoginManager.getInstance().isLoggedIn(register));
        assertEquals("Bert", LoginManager.getInstance().loadData(register).getFirstname());
        assertEquals(NMUserActivity.class.getName(), LoginFlow.nextStarted(register).getComponent().getClassName());

        // With a member stored, the same detail screen is expected to open prefilled from that
        // member, so the username field shows bertram.
        NMDetailActivity edit = LoginFlow.open(NMDetailActivity.class, new Intent()).get();
        assertEquals("bertram", ((EditText) edit.findViewById(ViewIds.nmdetail_username)).getText().toString());
        type(edit, ViewIds.nmdetail_lastname, "Berg");
        edit.findViewById(ViewIds.nmdetail_savebtn).performClick();
        // Waits until the saved last name reaches the stored user, which happens only after the
        // save's request runs.
        LoginFlow.await(() -> "Berg".equals(LoginManager.getInstance().loadData(edit).getLastname()));
        assertEquals("Berg", LoginManager.getInstance().loadData(edit).getLastname());
    }

    @Test
    public void aPasswordChangedInTheProfileServesTheFollowingRequests() throws Exception {
        LoginFlow.registerMember("dora", "secret44", "dora@example.org");
        LoginFlow.signIn("dora", "secret44");
        // Puts one notification for dora on the server. A list with exactly one entry later shows
        // that a request made after the password change was answered.
        AccountRoutes.notify(LoginManager.getInstance().loadData(LoginFlow.app()).GetId(), "text_message", 0, "Hello", 1, "Team");

        NMDetailActivity edit = LoginFlow.open(NMDetailActivity.class, new Intent()).get();
        type(edit, ViewIds.nmdetail_currpw, "secret44");
        type(edit, ViewIds.nmdetail_newpw, "secret66");
        type(edit, ViewIds.nmdetail_newpwconfirm, "secret66");
        edit.findViewById(ViewIds.nmdetail_savebtn).performClick();
        // The detail screen finishing is taken as the sign that the password change was saved.
        LoginFlow.await(edit::isFinishing);

        NMNotificationsActivity notifications = LoginFlow.open(NMNotificationsActivity.class, new Intent()).get();
        ListView list = (ListView) notifications.findViewById(ViewIds.nmlogin_notifications_content);
        // A still missing adapter after the wait is treated as a failed notifications request.
        LoginFlow.await(() -> list.getAdapter() != null);
        assertNotNull("the notifications request failed", list.getAdapter());
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void registrationNeedsTheTerms() throws Exception {
        // Without accepted terms, the expected outcome is the terms error message and no stored
        // user.
        NMDetailActivity screen = fillRegistration(false);

        assertEquals(screen.getString(StringResourceIds.nmlogin_error_user_doesnt_agree_terms_and_services), LoginFlow.message(screen));
        assertNull(LoginManager.getInstance().loadData(screen));
    }

    @Test
    public void aPickerSetsItsFieldAndOutlivesARotation() {
        org.robolectric.android.controller.ActivityController<NMDetailActivity> controller = LoginFlow.open(NMDetailActivity.class, new Intent());
        android.view.View gender = controller.get().findViewById(ViewIds.nmdetail_sex);
        // A touch-up event at (1, 1) on the gender field opens its list picker. Pending
        // transactions are then run so the dialog's view exists before it is found by tag.
        gender.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        controller.get().getSupportFragmentManager().executePendingTransactions();
        android.widget.ListView list = (android.widget.ListView) ((android.support.v4.app.DialogFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("dialog_list_login")).getView().findViewById(ViewIds.dialog_nmloginlist_list);
        // Position 1 is expected to be the female entry. The clicked view is null and the item id
        // equals the position.
        list.performItemClick(null, 1, 1);
        assertEquals(controller.get().getString(StringResourceIds.nmlogin_profiledetail_female), ((EditText) gender).getText().toString());

        // Opens the picker again, then recreates the activity while it shows. The register button
        // still being shown checks that the screen came back whole.
        gender.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        controller.get().getSupportFragmentManager().executePendingTransactions();
        controller.recreate();
        assertTrue(controller.get().findViewById(ViewIds.nmdetail_registerbtn).isShown());
    }

    @Test
    public void profilePhotoIsUploadedAndRemoved() throws Exception {
        LoginFlow.registerMember("carla", "secret33", "carla@example.org");
        LoginFlow.signIn("carla", "secret33");
        NMUserActivity profile = LoginFlow.open(NMUserActivity.class, new Intent()).get();

        // Builds a content URI that the shadow resolver answers. Its stream is an 8 by 8 JPEG of
        // black pixels written with ImageIO.
        Uri picked = Uri.parse("content://photos.test/7");
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        // The cursor reports column 0 for any column name and always has a first row, so a path
        // query on the URI yields /sdcard/photo7.jpg.
        shadowOf(profile.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "/sdcard/photo7.jpg";
            }
        });

        // Tapping the photo opens a choice dialog. Item 1 is used here to pick a photo, and item 0
        // further down to remove it.
        profile.findViewById(ViewIds.nmuser_image_wrapper).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The result goes back for the pick intent the profile started, carrying the URI set up
        // above.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        LoginFlow.await(() -> hasPhoto(profile));
        // The upload counts as done once the stored user holds a picture URL, which the test
        // expects to end in .jpg.
        assertTrue(LoginManager.getInstance().loadData(profile).getMemberPicUrl().endsWith(".jpg"));

        profile.findViewById(ViewIds.nmuser_image_wrapper).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        LoginFlow.await(() -> !hasPhoto(profile));
        assertFalse(hasPhoto(profile));
        // Removing the photo is expected to leave the member signed in.
        assertTrue(LoginManager.getInstance().isLoggedIn(profile));
    }

    /**
     * A null picture URL and an empty one both count as no photo.
     */
    private static boolean hasPhoto(Activity screen) {
        String url = LoginManager.getInstance().loadData(screen).getMemberPicUrl();
        return url != null && !url.isEmpty();
    }
}
