/*
 * Opens the map screen through AdvisorFlow with an intent carrying a submission id, text and
 * coordinates, then checks that the map shows exactly one marker at those coordinates.
 * AdvisorFlow.start must run before the screen is opened and AdvisorFlow.stop after each test. The
 * map is reached by reflection through the activity's private field googleMap, so renaming that
 * field breaks the test.
 */
package org.zenlarix.image_advisor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import org.zenlarix.image_advisor.activities.NMIA_MapViewActivity;

/** The map shows a request's place as a marker. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionMapTest {

    @Before
    public void setUp() throws Exception {
        AdvisorFlow.start();
    }

    @After
    public void tearDown() {
        AdvisorFlow.stop();
    }

    @Test
    public void theRequestsPlaceIsAMarker() throws Exception {
        NMIA_MapViewActivity map = AdvisorFlow.open(NMIA_MapViewActivity.class, new Intent().putExtra("nmia_map_came_from", "detail")
                .putExtra("nmsubmission_id", 7).putExtra("nmsubmission_text", "Rowan").putExtra("nm_location_lat", 47.1).putExtra("nm_location_long", 11.3));
        // The field is set only some time after open returns, so the test polls until it is
        // non-null before reading it.
        AdvisorFlow.await(() -> ReflectionHelpers.getField(map, "googleMap") != null);
        GoogleMap googleMap = ReflectionHelpers.getField(map, "googleMap");
        // One marker means the screen adds nothing beyond the request's place. The 1e-9 tolerance
        // allows only double rounding, so 47.1 and 11.3 must reach the marker unchanged.
        assertEquals(1, googleMap.getMarkers().size());
        Marker marker = googleMap.getMarkers().get(0);
        assertEquals(47.1, marker.getPosition().latitude, 1e-9);
        assertEquals(11.3, marker.getPosition().longitude, 1e-9);
    }
}
