package org.zenlarix.nm_facebook;

import android.support.v4.app.FragmentManager;

/**
 * Runs after every push or pop of a fragment back stack entry. For example, a pop from 1 entry to
 * 0 restores the controls, while a pop from 2 entries to 1 leaves them hidden.
 */
class PickerBackStackListener implements FragmentManager.OnBackStackChangedListener {

    @Override
    public void onBackStackChanged()
    {
        // The controls come back only once the back stack is empty and a UI helper is set.
        if (manager._activity.getSupportFragmentManager().getBackStackEntryCount() == 0 && manager._activityUiHelper != null)
            manager._activityUiHelper.setControllContainerVisible();
    }

    PickerBackStackListener(FacebookManager facebookmanager) {
        super();
        manager = facebookmanager;
    }

    final FacebookManager manager;
}
