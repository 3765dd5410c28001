/*
 * Adapts the download module's BinarySizeHelper to the application: each override forwards its
 * query to the BaseApplication singleton's asset parsers instead of the stored app field.
 */
package org.zenlarix.base.application;

import java.util.HashMap;

import org.zenlarix.download.helper.BinarySizeHelper;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppMode;

class BinaryDataSource extends BinarySizeHelper {

    final BaseApplication app;

    BinaryDataSource(BaseApplication app) {
        this.app = app;
    }

    @Override
    public HashMap getBinarySizeMapForApp(BinaryQuality quality, AppMode mode) {
        // Returns per-version sizes keyed by Integer version, not the file map from
        // getBinarySizeMap.
        return BaseApplication.getInstance().getBinarySizes(quality, mode);
    }

    @Override
    public long getBinaryTotal(BinaryQuality binaryQuality, AppMode mode) {
        return BaseApplication.getInstance().getBinaryTotalSize(mode, binaryQuality);
    }

    @Override
    public int getFileCount(AppMode mode) {
        return BaseApplication.getInstance().getFileCount(mode);
    }

    @Override
    public int getMaxBinaryVersion(BinaryQuality quality, AppMode mode) {
        return BaseApplication.getInstance().getMaxBinaryVersion(quality, mode);
    }
}
