/*
 * Native graphics mode lets Bitmap.compress produce real PNG bytes whose sizes the tests can check
 * after decoding. The first test writes a 40x30 PNG, with its first two bytes swapped, into
 * target/<quality>/<Images source>/1001. It then asks ImageLoader to load id 1001 into an
 * ImageView. The second test serves a 24x12 PNG from a StandInServer, loads it through
 * UrlImageView, and checks the view, the AppContext entry keyed by the URL string, and a file in
 * the cache directory. Loading finishes asynchronously, so both tests poll with await before
 * asserting.
 */
package org.zenlarix.nm_support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import org.zenlarix.DrawableIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.custom_views.UrlImageView;
import org.zenlarix.nm_support.files.FilePathUtils;

import server.StandInServer;

/** Downloaded images by quality/source/id (stored with the first two bytes swapped) and URL image views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagesAndFilesTest {

    @Before
    public void configure() {
        ModuleReset.configure();
    }

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The bitmap is blank, since only its width and height matter. PNG is lossless, so the
        // quality value 100 has no effect on the output.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void await(ImageView view, int width) throws InterruptedException {
        // The loop polls up to 100 times with 50 ms sleeps, roughly five seconds. On timeout it
        // returns quietly and leaves the asserts below to fail. The width check keeps a bitmap of
        // any other size from ending the wait early.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable && view.getDrawable().getIntrinsicWidth() == width); i++) {
            // Robolectric's main looper does not run posted callbacks on its own, so idling it
            // here lets the loader's result reach the view.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void storedImageIsReadBackFromItsQualityAndSourceFolder() throws Exception {
        String target = SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder();
        int quality = ImageLoader.getQuality().GetInt();
        // The path segments are target folder, then current quality, then the Images source
        // number, then the id as the file name, matching the arguments passed to loadImageDefault
        // below.
        File file = new File(FilePathUtils.joinPath(FilePathUtils.joinPathWithNumber(FilePathUtils.joinPathWithNumber(target, quality),
                BinaryObjectTableSource.Images.GetInt()), "1001"));
        file.getParentFile().mkdirs();
        byte[] bytes = png(40, 30);
        // The loader is expected to undo this swap, so reading the file as is would not decode to
        // a 40x30 image.
        byte swapped = bytes[0];
        bytes[0] = bytes[1];
        bytes[1] = swapped;
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.loadImageDefault(BinaryObjectTableSource.Images, 1001, view, DrawableIds.species_nothumb);
        await(view, 40);
        // Checking both 40 and 30 confirms that the stored image was decoded, not some other
        // drawable.
        assertEquals(40, view.getDrawable().getIntrinsicWidth());
        assertEquals(30, view.getDrawable().getIntrinsicHeight());
    }

    @Test
    public void urlImageViewLoadsAndCachesAnImage() throws Exception {
        final byte[] image = png(24, 12);
        StandInServer server = StandInServer.start(0);
        server.add("GET", "/test-images/", req -> new StandInServer.Response(200, "image/png", image));
        try {
            UrlImageView view = new UrlImageView(RuntimeEnvironment.getApplication());
            URL url = new URL(server.baseUrl() + "test-images/leaf.png");
            view.loadUrl(url, true);
            await(view, 24);
            assertEquals(24, view.getDrawable().getIntrinsicWidth());
            // The in-memory entry is looked up by the full URL string.
            assertNotNull(org.zenlarix.nm_support.app.AppContext.getInstance().get(url.toString()));
            // The cache file is named after the URL's last path segment, leaf.png.
            assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "leaf.png").length() > 0);
        } finally {
            // This test starts its own server and the class has no @After method, so the server is
            // stopped here.
            server.stop();
        }
    }
}
