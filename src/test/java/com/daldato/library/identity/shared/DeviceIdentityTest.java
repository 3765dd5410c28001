/*
 * Checks that, on a device without an Android ID, DeviceIdentity gives a UUID and gives the same
 * UUID again after its static uuid field is cleared. The value therefore has to survive outside
 * that field. The field is saved and restored in the finally block so that other tests are not
 * affected.
 */
package com.daldato.library.identity.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device UUID on a device whose secure settings hold no Android ID (as Robolectric's). */
@RunWith(RobolectricTestRunner.class)
public class DeviceIdentityTest {

    @Test
    public void aDeviceWithoutAndroidIdGetsACachedUuid() {
        UUID before = DeviceIdentity.uuid;
        try {
            DeviceIdentity.uuid = null;
            UUID first = new DeviceIdentity(RuntimeEnvironment.getApplication()).getUuid();
            assertNotNull(first);
            // Clearing the field again stops the second instance from reusing the in-memory value.
            DeviceIdentity.uuid = null;
            assertEquals(first, new DeviceIdentity(RuntimeEnvironment.getApplication()).getUuid());
        } finally {
            DeviceIdentity.uuid = before;
        }
    }
}
