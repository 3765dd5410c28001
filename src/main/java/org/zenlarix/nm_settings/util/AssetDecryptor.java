package org.zenlarix.nm_settings.util;

import java.io.IOException;

/**
 * Decoder of the app's encrypted assets. This build decodes none: every call fails with an
 * IOException, so a caller reading an encrypted asset gets no text.
 */
public class AssetDecryptor
{
    public static byte[] decrypt(byte[] data) throws IOException
    {
        throw new IOException("Encrypted assets are not decoded in this build");
    }
}
