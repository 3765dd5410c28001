/*
 * Holds one shared database handle and item creator, and hands item and page requests to that
 * creator. configure must run before createSimpleDataObject or loadPageItems: until then the
 * creator is null, so the first returns null and the second returns an empty list, each after
 * logging an error.
 */
package org.zenlarix.detail.factory;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.detail.creator.SimpleDataObjectCreator;
import org.zenlarix.detail.sections.DetailItem;

public class DetailRepository {
    private static DetailRepository instance;
    private static Logger _logger = LogManager.getLogger(DetailRepository.class);

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static DetailRepository getInstance() {
        if (instance == null) {
            instance = new DetailRepository();
        }

        return instance;
    }

    private DetailRepository() {
    }

    private SQLiteDatabase database;
    private SimpleDataObjectCreator creator;

    @SuppressWarnings("unchecked")
    private ArrayList<DetailItem> simpleDataObjects = new ArrayList();


    /**
     * The configured database is passed along unchanged, and whatever the creator returns,
     * including null, is returned as it is.
     */
    public DetailItem createSimpleDataObject(int objectId, int content)
    {
        DetailItem result;

        if(creator == null) {
            _logger.error("SimpleDataObjectCreator is NULL, cannot create SDO!");
            result = null;
        }
        else {
            result = creator.create(objectId, database, content);
        }

        return result;
    }

    public SimpleDataObjectCreator getCreator()
    {
        return creator;
    }

    /**
     * Replaces both references at once, so every later request uses the new database and the new
     * creator.
     */
    public void configure(SQLiteDatabase database, SimpleDataObjectCreator creator)
    {
        this.database = database;
        this.creator = creator;
    }

    /**
     * The pages (images) of one object, for the full-screen pager; empty without a creator.
     */
    public ArrayList loadPageItems(int objectId, int content)
    {
        if (creator == null) {
            _logger.error("SimpleDataObjectCreator is NULL, cannot load pages!");
            return new ArrayList();
        }
        return creator.createList(objectId, database, content);
    }
}
