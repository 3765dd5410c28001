/*
 * Robolectric tests of the settings storage and of two dialogs. Each test runs on an
 * NMBase_CreditsActivity that openScreen builds after ModuleReset.configure. The storage test
 * writes a quality and a help-seen mark through the shared SettingsStore. It then opens a second
 * store and reads both values back, which shows they were written to the settings.mp3 database and
 * not only kept in memory. The dialog tests show a fragment, run the main looper so its view
 * exists, and click inside it.
 */
package org.zenlarix.nm_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_CreditsActivity;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_settings.dialogs.DownloadDialogFragment;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.listdialog.ListDialogFragment;
import org.zenlarix.nm_support.menu.helper.LanguageMode;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

/** Settings storage ("settings.mp3"), the language list dialog and the download-now/check-later dialog. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStorageTest {

    /**
     * Rebuilt before every test, so no test sees another test's activity.
     */
    private NMBase_CreditsActivity screen;

    @Before
    public void openScreen() {
        ModuleReset.configure();
        screen = Robolectric.buildActivity(NMBase_CreditsActivity.class).setup().get();
    }

    @Test
    public void choicesSurviveReopeningTheSettingsDatabase() {
        SettingsStore store = SettingsHolder.getInstance().getSettings().getSettingsStore();
        // Medium is the value a fresh database reports; the check holds only if each test starts
        // without earlier writes.
        assertEquals(BinaryQuality.Medium, store.getChosenQuality());
        store.setChosenQuality(BinaryQuality.Large);
        assertTrue(store.hasNotSeenInitialHelp(NMBase_CreditsActivity.class));
        store.markInitialHelpSeen(NMBase_CreditsActivity.class);

        // A second store opened with 5 reads the same database again. Its answers show whether the
        // first store's writes reached storage.
        SettingsStore reopened = new SettingsStore(RuntimeEnvironment.getApplication(), 5);
        reopened.openDatabase();
        assertEquals(BinaryQuality.Large, reopened.getChosenQuality());
        assertFalse(reopened.hasNotSeenInitialHelp(NMBase_CreditsActivity.class));
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("settings.mp3").exists());
    }

    @Test
    public void languageDialogSetsTheNamesLanguage() {
        ListDialogFragment.newInstance(LanguageMode.NAMES).show(screen.getSupportFragmentManager(), "lang");
        // The fragment and its view exist only after the looper runs the pending show transaction;
        // before that, findFragmentByTag or getView would give null.
        shadowOf(Looper.getMainLooper()).idle();
        ListDialogFragment dialog = (ListDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("lang");
        ListView list = (ListView) dialog.getView().findViewById(ViewIds.dialog_list_content);
        assertEquals(2, list.getAdapter().getCount());

        // Choosing row 1 in a NAMES dialog changes only the names language, so the content
        // language stays English.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Locale.GERMAN, SupportModule.getInstance().getLanguageHelper().getChosenNames().getLocale());
        assertEquals(Locale.ENGLISH, SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale());
        assertEquals(LanguageMode.NAMES, LanguageModePublisher.getInstance().getLanguageMode());
    }

    @Test
    public void downloadNowOpensTheDownloadScreen() {
        new DownloadDialogFragment().show(screen.getSupportFragmentManager(), "download");
        // The same idle step as above is needed before the fragment's view can be read.
        shadowOf(Looper.getMainLooper()).idle();
        DownloadDialogFragment dialog = (DownloadDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("download");
        // Nothing is awaited after the check-now click: the download screen must be started by the
        // click itself.
        dialog.getView().findViewById(ViewIds.dialog_download_checknow).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NMDownload_MultiplePacksActivity.class.getName(), next.getComponent().getClassName());
    }
}
