/*
 * Drives the species detail screen under Robolectric: opened from the guide list, from a prepared
 * intent, in landscape beside the list, and with sounds from a local server or from a downloaded
 * pack. installSmallPack unpacks a built pack zip onto external storage and points the settings at
 * it, and tearDown calls forgetPack after every test so the pack folder never leaks into the next
 * one. The helpers next, text and colour are shared with other tests; next and colour idle the
 * looper while they wait.
 */
package org.zenlarix.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.stream.Stream;
import java.util.zip.ZipInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.detail.activities.NMDetail_DetailActivity;
import org.zenlarix.detail.activities.NMDetail_ViewPagerActivity;
import org.zenlarix.detail.sounds.SoundDialogFragment;
import org.zenlarix.nm_filter.FilterNarrowsListTest;
import org.zenlarix.nm_list.GuideScreens;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;

import server.PackRoutes;
import server.SoundRoutes;
import server.StandInServer;

/** The species detail from the list, previous/next, full-screen images, the "buy" page, the landscape pane. */
@RunWith(RobolectricTestRunner.class)
public class SpeciesDetailTest {

    /**
     * JUnit runs this after failing tests too, so a pack installed by one test is gone before the
     * next starts.
     */
    @After
    public void tearDown() throws Exception {
        forgetPack();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void detailFromTheListStepsThroughItsNeighboursOpensImagesAndShowsBuyPageForLockedSpecies() throws Exception {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        installSmallPack();
        GuideScreens.tap(guide, "Bilberry");
        // next() returns the intent that the tap started, so the detail is built with the same
        // extras the list gave it.
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class, next()).setup().get();
        assertEquals("Bilberry", text(detail, ViewIds.nmdetail_nameloc));
        assertEquals("Vaccinium myrtillus", text(detail, ViewIds.nmdetail_namelat));
        ViewPager pager = (ViewPager) detail.findViewById(ViewIds.nmdetail_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // the first picture comes from the downloaded pack (8 px wide in the small quality)
        ImageView picture = (ImageView) pager.getChildAt(0).findViewById(ViewIds.viewpageritem_img);
        // Pictures load asynchronously: this polls up to 100 times with 20 ms sleeps, about 2 s,
        // idling each time, until the drawable is a BitmapDrawable.
        for (int wait = 0; wait < 100 && picture.getDrawable().getClass() != BitmapDrawable.class; wait++) {
            Thread.sleep(20);
            GuideScreens.idle();
        }
        assertEquals(BitmapDrawable.class, picture.getDrawable().getClass());
        assertEquals(8, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
        // the header's small thumbnail (the bilberry's colour) and the property icons (Blue-black,
        // Forest) are the pack's pictures, the icons in their values' colours
        View content = detail.findViewById(ViewIds.nmdetail_content);
        // Comparing the three colours as one list makes a failure show all of them; each comes
        // from pixel (0,0) via colour().
        assertEquals(Arrays.asList(0xff5d7a3a, 0xff23284b, 0xff286e32), Arrays.asList(colour(detail.findViewById(ViewIds.nmdetail_thumb)),
                colour(((View) FilterNarrowsListTest.find(content, "Blue-black").getParent()).findViewById(ViewIds.iconprop_icon)),
                colour(((View) FilterNarrowsListTest.find(content, "Forest").getParent()).findViewById(ViewIds.iconprop_icon))));

        // Right steps to the next species in list order, here from Bilberry to Raspberry.
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_right);
        assertEquals("Raspberry", text(detail, ViewIds.nmdetail_nameloc));
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_left);
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_left);
        // before the first comes the last: the elder of the full pack shows the "buy" page
        assertNotNull(detail.findViewById(ViewIds.detail_empty_buy_btn));

