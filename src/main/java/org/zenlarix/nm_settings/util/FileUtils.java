/*
 * Reads a whole file into memory and swaps its first two bytes, which is how the image and audio
 * loaders get data they can decode from cached files. Any failure, including a file shorter than
 * two bytes, is logged and gives null.
 */
package org.zenlarix.nm_settings.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class FileUtils {

    private static Logger logger = LogManager.getLogger(FileUtils.class);

    // read File from File IO
    public static byte[] readFileBytes(File targetFile) {
        try (RandomAccessFile raf = new RandomAccessFile(targetFile, "r")) {
            // The buffer is sized from the file length. An empty file gives a zero-length array,
            // so the swap throws ArrayIndexOutOfBoundsException and the method returns null.
            byte[] bytes = new byte[(int) raf.length()];
            raf.read(bytes);
            return flipFirstTwoBytes(bytes);
        }
        catch (FileNotFoundException e)  {
            e.printStackTrace();
            logger.error("flipBytes FileNotFoundException: " + targetFile.getAbsolutePath() + " - " + e.toString());
        }
        catch (IOException e)      {
            e.printStackTrace();
            logger.error("flipBytes IOException: " + targetFile.getAbsolutePath() + " - " + e.toString());
        }
        catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            logger.error("flipBytes ArrayIndexOutOfBoundsException: " + targetFile.getAbsolutePath() + " - " + e.toString());
        }
        return null;
    }

    /**
     * Swaps in place and returns the same array, so the input needs at least two elements.
     */
    public static byte[] flipFirstTwoBytes(byte[] data) {

        byte tmp = data[0];
        data[0]  = data[1];
        data[1]  = tmp;
        return data;
    }
}
