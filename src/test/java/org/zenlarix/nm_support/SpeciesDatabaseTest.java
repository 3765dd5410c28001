/*
 * Checks the species database held by the SettingsHolder singleton. It covers the database
 * version, name lookups by id, licence filtering of available ids, and image and sound lookups for
 * one species or for all species. Each test reads the database and app mode from the shared
 * settings after ModuleReset.configure has run.
 */
package org.zenlarix.nm_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.items.ItemsDatabase;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;

/** The species database the app builds from assets/sql and opens through the SQLCipher stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SpeciesDatabaseTest {

    @Before
    public void configure() {
        // JUnit runs this before every test, so each test starts from the state this call sets up.
        ModuleReset.configure();
    }

    @Test
    public void builtFromTheShippedSqlAndFilteredByLicence() {
        ItemsDatabase items = SettingsHolder.getInstance().getSettings().getItemsDb();
        assertNotNull(items.getDatabase());
        assertEquals(3, items.getDatabaseVersion());

        assertEquals("Bilberry", items.getName(1));
        assertEquals("Vaccinium myrtillus", items.getLatinNameByGlobalId(1));
        assertNotNull(items.getAppSetting("visual_filter"));

        // The free edition opens the free pack '0' only.
        ArrayList ids = items.loadAvailableIds();
        assertTrue(ids.contains("1"));
        for (Object id : ids)
            assertTrue(items.isEnabled(Integer.parseInt((String) id)));
        ArrayList images = new ArrayList();
        images.add(BinaryObjectTableSource.Images);
        for (Object id : items.getAllBinaryItemsById(images).keySet())
            assertTrue(ids.contains(String.valueOf(id)));
    }

    /** The quiz asks for one species' sounds and pictures, then counts all pictures and sounds. */
    @Test
    public void fullBinaryListsAfterSingleItemLookups() {
        ItemsDatabase items = SettingsHolder.getInstance().getSettings().getItemsDb();
        AppMode mode = SettingsHolder.getInstance().getSettings().getAppMode();
        ArrayList images = new ArrayList();
        images.add(BinaryObjectTableSource.Images);
        ArrayList audio = new ArrayList();
        audio.add(BinaryObjectTableSource.Audio);
        // These single-species lookups run first, so the assertions below show that they do not
        // narrow the later all-species lists.
        items.getBinaryItems(2, audio, mode);
        items.getBinaryItems(1, images, mode);

        // Every open species has a picture (Elder's pack is locked); only Bilberry has a sound.
        assertEquals(new HashSet(Arrays.asList(1, 2, 3, 5)), items.getAllBinaryItemsById(images).keySet());
        assertEquals(new HashSet(Arrays.asList(1)), items.getAllBinaryItemsById(audio).keySet());
    }

    /** A quiz question takes one species' pictures and sounds: Bilberry has two pictures and a sound. */
    @Test
    public void oneSpeciesBinariesAreItsOwn() {
        ItemsDatabase items = SettingsHolder.getInstance().getSettings().getItemsDb();
        AppMode mode = SettingsHolder.getInstance().getSettings().getAppMode();
        ArrayList sources = new ArrayList();
        sources.add(BinaryObjectTableSource.Images);
        sources.add(BinaryObjectTableSource.Audio);
        HashSet keys = new HashSet();
        for (Object pair : items.getBinaryItems(1, sources, mode))
            keys.add(((KeyValuePair) pair).getValue());
        // The pair values from both tables go into one set, so the three strings are the two
        // picture entries and one sound entry together.
        assertEquals(new HashSet(Arrays.asList("1", "6", "2001")), keys);
    }

    @Test
    public void lockedPackContentIsNotEnabled() {
        ItemsDatabase items = SettingsHolder.getInstance().getSettings().getItemsDb();
        // This queries the species table directly for pack "1", which the free edition does not
        // open.
        android.database.Cursor locked = items.getDatabase().query("species", new String[]{"id"}, "package = ?", new String[]{"1"}, null, null, null);
        // This needs at least one species in that pack; only the first row's id is checked.
        assertTrue(locked.moveToNext());
        assertFalse(items.isEnabled(locked.getInt(0)));
        locked.close();
    }
}
