/*
 * Declares the figures a download screen can ask about the binaries. Each figure depends on the
 * app mode. All except the file count also depend on the chosen quality: a size map, a total and
 * the highest version.
 */
package org.zenlarix.download.helper;

import java.util.HashMap;

import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppMode;

public abstract class BinarySizeHelper {

    public abstract int getFileCount(AppMode mode);

    public abstract HashMap getBinarySizeMapForApp(BinaryQuality quality, AppMode mode);

    public abstract long getBinaryTotal(BinaryQuality quality, AppMode mode);

    public abstract int getMaxBinaryVersion(BinaryQuality quality, AppMode mode);


}