        // Right from the last species wraps back to the first, Bilberry, whose two pictures the
        // full-screen viewer must then show.
        shadowOf(detail).clickMenuItem(ViewIds.menu_detail_right);
        detail.openFullscreen();
        // openFullscreen starts the viewer; its intent is checked for the viewer class and then
        // used to build it.
        Intent images = next();
        assertEquals(NMDetail_ViewPagerActivity.class.getName(), images.getComponent().getClassName());
        NMDetail_ViewPagerActivity viewer = Robolectric.buildActivity(NMDetail_ViewPagerActivity.class, images).setup().get();
        assertEquals(2, ((ViewPager) viewer.findViewById(ViewIds.nmviewpager_pager)).getAdapter().getCount());
    }

    @Test
    public void aRecipeOffersNoLanguageChoiceInItsMenu() {
        // The settings and support modules are set up directly, as no guide screen is opened
        // first.
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        // The intent carries id 1 and list type 1; with these extras both language items of the
        // options menu must be hidden.
        NMDetail_DetailActivity recipe = Robolectric.buildActivity(NMDetail_DetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), NMDetail_DetailActivity.class).putExtra("nm_detail_id", 1)
                .putExtra("nm_detail_listtype", 1)).setup().get();
        android.view.Menu menu = shadowOf(recipe).getOptionsMenu();
        assertFalse(menu.findItem(ViewIds.menu_detail_lang_content).isVisible());
        assertFalse(menu.findItem(ViewIds.menu_detail_lang_names).isVisible());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeShowsTheSelectedSpeciesBesideTheList() {
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        GuideScreens.tap(guide, "Wild strawberry");
        assertEquals("Wild strawberry", text(guide, ViewIds.nmdetail_nameloc));
    }

    @Test
    public void onlineSoundSearchListsTheRecordingsTheStandInServerKeeps() throws Exception {
        StandInServer server = StandInServer.start(0);
        SoundRoutes.register(server);
        // The detail's online sound search is pointed at this server's route, so the dialog lists
        // what is posted below.
        DetailAppHolder.getInstance().getConfig().setSoundSearchUrl(server.baseUrl() + "xeno-canto/species/");
        try {
            // The species' Latin name joined by a dash forms the path; the post stores one
            // recording for it, and 200 confirms it was taken.
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
                    + "xeno-canto/species/Vaccinium-myrtillus").openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write("contributor=A.+Walker&name=Picking&location=Black+Forest".getBytes("UTF-8"));
            assertEquals(200, post.getResponseCode());

            NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                    FavouritesRecentTest.detailOf(1)).setup().get();
            FilterNarrowsListTest.tap(detail.findViewById(ViewIds.nmdetail_content), "Search sounds online");
            // The tap opens the sound dialog under the tag "nm_sound_dialog"; its content view
            // holds one row per recording found.
            SoundDialogFragment dialog = (SoundDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("nm_sound_dialog");
            android.view.ViewGroup sounds = (android.view.ViewGroup) dialog.getView().findViewById(ViewIds.dialog_sound_content);
            // Polls up to 100 times with 50 ms sleeps for the search results to fill the dialog.
            for (int wait = 0; wait < 100 && sounds.getChildCount() == 0; wait++) {
                Thread.sleep(50);
                GuideScreens.idle();
            }
            assertEquals(1, sounds.getChildCount());
            assertEquals("Author: A. Walker", ((TextView) sounds.getChildAt(0).findViewById(ViewIds.sounditem_author)).getText().toString());
            // the place, then the recording's name, as the page reader takes them (without spaces)
            assertEquals("BlackForest (Picking:)", ((TextView) sounds.getChildAt(0).findViewById(ViewIds.sounditem_title)).getText().toString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFirstVisitShowsTheDetailHelpOnceAndLeavesTheMenuClosed() {
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                FavouritesRecentTest.detailOf(1)).setup().get();
        // 100 ms of looper time runs the delayed first-visit work; the help then counts as seen
        // and the drawer must still be closed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertFalse(SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(NMDetail_DetailActivity.class));
        assertFalse(detail.GetDrawerLayout().isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void tappingARecordedSoundOfTheDetailKeepsTheRowBound() throws Exception {
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        // The pack is installed before the detail is built, so the row has the pack's recording
        // and the length set by the media info provider.
        installSmallPack();
        List<MediaPlayer> players = new ArrayList<>();
        // The create listener collects every MediaPlayer the code makes, so the test can inspect
        // the one the sound row creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        NMDetail_DetailActivity detail = Robolectric.buildActivity(NMDetail_DetailActivity.class,
                FavouritesRecentTest.detailOf(1)).setup().get();
        // the row shows the length of the pack's recording; the page is unbound right after it is
        // built (and on pause): its sound rows must still answer a tap
        FilterNarrowsListTest.tap(detail.findViewById(ViewIds.nmdetail_content), "Picking bilberries (0:01)");
        assertEquals("Author: A. Walker", text(detail, ViewIds.sounditem_author));
        // The first player created must be playing after the tap.
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void closingTheDetailReleasesTheSoundPlayersOfItsRows() throws Exception {
        AppInitializer.initModule(AppModule.SETTINGS);
        AppInitializer.initModule(AppModule.SUPPORT);
        installSmallPack();
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Running the whole lifecycle to destroy must leave the row's player in the END state, the
        // state a released player reaches.
        Robolectric.buildActivity(NMDetail_DetailActivity.class, FavouritesRecentTest.detailOf(1)).setup().pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /**
     * Unpacks the Small pack with its update onto the storage, as the pack screen leaves it, and
     * makes it the app's pack. Robolectric's media player reads no file: it is told the length
     * that the pack's recording has in its header.
     */
    public static void installSmallPack() throws Exception {
        // Each zip entry is written under Robolectric's external storage folder at its own path,
        // with parent folders created first.
        File card = Environment.getExternalStorageDirectory();
        // buildPacks builds the pack zips from the stubs folder, keyed by file name; one pack is
        // taken by its name.
        byte[] pack = PackRoutes.buildPacks(Paths.get("stubs/server/packs")).get("wildplantsfree_q1_p1_adu1.zip");
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(pack))) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                File file = new File(card, entry.getName());
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), zip.readAllBytes());
            }
        }
        // The target folder and Small quality make the app read this pack, whose small pictures
        // are the 8 px ones checked above.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(new File(card, PackRoutes.APP_FOLDER).getPath(), true);
        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(BinaryQuality.Small);
        // In the canonical little-endian WAV header, offset 28 holds the byte rate and offset 40
        // the data size, so the length in ms is 1000 × size ÷ rate: 44100 bytes at 44100 bytes per
        // second give 1000 ms, shown as 0:01. The 1000L keeps the product in long arithmetic.
        ByteBuffer wav = ByteBuffer.wrap(Files.readAllBytes(Paths.get("stubs/server/packs/audio/2001.wav"))).order(ByteOrder.LITTLE_ENDIAN);
        int length = (int) (1000L * wav.getInt(40) / wav.getInt(28));
        // Every media source gets this length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(length, 0));
    }

    /** Takes the pack off the storage again: the image loader and the settings keep its folder in statics. */
    public static void forgetPack() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), PackRoutes.APP_FOLDER);
        if (folder.exists()) {
            try (Stream<Path> files = Files.walk(folder.toPath())) {
                // Reverse order deletes files before the folders holding them, since File.delete
                // cannot remove a folder that still has content.
                files.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
            }
        }
    }

    /** The colour that an image view shows once its picture has loaded. */
    public static int colour(View image) throws Exception {
        // The same wait as in the detail test, about 2 s at most; if the drawable is still no
        // bitmap, the cast below throws.
        for (int wait = 0; wait < 100 && ((ImageView) image).getDrawable().getClass() != BitmapDrawable.class; wait++) {
            Thread.sleep(20);
            GuideScreens.idle();
        }
        // The pixel comes back as an ARGB int, matching the 0xff... values compared above.
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap().getPixel(0, 0);
    }

    static Intent next() {
        // Idling first lets the tap's activity start be recorded; assertNotNull fails the test if
        // nothing was started.
        GuideScreens.idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
