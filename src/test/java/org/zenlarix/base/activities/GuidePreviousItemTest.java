/*
 * Opens the guide on every species, selects its first entry and runs GuideSelectPrevious. The test
 * then checks that the id published by SelectedIdPublisher is that of the list's last entry, so
 * moving back from the start wraps around.
 */
package org.zenlarix.base.activities;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.zenlarix.detail.selection.PreviousNavigator;
import org.zenlarix.nm_list.GuideScreens;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.publish.SelectedIdPublisher;

/** The guide's previous-item navigation. */
@RunWith(RobolectricTestRunner.class)
public class GuidePreviousItemTest {

    @Test
    public void previousOfTheFirstEntryWrapsToTheLast() {
        ScreenTests.start();
        NMBase_GuideActivity guide = GuideScreens.open("ALLSPECIES", 0);
        AbsListView list = GuideScreens.list(guide);
        ListEntry first = (ListEntry) list.getAdapter().getItem(0);
        // The last entry is read from the adapter's count, so the test does not depend on how many
        // species the database holds.
        ListEntry last = (ListEntry) list.getAdapter().getItem(list.getAdapter().getCount() - 1);

        PreviousNavigator.getInstance().setSelectedItem(first.GetId());
        new GuideSelectPrevious(guide).run();
        assertEquals(last.GetId(), SelectedIdPublisher.getInstance().getSelectedId());
    }
}
