/*
 * Runs the pack download screen against a StandInServer with PackRoutes, through the
 * ShadowDownloadManager shadow, on an external storage directory registered as mounted, writable
 * and roomy. runDownloadScreen drives the screen as a user would: it taps a row's action, answers
 * every dialog, and stops when an activity is started or a named dialog appears. The results are
 * checked through the files found in the app folder, their summed size, and the URIs that the
 * download manager was given. The last tests call the screen's size and extraction helpers and
 * ZipExtractor directly. Statics on the activity are reset and the screen is destroyed after each
 * test.
 */
package org.zenlarix.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.enums.BinaryQuality;

import downloadservice.ShadowDownloadManager;
import server.PackRoutes;
import server.StandInServer;

/**
 * The pack download screen as the app starts it: packs are fetched from the stand-in server through
 * the download service stand-in, extracted next to the app folder and checked against the sizes in
 * assets/binaries_free; then the size and extraction rules the screen rests on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDownloadManager.class)
public class PackDownloadTest {

    /**
     * Started fresh in setUp on the fixed default port and stopped in tearDown.
     */
    private StandInServer server;
    private File appFolder;
    /**
     * Titles of the dialogs runDownloadScreen met, in order; tests read them afterwards.
     */
    private final List<String> dialogs = new ArrayList<>();
    /**
     * Kept so tearDown can take the last screen through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<NMDownload_MultiplePacksActivity> screen;

    @Before
    public void setUp() throws Exception {
        // The settings modules live in statics: bind them to this test's Application.
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        // Clears the shadow's state so downloads recorded by earlier tests are not counted.
        ShadowDownloadManager.reset();
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        PackRoutes.register(server);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File card = Environment.getExternalStorageDirectory();
        card.mkdirs();
        // Block count, free and available blocks; at the 4096-byte block of the size test below
        // this is about 4 GB, enough for any pack.
        ShadowStatFs.registerStats(card, 1000000, 1000000, 1000000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The folder the archives are extracted into; the packs' archive entries start with this
        // folder's name.
        appFolder = new File(card, PackRoutes.APP_FOLDER);
    }

    @After
    public void tearDown() {
        // These statics outlive the screen, so a running timer or a set extraction flag would
        // carry over into the next test.
        NMDownload_MultiplePacksActivity.timerStopRequested = true;
        NMDownload_MultiplePacksActivity.isExtracting = false;
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void missingPacksAreDownloadedExtractedAndTheAppStarts() throws Exception {
        // null means no dialog stops the run: each one is answered until the screen starts the
        // app.
        Intent next = runDownloadScreen(null);

        assertEquals(DownloadModule.getInstance().getConfig().getMainActivityClass().getName(),
                next.getComponent().getClassName());
        // Both the base pack and its update were fetched, in that order.
        assertEquals(Arrays.asList("wildplantsfree_q2_p1.zip", "wildplantsfree_q2_p1_u1.zip"), fetchedPacks());
        // The base alone extracts to 10735 bytes (see the next test); with the update the quality
        // folder holds 11129.
        assertEquals(11129L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "2")));
        // The archive is gone once it has been extracted.
        assertFalse(new File(appFolder, "wildplantsfree_q2_p1.zip").exists());
    }

    @Test
    public void theStorageChooserShowsFreeAndTotalSpaceInGigabytes() throws Exception {
        // 3 MB free of 15,050 MB: a StatFs block is 4096 bytes, 256 blocks a MB
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 15050 * 256, 3 * 256, 3 * 256);
        Context app = RuntimeEnvironment.getApplication();

        // The run stops at the storage chooser and returns null, leaving that dialog open to be
        // read.
        assertEquals(null, runDownloadScreen(app.getString(org.zenlarix.StringResourceIds.nmdownload_choosetarget)));

        android.widget.ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        String item = String.valueOf(items.getItem(primaryStorageItem(items)));
        // GB here is decimal: 3 MB shows as 0.003 and 15,050 MB as 15.050. The free-space text is
        // the item's last line.
        assertEquals(app.getString(org.zenlarix.StringResourceIds.nmdownload_freespace) + " 0.003/15.050GB", item.substring(item.lastIndexOf('\n') + 1));
    }

    @Test
    public void anOlderVersionFetchesOnlyItsUpdates() throws Exception {
        // Extracted into the card, the parent of the app folder, because the entries carry the
        // folder's name.
        unzip(PackRoutes.buildPacks(Paths.get("stubs/server/packs")).get("wildplantsfree_q2_p1.zip"), appFolder.getParentFile());
        assertEquals(10735L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "2")));

        Intent next = runDownloadScreen(null);

        assertEquals(DownloadModule.getInstance().getConfig().getMainActivityClass().getName(),
                next.getComponent().getClassName());
        // Only the update is fetched, since the base is already in place at its full size.
        assertEquals(Arrays.asList("wildplantsfree_q2_p1_u1.zip"), fetchedPacks());
        assertEquals(11129L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "2")));
    }

    @Test
    public void aPackDownloadedBeforeButNotExtractedIsKeptAndExtracted() throws Exception {
        // The base archive sits in the app folder but has not been extracted.
        write(new File(appFolder, "wildplantsfree_q2_p1.zip"), PackRoutes.buildPacks(Paths.get("stubs/server/packs")).get("wildplantsfree_q2_p1.zip"));

        runDownloadScreen(null);

        // The archive left in the folder is reused, so only the update goes through the download
        // manager.
        assertEquals(Arrays.asList("wildplantsfree_q2_p1_u1.zip"), fetchedPacks());
        assertEquals(11129L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "2")));
    }

    @Test
    public void anUpdateWarnedAboutIsFetchedOnce() throws Exception {
        unzip(PackRoutes.buildPacks(Paths.get("stubs/server/packs")).get("wildplantsfree_q2_p1.zip"), appFolder.getParentFile());
        // the settings' probe file left behind makes them judge the installed packs' folder not writable
        write(new File(appFolder, "t.txt"), new byte[0]);
        ShadowStatFs.registerStats(appFolder.getParentFile().getParentFile(), 1000000, 1000000, 1000000);
        Context app = RuntimeEnvironment.getApplication();

        // The run stops at the dialog saying the update fails; the dialogs before it are answered
        // with yes.
        runDownloadScreen(app.getString(org.zenlarix.StringResourceIds.nmdownload_update_fails));

        // The second dialog met is the update warning, answered once; the single fetch below shows
        // it led to exactly one download.
        assertTrue(dialogs.get(1).startsWith("Update v1"));
        assertFalse(dialogs.contains(app.getString(org.zenlarix.StringResourceIds.nmdownload_state_error)));
        assertEquals(Arrays.asList("wildplantsfree_q2_p1_u1.zip"), fetchedPacks());
    }

    @Test
    public void theExtractActionUnpacksPacksDownloadedBeforeAndDeleteRemovesThem() throws Exception {
        Map<String, byte[]> packs = PackRoutes.buildPacks(Paths.get("stubs/server/packs"));
        // Both Small archives are complete and unextracted, so the extract action needs no
        // download.
        write(new File(appFolder, "wildplantsfree_q1_p1.zip"), packs.get("wildplantsfree_q1_p1.zip"));
        write(new File(appFolder, "wildplantsfree_q1_p1_u1.zip"), packs.get("wildplantsfree_q1_p1_u1.zip"));

        // Row 0 is Small; its extract action unpacks the archives and leads on to an activity.
        assertTrue(runDownloadScreen(null, 0, org.zenlarix.ViewIds.nmdownload_binquality_action_extract) != null);
        // The Small quality extracts to 11099 bytes with its update.
        assertEquals(11099L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "1")));
        assertTrue(fetchedPacks().isEmpty());

        android.view.ViewGroup rows = screen.get().findViewById(org.zenlarix.ViewIds.nmdownload_qualities_wrapper);
        // getChildAt(0) is the same view as row 0 in runDownloadScreen's row * 2.
        rows.getChildAt(0).findViewById(org.zenlarix.ViewIds.nmdownload_binquality_action_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deletion finishes off the main thread; polls up to 50 times 100 ms until the folder is
        // empty.
        for (int wait = 0; wait < 50 && NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "1")) > 0; wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "1")));
    }

    @Test
    public void theHelpPageLinksPacksTheServerHands() throws Exception {
        android.widget.TextView text = Robolectric.buildActivity(org.zenlarix.download.activities.NMDownload_FaqActivity.class)
                .setup().get().findViewById(org.zenlarix.ViewIds.nmdownload_faq_description);
        android.text.style.URLSpan[] links = ((android.text.Spanned) text.getText()).getSpans(0, text.length(), android.text.style.URLSpan.class);

        // The help text holds three links, each answered by the server started in setUp; the
        // failure message names the URL.
        assertEquals(3, links.length);
        for (android.text.style.URLSpan link : links) {
            assertEquals(link.getURL(), 200, ((java.net.HttpURLConnection) new java.net.URL(link.getURL()).openConnection()).getResponseCode());
        }
    }

    @Test
    public void aPackCountsOnlyWithItsExactSizeAndOnlyDigitNamedFilesCount() throws Exception {
        // get() only constructs the activity, without lifecycle calls, so its helpers are called
        // directly.
        NMDownload_MultiplePacksActivity activity = Robolectric.buildActivity(NMDownload_MultiplePacksActivity.class).get();
        appFolder.mkdirs();
        Map<String, byte[]> packs = PackRoutes.buildPacks(Paths.get("stubs/server/packs"));
        byte[] full = packs.get("wildplantsfree_q1_p1.zip");
        // One byte short of the full archive, so the base does not count as present.
        write(new File(appFolder, "wildplantsfree_q1_p1.zip"), Arrays.copyOf(full, full.length - 1));
        write(new File(appFolder, "wildplantsfree_q1_p1_u1.zip"), packs.get("wildplantsfree_q1_p1_u1.zip"));

        // Only the complete update counts for Small.
        assertEquals(1, activity.countFilesForQuality(BinaryQuality.Small));
        HashMap jobs = activity.checkCurrentJobs(BinaryQuality.Small, false);
        assertEquals(1, jobs.size());
        // The single job is to download the incomplete base archive again.
        assertTrue(((String) jobs.keySet().iterator().next()).endsWith("wildplantsfree_q1_p1.zip"));

        File quality = new File(appFolder, "1/1");
        quality.mkdirs();
        write(new File(quality, "12"), new byte[10]);
        write(new File(quality, "12.tmp"), new byte[99]);
        // The size counts only files whose names are digits: 12 with 10 bytes, and not 12.tmp.
        assertEquals(10L, NMDownload_MultiplePacksActivity.getFolderSize(new File(appFolder, "1")));
    }

    @Test
    public void extractionRefusesAnEntryOutsideTheTargetAndAWrongArchive() throws Exception {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zenlarix_target");
        target.mkdirs();
        // The entry's path climbs one level out of the target folder.
        File evil = new File(target.getParentFile(), "evil.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(evil))) {
            zip.putNextEntry(new ZipEntry("../outside"));
            zip.write(new byte[] {1, 2, 3});
            zip.closeEntry();
        }
        File broken = new File(target.getParentFile(), "broken.zip");
        // Four bytes that are not a valid zip archive.
        write(broken, new byte[] {1, 2, 3, 4});

        assertFalse(extract(evil, target));
        // No file was created outside the target either.
        assertFalse(new File(target.getParentFile(), "outside").exists());
        assertFalse(extract(broken, target));
        // With no archive to extract there is nothing to fail, so the result is true.
        assertTrue(extract(null, target));
        // extract sets this static flag, and it is cleared so it does not leak into later tests.
        NMDownload_MultiplePacksActivity.isExtracting = false;
    }

    @Test
    public void aNewScreenReplacesTheCompletionReceiverOfTheFormerOne() {
        // The first screen goes through destroy before the second is set up.
        Robolectric.buildActivity(NMDownload_MultiplePacksActivity.class).setup().pause().stop().destroy();
        screen = Robolectric.buildActivity(NMDownload_MultiplePacksActivity.class).setup();

        // Exactly one receiver for the completion broadcast remains, so the destroyed screen's
        // receiver is not still registered.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication())
                .getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).size());
    }

    @Test
    public void whileAnExtractionRunsTheStatusSaysExtracting() throws Exception {
        screen = Robolectric.buildActivity(NMDownload_MultiplePacksActivity.class).setup();
        // The field is private and static, so reflection sets it with a null instance.
        java.lang.reflect.Field running = NMDownload_MultiplePacksActivity.class.getDeclaredField("downloadHelper");
        running.setAccessible(true);
        // An extractor with no archives, enough for the screen to see an extraction in progress.
        running.set(null, new ZipExtractor(new ArrayList(), appFolder.getPath() + "/", screen.get(), BinaryQuality.Medium, null, null));
        NMDownload_MultiplePacksActivity.isExtracting = true;
        android.widget.TextView status = screen.get().findViewById(org.zenlarix.ViewIds.nmdownload_status);
        String extracting = screen.get().getString(org.zenlarix.StringResourceIds.nmdownload_extracting);
        // Polls up to 60 times 100 ms until the status shows the extracting text.
        for (int wait = 0; wait < 60 && !extracting.contentEquals(status.getText()); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Clears the injected helper so the screen and later tests do not see it.
        running.set(null, null);

        assertEquals(extracting, status.getText().toString());
    }

    private static Boolean extract(File zip, File target) {
        ArrayList files = new ArrayList();
        // A null archive gives an empty list, the case checked by the last assertion of the
        // extraction test.
        if (zip != null) {
            files.add(zip.getPath());
        }
        return new ZipExtractor(files, target.getPath() + "/", null, BinaryQuality.Small, null, null).extract();
    }

    /**
     * Runs the screen as the splash starts it: taps the medium row's download action (or the given
     * row's given action), then answers each dialog with yes, or in the storage chooser with the
     * primary external storage, until an activity is started or the dialog titled untilDialog shows
     * (then null).
     */
    private Intent runDownloadScreen(String untilDialog) throws Exception {
        // Row 1 is the medium quality.
        return runDownloadScreen(untilDialog, 1, org.zenlarix.ViewIds.nmdownload_binquality_action_download);
    }

    private Intent runDownloadScreen(String untilDialog, int row, int action) throws Exception {
        // Stored in the field so tearDown destroys it even when the loop fails.
        screen = Robolectric.buildActivity(NMDownload_MultiplePacksActivity.class).setup();
        android.view.ViewGroup rows = screen.get().findViewById(org.zenlarix.ViewIds.nmdownload_qualities_wrapper);
        boolean tapped = false;
        // Up to 600 rounds, each sleeping 50 ms and waiting up to 5 s for downloads.
        for (int tick = 0; tick < 600; tick++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // A started activity ends the run before any dialog or tap is handled.
            if (next != null) {
                return next;
            }
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && dialog.isShowing()) {
                // The title is recorded before it is answered, so callers see every dialog, the
                // one stopped at included.
                dialogs.add(String.valueOf(shadowOf(dialog).getTitle()));
                if (dialogs.get(dialogs.size() - 1).equals(untilDialog)) {
                    return null;
                }
                // A dialog with a list is the storage chooser, answered with the primary storage;
                // every other dialog gets its positive button.
                if (dialog.getListView() != null && dialog.getListView().getAdapter() != null) {
                    shadowOf(dialog).clickOnItem(primaryStorageItem(dialog.getListView().getAdapter()));
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                dialog.dismiss();
                // Without the reset, getLatestAlertDialog would return the same dismissed dialog
                // on the next round.
                ShadowDialog.reset();
            } else if (!tapped && rows.getChildCount() > 2) {
                android.view.View download = rows.getChildAt(row * 2).findViewById(action);
                // The action is tapped only once it is shown, and only once in the whole run.
                if (download.isShown()) {
                    download.performClick();
                    tapped = true;
                }
            }
            // Gives the shadow download manager up to 5000 ms to complete its queued downloads
            // before the next round.
            ShadowDownloadManager.awaitDownloads(5000);
            Thread.sleep(50);
        }
        throw new AssertionError("the download screen started no activity");
    }

    private static int primaryStorageItem(android.widget.ListAdapter items) {
        for (int i = 0; i < items.getCount(); i++) {
            // The chooser items begin with the storage path; the primary one starts with the
            // external storage directory.
            if (String.valueOf(items.getItem(i)).startsWith(Environment.getExternalStorageDirectory().getPath())) {
                return i;
            }
        }
        // Falls back to the first item when none matches.
        return 0;
    }

    private List<String> fetchedPacks() {
        Cursor cursor = ((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE))
                .query(new DownloadManager.Query());
        List<String> names = new ArrayList<>();
        while (cursor.moveToNext()) {
            String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI));
            // Keeps only the last path segment, the archive name, in cursor order, which the tests
            // compare as a list.
            names.add(uri.substring(uri.lastIndexOf('/') + 1));
        }
        cursor.close();
        return names;
    }

    private static void unzip(byte[] zip, File target) throws Exception {
        // ZipExtractor reads archives from file paths, so the bytes are written to a temporary
        // file first.
        File file = File.createTempFile("pack", ".zip");
        write(file, zip);
        ArrayList files = new ArrayList();
        files.add(file.getPath());
        assertTrue(new ZipExtractor(files, target.getPath() + "/", null, BinaryQuality.Medium, null, null).extract());
        // extract sets this static flag, and it is cleared so the screen does not report an
        // extraction later.
        NMDownload_MultiplePacksActivity.isExtracting = false;
    }

    private static void write(File file, byte[] data) throws Exception {
        // Creates missing parent folders, so tests can write into the app folder before anything
        // else has made it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
