package org.zenlarix.nm_support.files;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Opens a file path as a Drawable and sets it on an ImageView, returning whether that happened. A
 * missing or unreadable file, or running out of memory, is logged and returns false, and the view
 * is left unchanged. Try-with-resources closes the stream on every path.
 */
public class ImageFileLoader
{
    public static boolean setImageFromFile(String p, ImageView img)
    {
        // open an input stream
        try (FileInputStream fis = new FileInputStream(p))
        {
            // create drawable from stream
            Drawable d = Drawable.createFromStream(fis, null);
            img.setImageDrawable(d);
            return true;
        }
        catch (IOException e)
        {
            Log.w("log_tag", "Didnt found file: " + p);
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            Log.w("log_tag", "Cannot show image from file : " + p);
            e.printStackTrace();
        }
        return false;
    }
}
