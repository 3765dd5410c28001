/*
 * Runs the request form through the screens and checks the results on the server behind
 * AdvisorFlow.server. One test signs a member in, loads the start screen's options and fills the
 * form with a real JPEG, a comment and a place. It then reads the member's list, the stored
 * coordinates and the uploaded photo back over HTTP, and follows the done dialog into the new
 * request. The other test delivers a camera result to a form that was recreated while the camera
 * was open. Both tests go through the static CreateSubmissionActivity.topPhoto, so tearDown clears
 * it to keep one test's photo out of the next.
 */
package org.zenlarix.image_advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.image_advisor.activities.StartActivity;
import org.zenlarix.image_advisor.activities.SubmissionDetailRefreshActivity;
import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.image_advisor.request_task.AdvisorState;

/** A member sends a request with a photo, a text and the place (latitude and longitude in their own fields), then opens it. */
@RunWith(RobolectricTestRunner.class)
public class CreateSubmissionTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs AdvisorFlow started first, because signIn, open, get and server are all
        // used through it.
        AdvisorFlow.start();
    }

    @After
    public void tearDown() {
        // topPhoto is static and outlives the activity, so a photo set by one test would still
        // fill the slot in the next unless it is nulled here.
        CreateSubmissionActivity.topPhoto = null;
        AdvisorFlow.stop();
    }

    @Test
    public void aRequestIsSentWithItsPhotoAndPlace() throws Exception {
        // The returned member number builds the path of the member's own list on the server.
        int member = AdvisorFlow.signIn("carla");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "berry.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 30 JPEG is written so the upload has bytes to send; the check on photo
            // 0 below depends on it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The start screen has the server's options fetched; the form's photo slots show their captions.
        AdvisorState.speciesMap = null;
        // speciesMap was nulled just before, so a map left over from an earlier test cannot pass
        // this wait; it only passes once this start screen has fetched it again with its
        // photo_titles key.
        AdvisorFlow.open(StartActivity.class, new Intent());
        AdvisorFlow.await(() -> AdvisorState.speciesMap != null && AdvisorState.speciesMap.containsKey("photo_titles"));
        // The extras give an empty text and a place of 52.5 and 13.4 with the formatted address
        // "Berlin", which the location row is expected to show.
        CreateSubmissionActivity create = AdvisorFlow.open(CreateSubmissionActivity.class, new Intent()
                .putExtra("nmsubmission_text", "").putExtra("nm_location_lat", 52.5).putExtra("nm_location_long", 13.4)
                .putExtra("nm_location_formaddr", "Berlin"));
        assertEquals("Whole plant", AdvisorFlow.shown(create.findViewById(ViewIds.nmia_createsubmission_top_txt)));
        // The location row, the photo choice's buttons and the submit button show their words.
        assertEquals("Berlin", AdvisorFlow.shown(create.findViewById(ViewIds.nmia_createsubmission_location_layout)));
        assertEquals("Submit", AdvisorFlow.shown(create.findViewById(ViewIds.nmia_createsubmission_submit_btn)));
        create.findViewById(ViewIds.nmia_createsubmission_top_imgbtn).performClick();
        AdvisorFlow.await(() -> create.getSupportFragmentManager().findFragmentByTag("dialog_photo") != null);
        DialogFragment choice = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("dialog_photo");
        // The expected string is the two option labels run together, which is how
        // AdvisorFlow.shown reports the dialog's visible text.
        assertEquals("Take a photoChoose from library", AdvisorFlow.shown(choice.getDialog().getWindow().getDecorView()));
        choice.dismiss();
        // The dialog is dismissed without choosing, so the photo is put straight into the static
        // TOP slot that the submit reads.
        CreateSubmissionActivity.topPhoto = new SelectedPhoto(photo.getPath(), CreateSubmissionActivity.PhotoSelected.TOP);
        ((EditText) create.findViewById(ViewIds.nmia_createsubmission_comment_edit)).setText("Black berries on a tall shrub");
        ((Button) create.findViewById(ViewIds.nmia_createsubmission_submit_btn)).performClick();

        // Submitting does not finish at once, so the test waits until the member's list on the
        // server holds the new comment.
        AdvisorFlow.await(() -> AdvisorFlow.get("imageadvisor/submissions/member/" + member).contains("Black berries"));
        String list = AdvisorFlow.get("imageadvisor/submissions/member/" + member);
        assertTrue(list, list.contains("\"latitude\":52.5,\"longitude\":13.4"));
        // The regex keeps only the first id in the list, so {"submissions":[{"id":7,... gives 7.
        int id = Integer.parseInt(list.replaceAll("(?s).*\"submissions\":\\[\\{\"id\":(\\d+).*", "$1"));
        // Photo 0 of the new request must come back from the server with a non-empty body, which
        // shows the JPEG was uploaded.
        assertTrue(new org.zenlarix.nm_support.https.HttpRequest(AdvisorFlow.server.baseUrl() + "imageadvisor/photos/" + id + "/0",
                org.zenlarix.nm_support.https.HttpMethods.GET).execute().length > 0);

        // The "done" dialog's button opens the new request.
        AdvisorFlow.await(() -> create.getSupportFragmentManager().findFragmentByTag("dialog_message") != null);
        ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("dialog_message")).getDialog()
                .findViewById(ViewIds.dialog_message_button).performClick();
        // The done dialog's button must start the detail screen for exactly the id read from the
        // server.
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(SubmissionDetailRefreshActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("nmia_submission_id", -1));
    }

    @Test
    public void aPhotoTakenWhileTheFormIsRecreatedFillsItsSlot() throws Exception {
        // Only a signed-in member reaches the form, though this test never needs the member
        // number.
        AdvisorFlow.signIn("dora");
        // The camera permission is granted and a handler is registered for ACTION_IMAGE_CAPTURE so
        // the camera choice can go ahead instead of stopping at a permission request or a missing
        // app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ActivityController<CreateSubmissionActivity> form = Robolectric.buildActivity(CreateSubmissionActivity.class, new Intent()
                .putExtra("nmsubmission_text", "")).setup();
        form.get().findViewById(ViewIds.nmia_createsubmission_top_imgbtn).performClick();
        // Picks the first option of the photo dialog, which the other test shows is "Take a
        // photo".
        form.get().onFirstOptionSelected(null);
        // The form is recreated while the camera is in front.
        form.recreate();
        // The result goes to the recreated instance with no data, using that instance's request
        // code, so it can only fill topPhoto if the photo's target outlived the recreation.
        form.get().onActivityResult(form.get().takePictureRequestCode, Activity.RESULT_OK, null);
        assertNotNull(CreateSubmissionActivity.topPhoto);
    }
}
