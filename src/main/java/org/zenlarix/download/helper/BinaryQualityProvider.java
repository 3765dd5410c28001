package org.zenlarix.download.helper;

import java.util.HashMap;

import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppMode;

/**
 * Supplies per-quality download data for an app mode. Byte counts are long so they can exceed the
 * int range.
 */
public abstract class BinaryQualityProvider {

    public abstract int getCount(AppMode mode);

    public abstract HashMap getQualityUrls(BinaryQuality quality, AppMode mode);

    public abstract long getQualityBytes(BinaryQuality quality, AppMode mode);

    public abstract int getQualitySize(BinaryQuality quality, AppMode mode);


}
