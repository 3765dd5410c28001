/*
 * Checks the community map against a local server. It checks that markers come from posted
 * sightings, that sightings at one place share one marker, and that a marker's info window opens
 * the sighting. Each test waits until the map and its controller have loaded the sightings before
 * it moves the camera. That order matters, because markers appear only once the camera shows their
 * area. The last two tests check the pin actions in picking mode and on the member's own map.
 */
package org.zenlarix.nm_sightings.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The community map shows the server's sightings; a marker's info window opens the sighting. */
@RunWith(RobolectricTestRunner.class)
public class SightingsMapTest {
    /**
     * Set fresh before each test and stopped after it.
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

    @Test
    public void markersComeFromTheServerAndTheirInfoWindowOpensTheSighting() throws Exception {
        SightingsScreens.signIn("anna");
        int id = SightingsScreens.post("anna", "Cloudberry", null, 60.0, 10.0);
        NMSightings_MapViewActivity map = Robolectric.buildActivity(NMSightings_MapViewActivity.class).setup().get();
        // Markers can be drawn only after the map, its controller and the sightings loaded by id
        // are all present.
        SightingsScreens.await(() -> map.googleMap != null && map.mapController != null && map.mapController.sightingsById != null);

        // Moving the map to the sighting's area draws its marker.
        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(60.0, 10.0), 8));
        // One sighting in view gives exactly one marker.
        assertEquals(1, map.googleMap.getMarkers().size());

        Marker marker = map.googleMap.getMarkers().get(0);
        assertEquals(60.0, marker.getPosition().latitude, 1e-6);
        // A tap on the marker shows its info window.
        map.googleMap.performMarkerClick(marker);
        org.junit.Assert.assertTrue(marker.isInfoWindowShown());
        // The info window's click starts the detail screen with the sighting's server id.
        map.googleMap.performInfoWindowClick(marker);
        Intent opened = shadowOf(map).getNextStartedActivity();
        assertEquals(NMSightings_DetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getIntExtra("nmsightings_sighting_id", 0));
    }

    @Test
    public void sightingsInOnePlaceShareAMarkerNamedByTheirCount() throws Exception {
        SightingsScreens.signIn("anna");
        // Both sightings are placed at the same point, 60.0, 10.0.
        SightingsScreens.post("anna", "Cloudberry", null, 60.0, 10.0);
        SightingsScreens.post("anna", "Crowberry", null, 60.0, 10.0);
        NMSightings_MapViewActivity map = Robolectric.buildActivity(NMSightings_MapViewActivity.class).setup().get();
        SightingsScreens.await(() -> map.googleMap != null && map.mapController != null && map.mapController.sightingsById != null);

        map.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(60.0, 10.0), 8));
        // The two sightings share one marker, and its title gives their count.
        assertEquals("2 sightings", map.googleMap.getMarkers().get(0).getTitle());
    }

    @Test
    public void deletingThePinBeforeOneIsDroppedKeepsTheMapOpen() throws Exception {
        // The picking extra turns on the pin actions in the menu.
        Intent picking = new Intent(RuntimeEnvironment.getApplication(), NMSightings_MapViewActivity.class)
                .putExtra("nmsightings_map_enable_picking_location", true);
        NMSightings_MapViewActivity map = Robolectric.buildActivity(NMSightings_MapViewActivity.class, picking).setup().get();
        // Waits until the map has a camera position, so the menu acts on a ready map.
        SightingsScreens.await(() -> map.googleMap != null && map.googleMap.getCameraPosition() != null);
        // Deleting a pin when none was dropped must leave the map open.
        shadowOf(map).clickMenuItem(org.zenlarix.ViewIds.action_map_delete_pin);
        org.junit.Assert.assertFalse(map.isFinishing());
    }

    @Test
    public void myMapOpensWithoutThePinActions() {
        NMSightings_MyMapViewActivity map = Robolectric.buildActivity(NMSightings_MyMapViewActivity.class).setup().get();
        // On the member's own map the drop-pin action is hidden.
        org.junit.Assert.assertFalse(shadowOf(map).getOptionsMenu().findItem(org.zenlarix.ViewIds.action_map_drop_pin).isVisible());
    }
}
