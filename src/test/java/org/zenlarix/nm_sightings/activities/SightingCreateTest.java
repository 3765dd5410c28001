/*
 * Checks the sighting form in Robolectric against a local sightings server that startServer brings
 * up before each test and stopServer shuts after it. The static create helper opens the form the
 * way the create flow does, from an intent that carries a placed Sighting and the publish flag.
 * Every test saves through the publish menu item. Whether the sighting stays on the device or goes
 * to the server depends on the publish check box and a signed-in member. The tests then read the
 * intent the form started next, the module's device-kept sightings, or the server's own sightings
 * routes.
 */
package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.EditText;

import java.io.FileOutputStream;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.SightingsModule;
import org.zenlarix.nm_sightings.communication.models.Sighting;
import org.zenlarix.nm_support.helper_classes.JsonSpecies;
import org.zenlarix.nm_support.helper_classes.NmLocation;

import server.StandInServer;

/** A new sighting, kept on the device or published to the community. */
@RunWith(RobolectricTestRunner.class)
public class SightingCreateTest {
    /**
     * Holds the running test's server so stopServer can shut it; every test gets a fresh one from
     * startServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = SightingsScreens.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The come-from and publish extras are put on the intent before the placed sighting is written
     * into it. setup runs the activity through create, start and resume, so its views exist by the
     * time it is returned.
     */
    static NMSightings_CreateActivity create(boolean publish) {
        // Only the location (10.5, 47.25, "Lakeside") and an empty list are given; every other
        // argument is null, zero or false. A later test finds latitude 47.25 on the server, so the
        // second coordinate is the latitude.
        Sighting placed = new Sighting(null, null, 0, null, new NmLocation(10.5, 47.25, "Lakeside"), null, null, new ArrayList(),
                false, null, 0, null, null, null, null, null, null, null, null, null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NMSightings_CreateActivity.class)
                .putExtra("nmsightings_create_camefrom", "create").putExtra("nmsightings_publish_enabled", publish);
        // Must happen before buildActivity, because the activity reads its extras during setup.
        placed.writeToIntent(intent);
        return Robolectric.buildActivity(NMSightings_CreateActivity.class, intent).setup().get();
    }

    @Test
    public void aSightingKeptOnTheDeviceIsStoredAndShown() {
        NMSightings_CreateActivity create = create(false);
        // The one extra field put here is what the display screen's special-field wrapper is later
        // expected to hold as its single row.
        create.getExtraFields().put("country", "DE");
        ((EditText) create.findViewById(ViewIds.nmsightings_create_node_edit)).setText("Wild strawberries");
        // Opened from "my sightings", the publish box starts unticked.
        assertFalse(create.publishCheckBox.isChecked());
        // With the box unticked, saving keeps the sighting on the device and then starts the
        // display screen with the local id.
        shadowOf(create).clickMenuItem(ViewIds.menu_create_publish);

        Intent display = shadowOf(create).getNextStartedActivity();
        // A missing extra yields 0, and then the lookup on the next line would find no sighting
        // with this text.
        int id = display.getIntExtra("nmsightings_mysighting_id", 0);
        assertEquals("Wild strawberries", SightingsModule.getInstance().getMySighting(id).getText());
        // The display activity is built from the very intent the form started, so it must show the
        // stored sighting from the id alone.
        NMSightings_DisplayActivity shown = Robolectric.buildActivity(NMSightings_DisplayActivity.class, display).setup().get();
        assertEquals("Wild strawberries", SightingsScreens.text(shown, ViewIds.nmsighting_display_node_text));
        // Its special fields are shown as text rows.
        assertEquals(1, ((android.view.ViewGroup) shown.findViewById(ViewIds.nmsighting_display_species_specialfields_wrapper)).getChildCount());
    }

    @Test
    public void aNewSightingOpenedWithoutExtrasShowsTheCurrentDate() {
        // With no extras at all the form still fills in its date field by itself.
        NMSightings_CreateActivity create = Robolectric.buildActivity(NMSightings_CreateActivity.class).setup().get();
        assertFalse(create.dateValue.getText().toString().isEmpty());
    }

