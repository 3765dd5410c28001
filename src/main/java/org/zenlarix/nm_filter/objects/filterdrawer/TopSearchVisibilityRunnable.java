/*
 * Subscribed by the drawer to the search flag state. Whenever it runs with the flag set, it
 * minimizes the drawer; when the flag is clear, it does nothing.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

class TopSearchVisibilityRunnable implements Runnable
{
    final FilterDrawer drawer;

    TopSearchVisibilityRunnable( FilterDrawer drawer ) {
        this.drawer = drawer;
    }

    @Override
    public void run() {
        FilterDrawer._logger.trace( "_topSearchVisChangedRunnable called" );
        if ( this.drawer.filterManager.searchFilterHolder.isFlag() ) {
            drawer.minimizeFilter();
        }
    }
}
