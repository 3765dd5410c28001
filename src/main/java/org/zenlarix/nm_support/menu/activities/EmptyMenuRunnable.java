/*
 * A task tied to a menu activity whose run method has no effect when posted or executed.
 */
package org.zenlarix.nm_support.menu.activities;

class EmptyMenuRunnable implements Runnable
{

    final NMSupport_MenuActivity activity;

    EmptyMenuRunnable(NMSupport_MenuActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void run()
    {
        // does nothing
    }
}
