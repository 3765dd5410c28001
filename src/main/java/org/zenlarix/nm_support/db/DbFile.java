/*
 * Locates one database file in the app's databases folder by name, and can test for it, delete it,
 * or fill it by copying the asset of the same name.
 */
package org.zenlarix.nm_support.db;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.File;

import org.zenlarix.nm_support.files.BitmapFileLoader;

public class DbFile

{
    private static Logger logger = LogManager.getLogger(DbFile.class);

    //File from assets
    private String fileName;
    //Database directory in App - /data/data/<PACKAGE_NAME>/databases/
    private final String dbDir;

    public DbFile(String fileName, String packageName)
    {
        this.fileName = fileName;
        dbDir = "/data/data/"+packageName+"/databases/";
    }

    public boolean exists()
    {
        File file = new File(dbDir + fileName);
        return file.exists();
    }

    public boolean delete()
    {
        File file =  new File(dbDir + fileName);
        return file.delete();
    }

    public void copyToLocal(Context context)
    {
        logger.debug("Copy to local DB dir "+fileName);
        // exists, delete and the copy target all use dbDir plus fileName, so the asset name and
        // the local file name are always the same.
        BitmapFileLoader.copyAssetToFile(fileName, dbDir+fileName, context);
    }
}