    @Test
    public void theSpeciesRowOpensTheSpeciesOfTheChosenSpeciesGenusWithTheFormState() throws Exception {
        NMSightings_CreateActivity create = create(false);
        // Both fields are set directly, so the species row sees genus "Vaccinium" and kingdom
        // "plantae", and the sighting carries three distinct photo addresses.
        create.species = new JsonSpecies("Vaccinium myrtillus", 12, null, "Bilberry", "Vaccinium", "plantae");
        create.sighting = new Sighting(null, null, 0, null, null, null, null, new ArrayList(), false, null, 0,
                "http://127.0.0.1/small.jpg", "http://127.0.0.1/thumb.jpg", "http://127.0.0.1/large.jpg", null, null, null, null, null, null);
        // The list is started asynchronously, so the test waits with peekNextStartedActivity,
        // which leaves the intent in place. getNextStartedActivity then takes the intent and
        // removes it.
        create.findViewById(ViewIds.nmsightings_create_species_bottom_layout).performClick();
        SightingsScreens.await(() -> shadowOf(create).peekNextStartedActivity() != null);

        Intent list = shadowOf(create).getNextStartedActivity();
        assertEquals(NMSightings_SpeciesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Vaccinium", list.getStringExtra("nmsightings_species_genus"));
        assertEquals("plantae", list.getStringExtra("nmsightings_species_kingdom"));
        // The form state travels along with its photo addresses in their places.
        assertEquals("http://127.0.0.1/thumb.jpg", Sighting.fromIntent(list).getPhoto().getThumbnailUrl());
        // Because the small and thumbnail addresses differ, this also proves the two were not
        // swapped on the way into the intent.
        assertEquals("http://127.0.0.1/small.jpg", Sighting.fromIntent(list).getPhoto().getSmallUrl());
    }

    @Test
    public void aPublishedSightingIsSentAndKeptUnderTheServersId() throws Exception {
        // Publishing needs a signed-in member; signIn makes this member the current one on the
        // server.
        SightingsScreens.signIn("anna");
        NMSightings_CreateActivity create = create(true);
        ((EditText) create.findViewById(ViewIds.nmsightings_create_node_edit)).setText("Rowan in fruit");
        // create(true) only enables publishing, so the box is still ticked explicitly before
        // saving.
        create.publishCheckBox.setChecked(true);
        shadowOf(create).clickMenuItem(ViewIds.menu_create_publish);
        // The form finishes only after the upload, so the server query below already sees the new
        // sighting.
        SightingsScreens.await(create::isFinishing);

        JSONObject list = new JSONObject(SightingsScreens.send("GET", "sightings/v2/sightings", null, null));
        // On a fresh server the sighting just sent is the only one, at index 0.
        JSONObject sent = list.getJSONArray("sightings").getJSONObject(0);
        assertEquals("Rowan in fruit", sent.getString("text"));
        assertEquals(47.25, sent.getJSONObject("location").getDouble("latitude"), 1e-6);
        // The device copy is kept under the id the server assigned, which is read from the
        // server's reply.
        assertNotNull(SightingsModule.getInstance().getMySighting(sent.getInt("id")));
    }

    @Test
    public void editingAPublishedSightingShowsItsConfidenceAndSendsTheNewOne() throws Exception {
        SightingsScreens.signIn("anna");
        // post returns the server's id for the new sighting.
        int id = SightingsScreens.post("anna", "Rowan in fruit", null, 47.25, 10.5);
        // A raw multipart form body sets the sighting's confidence_id to 2 before the detail
        // screen loads it.
        SightingsScreens.send("POST", "community/v2/sightings/" + id, "anna",
                "--*****mgd*****\r\nContent-Disposition: form-data; name=\"confidence_id\"\r\n\r\n2\r\n--*****mgd*****--\r\n");
        NMSightings_DetailActivity detail = SightingDetailTest.open(id);
        // The edit action needs both the loaded sighting and the confidence options from the
        // system options, and these arrive through separate requests.
        SightingsScreens.await(() -> detail.sighting != null && SightingsModule.getInstance().getSystemOptions() != null
                && SightingsModule.getInstance().getSystemOptions().getConfidenceOptions().size() > 0);
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_edit);
        // The intent the detail screen started is fed straight into the form, so the form opens
        // for editing with the server's values.
        NMSightings_CreateActivity edit = Robolectric.buildActivity(NMSightings_CreateActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // The form shows the server's "likely"; picking "sure" and saving sends it.
        android.view.ViewGroup rows = edit.findViewById(ViewIds.nmsightings_create_species_bottom_content);
        // The confidence row is the first child of the species section's content.
        android.view.View confidence = rows.getChildAt(0);
        // The server's confidence_id 2 is shown as "likely".
        assertEquals("likely", ((android.widget.TextView) confidence.findViewById(ViewIds.nmsightings_create_specialfield_value)).getText().toString());
        confidence.performClick();
        // Item 0 of the choice dialog is "sure", and the final assertion shows that it is sent as
        // confidence_id 1.
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(edit).clickMenuItem(ViewIds.menu_create_publish);
        SightingsScreens.await(edit::isFinishing);
        // Reading the content back shows that the saved value replaced the earlier 2.
        assertEquals("1", SightingDetailTest.onServer(id).getJSONObject("content").getString("confidence_id"));
    }

    /**
     * Native graphics mode gives real pixels, so the decoded bitmap's width can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCameraPhotoIsShownOnTheForm() throws Exception {
        // With the camera permission already granted, the first option goes straight to the
        // capture intent instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "camera";
        cameraApp.activityInfo.name = "camera.Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE, so the capture intent resolves to
        // something that can handle it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        ActivityController<NMSightings_CreateActivity> controller = Robolectric.buildActivity(NMSightings_CreateActivity.class,
                new Intent().putExtra("nmsightings_create_camefrom", "create")).setup();
        NMSightings_CreateActivity create = controller.get();
        // Starts the capture and sets pendingImagePath, the file where the result is expected.
        create.onFirstOptionSelected(null);
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        // A 64 by 48 PNG is written to that path in place of the camera's output.
        try (FileOutputStream out = new FileOutputStream(create.pendingImagePath)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pausing before the result and resuming after it follows the lifecycle an activity goes
        // through when a result comes back.
        controller.pause();
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, null);
        controller.resume();

        // A width of 64 shows that the photo view holds the decoded file.
        Bitmap shown = ((BitmapDrawable) create.photoView.getDrawable()).getBitmap();
        assertEquals(64, shown.getWidth());
    }
}
