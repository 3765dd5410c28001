/*
 * Drives the guide's filter drawer and the visual colour filter, then checks which species rows
 * remain and what the "matching/unlocked" count shows. Each test opens the IDENTIFY guide and taps
 * rows by their visible text through tap and find. tap idles GuideScreens after each click, so
 * list updates are done before the next assertion. Filter state lives in shared instances such as
 * NMFilter_DataProvider and FilterModule, so each test undoes its choices with the reset button or
 * a second toggle.
 */
package org.zenlarix.nm_filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import org.zenlarix.ViewIds;
import org.zenlarix.base.activities.NMBase_GuideActivity;
import org.zenlarix.detail.SpeciesDetailTest;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.helper.RangeSeekBar;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;
import org.zenlarix.nm_filter.objects.visual_filter.FilterVis;
import org.zenlarix.nm_filter.objects.visual_filter.VisualFilterController;
import org.zenlarix.nm_list.GuideScreens;

/** The filter drawer's tree filter narrows the species list to the chosen ids. */
@RunWith(RobolectricTestRunner.class)
public class FilterNarrowsListTest {

    @After
    public void tearDown() throws Exception {
        // Undoes installSmallPack after every test; it also runs after tests that never installed
        // the pack.
        SpeciesDetailTest.forgetPack();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void choosingAFeatureInTheTreeFilterNarrowsTheListAndResetWidensIt() throws Exception {
        NMBase_GuideActivity guide = GuideScreens.open("IDENTIFY", 0);
        SpeciesDetailTest.installSmallPack();
        // Six rows are four free species plus a letter section row and the locked species, while
        // "4/4" counts only the four unlocked ones.
        assertEquals(6, GuideScreens.rows(guide).size());
        // the count: matching over all unlocked species (the locked one is listed, not counted)
        assertEquals("4/4", count(guide));
        ViewGroup drawer = (ViewGroup) guide.findViewById(ViewIds.nmbase_filter_content);

        tap(drawer, "Identify by features");
        tap(drawer, "Fruit colour");
        // each value row shows the pack's picture of its value, in the value's own colour
        assertEquals(Arrays.asList(0xffc81e28, 0xff23284b), Arrays.asList(icon(drawer, "Red"), icon(drawer, "Blue-black")));
        tap(drawer, "Red");
        assertEquals(Arrays.asList("Raspberry", "Wild strawberry"), GuideScreens.rows(guide));
        // After choosing Red, two of the four unlocked species match, so the count becomes "2/4".
        assertEquals("2/4", count(guide));

        // Reset clears every filter and the list refills after idling, so both the six rows and
        // "4/4" come back.
        guide.findViewById(ViewIds.filter_drawer_reset).performClick();
        GuideScreens.idle();
        assertEquals(6, GuideScreens.rows(guide).size());
        assertEquals("4/4", count(guide));
    }

    @Test
    public void theHeightRangeSliderNarrowsTheListToSpeciesOfThatHeight() {
        NMBase_GuideActivity guide = GuideScreens.open("IDENTIFY", 0);
        ViewGroup drawer = (ViewGroup) guide.findViewById(ViewIds.nmbase_filter_content);
        tap(drawer, "Identify by features");
        tap(drawer, "Size");

        // the slider of "Height" (5..700 cm) moved to 5..50 and let go
        RangeSeekBar bar = (RangeSeekBar) find(drawer, RangeSeekBar.class);
        // Moving the thumb alone does not filter. The filter acts on the stopped-sliding callback,
        // so the test calls it directly with the same range, 5 to 50.
        bar.setSelectedMaxValue(50);
        // Takes the third child of the drawer's root as the Size group and its first child as
        // Height. Any change to the order of these entries breaks this lookup.
        FilterItem size = (FilterItem) NMFilter_DataProvider.getInstance().getRoot().getChildren().get(2);
        ((FilterItem) size.getChildren().get(0)).getOverride().onRangeSeekBarStoppedSliding(5, 50);
        GuideScreens.idle();
        // Only Bilberry and Wild strawberry fall within 5 to 50 cm, so only their rows remain.
        assertEquals(Arrays.asList("Bilberry", "Wild strawberry"), GuideScreens.rows(guide));

        guide.findViewById(ViewIds.filter_drawer_reset).performClick();
        GuideScreens.idle();
        assertEquals(6, GuideScreens.rows(guide).size());
    }

    @Test
    public void deselectingOneOfTwoColoursKeepsTheOtherInTheGroupsSummary() {
        NMBase_GuideActivity guide = GuideScreens.open("IDENTIFY", 0);
        VisualFilterController visual = new VisualFilterController(guide.findViewById(ViewIds.nmbase_filter_topbar));
        View groups = visual.createView(guide);
        // The first entry of the grouped filters is taken as the colour group, whose view is
        // tagged "colour" below.
        ArrayList colours = (ArrayList) FilterModule.getInstance().getGroupedFilters().values().iterator().next();
        // Select the first colour, select the second, then deselect the first. The summary must
        // then name only the second colour, "Blue-black", rather than clearing the whole group.
        visual.toggleFilter((FilterVis) colours.get(0));
        visual.toggleFilter((FilterVis) colours.get(1));
        visual.toggleFilter((FilterVis) colours.get(0));
        TextView summary = (TextView) groups.findViewWithTag("colour").findViewById(ViewIds.nmfilter_vis_selected);
        assertEquals("Blue-black", summary.getText().toString());
        // Deselecting the second colour leaves nothing selected in FilterModule's shared instance.
        visual.toggleFilter((FilterVis) colours.get(1));
    }

    /** The colour of the shown icon in the drawer row with this title. */
    private static int icon(View drawer, String title) throws Exception {
        // The title's grandparent is taken as the row, and the icon is looked up inside it, so
        // this depends on that nesting depth.
        View icon = ((View) find(drawer, title).getParent().getParent()).findViewById(ViewIds.guide_control_list_filter_entry_icon);
        // A hidden icon fails here, so a row must actually show its picture.
        assertEquals(View.VISIBLE, icon.getVisibility());
        return SpeciesDetailTest.colour(icon);
    }

    private static String count(NMBase_GuideActivity guide) {
        return ((TextView) guide.findViewById(ViewIds.filter_drawer_count)).getText().toString();
    }

    /** Clicks the clickable view that holds the text. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        assertTrue("no view shows " + text, view != null);
        // The text view usually has no listener of its own. Climbing the parents finds the row
        // that handles the click.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        GuideScreens.idle();
    }

    /**
     * Depth-first search in child order that returns the first view of the given class, including
     * the root itself. It returns null when none is found.
     */
    static View find(View view, Class type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View find(View view, String text) {
        // Only a visible TextView with exactly this text matches, so hidden copies are skipped. A
        // Button is a TextView and matches too. Only the view's own visibility is checked, not its
        // parents'.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.getVisibility() == View.VISIBLE) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
