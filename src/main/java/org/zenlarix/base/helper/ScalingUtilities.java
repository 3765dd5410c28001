package org.zenlarix.base.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Class with a set of helper methods for scaling bitmaps.
 * 
 */
public class ScalingUtilities {

    /**
     * Values for different scaling logics available.
     * 
     */
    public enum ScalingLogic {
        /**
         * Scales the image so that it fills the destination dimensions. The part of the image that does not fit is cropped evenly from both sides.
         */
        CROP,

        /**
         * Scales the image so that both dimensions of the image will be equal to or less than the corresponding dimension of the view.
         */
        FIT
    }

    private static Logger logger = LogManager.getLogger(ScalingUtilities.class);

    /**
     * Loads an image file into a bitmap, scales it to a given width/height and stores it to the source location
     * 
     * @param src source location of file
     * @param dstWidth width of the destination scaled bitmap
     * @param dstHeight height of destination scaled bitmap
     * @return false if loading or scaling the image failed, true otherwise
     */
    public static boolean saveScaledImage(String src, int dstWidth, int dstHeight) {

        try {

            // If the file cannot be decoded this is null, and the next line's NullPointerException
            // lands in the Throwable catch, so the method returns false.
            Bitmap scaledSrc = ScalingUtilities.decodeScaledFile(src, dstWidth, dstHeight, ScalingLogic.FIT);
            logger.debug("ScalingFrom: " + src + " - " + scaledSrc.getWidth() + " - " + scaledSrc.getHeight() + " - "
                    + new File(src).length());
            int sourceWidth = scaledSrc.getWidth();
            int sourceHeight = scaledSrc.getHeight();

            // Only when the sample-decoded image is already smaller than the target on both sides
            // is it re-encoded unchanged; otherwise it gets an exact FIT scale.
            if (sourceWidth < dstWidth && sourceHeight < dstHeight) {
                Bitmap dst = scaledSrc;
                File dstFile = new File(src);
                try {
                    FileOutputStream outStream = new FileOutputStream(dstFile);
                    dst.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
                    outStream.flush();
                    outStream.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                scaledSrc.recycle();
            } else {

                // With FIT the result keeps the source aspect ratio, so one side may come out
                // below the requested size.
                Bitmap dst = scaleBitmap(scaledSrc, dstWidth, dstHeight, ScalingLogic.FIT);
                File dstFile = new File(src);
                try {
                    FileOutputStream outStream = new FileOutputStream(dstFile);
                    dst.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
                    outStream.flush();
                    outStream.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                logger.debug("ScalingTo: " + dst.getWidth() + " - " + dst.getHeight() + " - " + dstFile.length());

                dst.recycle();
            }
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Utility function for decoding an image file. The decoded bitmap will be optimized for further scaling to the requested destination dimensions and scaling logic.
     * 
     * @param pathName The name of the file to be decoded
     * @param dstWidth The requested destination width, which helps to optimize memory usage
     * @param dstHeight The requested destination height, which helps to optimize memory usage
     * @param scalingLogic The logic to use for scaling. Please see {@link ScalingLogic} for detailed explanation
     * @return The decoded bitmap, or null if the image data could not be decoded
     */
    public static Bitmap decodeScaledFile(String pathName, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {
        // Decode source bitmap bounds
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        // Set bitmap options to scale the image decode target
        options.inJustDecodeBounds = false;
        // Decodes only a reduced sample of pixels so a large file is never fully loaded into
        // memory.
        options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, dstWidth,
                dstHeight, scalingLogic);

        // Decode the bitmap with inSampleSize set
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * Utility function for scaling a bitmap. The bitmap will be scaled to the given dimensions, crop respecting the given {@link ScalingLogic}.
     * 
     * @param unscaledBitmap A bitmap to be scaled
     * @param dstWidth The width of the destination
     * @param dstHeight The height of the destination
     * @param scalingLogic The logic to use when scaling
     * @return The scaled bitmap
     */
    public static Bitmap scaleBitmap(Bitmap unscaledBitmap, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {
        // The source rect picks which part of the image is used (a centered crop or all of it),
        // and the dest rect sets the output size.
        Rect srcRect = calculateSourceRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        Rect dstRect = calculateDestRect(unscaledBitmap.getWidth(), unscaledBitmap.getHeight(),
                dstWidth, dstHeight, scalingLogic);
        // The output is sized to the dest rect, not to dstWidth x dstHeight, so FIT yields a
        // smaller bitmap with no padding. The caller owns both bitmaps; the input is not recycled
        // here.
        Bitmap scaledBitmap = Bitmap.createBitmap(dstRect.width(), dstRect.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaledBitmap);
        // Filtering smooths the resampling when the image is drawn at a different size.
        canvas.drawBitmap(unscaledBitmap, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }

    /**
     * Integer ratio along the side that limits the scale, so the decoded image stays at least as
     * large as the target on that side. For example, 4000x3000 into 800x800 with FIT gives
     * 4000/800 = 5. A source smaller than the target gives 0. dstWidth and dstHeight must be
     * non-zero, or the integer division throws.
     */
    public static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {

        if (scalingLogic == ScalingLogic.FIT) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            if (srcAspect > dstAspect) {
                return srcWidth / dstWidth;
            } else {
                return srcHeight / dstHeight;
            }
        } else {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            // CROP divides along the other side, so the decoded image still covers the target on
            // both sides after cropping.
            if (srcAspect > dstAspect) {
                return srcHeight / dstHeight;
            } else {
                return srcWidth / dstWidth;
            }
        }
    }

    public static Rect calculateSourceRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {

        // CROP keeps a centered region with the target's aspect ratio. For example, 4000x3000 into
        // 800x800 gives Rect(500, 0, 3500, 3000).
        if (scalingLogic == ScalingLogic.CROP) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            if (srcAspect > dstAspect) {
                final int srcRectWidth = (int) (srcHeight * dstAspect);
                final int srcRectLeft = (srcWidth - srcRectWidth) / 2;
                return new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, srcHeight);
            } else {
                final int srcRectHeight = (int) (srcWidth / dstAspect);
                final int scrRectTop = (srcHeight - srcRectHeight) / 2;
                return new Rect(0, scrRectTop, srcWidth, scrRectTop + srcRectHeight);
            }
        } else {
            return new Rect(0, 0, srcWidth, srcHeight);
        }
    }

    public static Rect calculateDestRect(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
            ScalingLogic scalingLogic) {

        // FIT fills the target on the limiting side and scales the other side to keep the aspect
        // ratio. For example, 4000x3000 into 800x800 gives 800x600. CROP always fills the target.
        if (scalingLogic == ScalingLogic.FIT) {
            final float srcAspect = (float) srcWidth / (float) srcHeight;
            final float dstAspect = (float) dstWidth / (float) dstHeight;

            if (srcAspect > dstAspect) {
                return new Rect(0, 0, dstWidth, (int) (dstWidth / srcAspect));
            } else {
                return new Rect(0, 0, (int) (dstHeight * srcAspect), dstHeight);
            }
        } else {
            return new Rect(0, 0, dstWidth, dstHeight);
        }
    }

}
