/*
 * Checks its inputs and logs errors, but changes no row view on any path: a null view or a null
 * items database is logged, and a non-null database returns at once.
 */
package org.zenlarix.nm_wildberries.app;

import android.view.View;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_list.listener.ListLayoutType;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_settings.items.ItemsDatabase;

/**
 *
 * Hook for assigning a custom look to a list row {@link View}.
 *
 */

public class CustomLookAssigner implements ListLayoutType {


    private Logger _logger = LogManager
        .getLogger( CustomLookAssigner.class );


    /**
     * Set only by the constructor; whether it is null decides between the silent return and the
     * error log in applyCustomLook.
     */
    private ItemsDatabase wildberriesDb = null;


    /**
     *
     * Class constructor.
     *
     */
    public CustomLookAssigner(
        ItemsDatabase wildberriesDb ) {

        this.wildberriesDb = wildberriesDb;

    }


    @Override
    public void
    applyCustomLook(
        View _view,
        ListEntry _listEntry ) {

        // A null view is reported and ends the call before the database is looked at.
        if(
            _view == null ) {

            _logger.error( "View is NULL, cannot assign custom look" );

            return;

        }

        if(
            this.wildberriesDb != null ) {

            /* No custom look is applied. */
            return;

        }
        else {

            _logger.error( "Constructor has NULL WildberriesDb! Cannot assign custom look" );

        }

    }


}
