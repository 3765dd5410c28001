/*
 * Builds and runs the visual filter drawer. createView inflates one block per filter group, each
 * holding a row of filter images. Taps on those images reach toggleFilter through
 * FilterTapListener, which updates the selection list, the highlight borders and the group's
 * selected-names label. After every toggle or reset, updateFilterIds intersects the id sets of the
 * selected filters, publishes them to ClickfilterSelectionState, and shows the reset button only
 * while something is selected. The selection list is static, so it outlives controller instances
 * and view rebuilds. createView must run before toggleFilter or findImageIcon, because both search
 * the container it builds.
 */
package org.zenlarix.nm_filter.objects.visual_filter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.helper.FilterDrawer;
import org.zenlarix.nm_filter.helper.FilterItem;
import org.zenlarix.nm_filter.helper.FilterTutorial;
import org.zenlarix.nm_filter.helper.FilterType;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.util.ImageLoader;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.custom_views.ButtonHelper;
import org.zenlarix.nm_support.custom_views.ZoomableImageView;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.activities.Base_LeftAndRightNavigation_Activity;

public class VisualFilterController implements FilterItem {
    /**
     * Package-visible so FilterTapListener can log through the same logger.
     */
    static Logger _logger = LogManager.getLogger(VisualFilterController.class);
    /**
     * Selected filters in the order they were selected. Because the field is static, every
     * controller instance shares it, and it persists until reset replaces it.
     */
    private static ArrayList selectedFilters = new ArrayList<>();
    /**
     * Context of the view passed to the constructor. It is used for inflating and resources here
     * and in FilterTapListener.
     */
    Context context;
    private final ImageView resetButton;
    /**
     * Root vertical layout; it stays null until the first createView call.
     */
    private LinearLayout filterContainer;
    /**
     * Keeps the tutorial from opening automatically more than once per controller instance.
     */
    private boolean autoOpened = false;

    /**
     * Finds the reset button inside the given view, then sets the filter module's language to the
     * language of the currently chosen content locale.
     */
    public VisualFilterController(View view) {
        context = view.getContext();
        resetButton = (ImageView) view.findViewById(ViewIds.filter_drawer_reset);
        FilterModule.getInstance().getConfig().setLanguage(SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());
    }


    @Override
    public boolean isSelectedByDefault() {
        // True while any filter is selected; createView uses it to decide whether the reset button
        // is visible.
        return (selectedFilters.size() > 0);
    }

    @Override
    public boolean isEnabled() {
        // True only when some display mode 1 filter exists and findImageIcon locates an icon.
        // createView uses this as a gate for the automatic tutorial.
        LinkedHashMap groups = FilterModule.getInstance().getGroupedFilters();
        for (Object filter : groups.keySet()) {
            for (Object entry : (ArrayList) groups.get(filter)) {
                if (((FilterVis)entry).getDisplayMode() == 1) {
                    if (findImageIcon() != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Walks the groups in map order and returns the icon of the first display mode 1 filter whose
     * entry view is tagged in filterContainer. A lookup that fails, including any lookup while
     * filterContainer is still null, is swallowed by the catch. Returns null when no icon is
     * found.
     */
    public View findImageIcon() {
        LinkedHashMap filters = FilterModule.getInstance().getGroupedFilters();
        for (Object group : filters.keySet()) {
            for (Object f : (ArrayList) filters.get(group)) {
                FilterVis filter = (FilterVis)f;
                if (filter.getDisplayMode() == 1) {
                    try {
                        return filterContainer.findViewWithTag(filter).findViewById(ViewIds.nmfilter_vis_entry_icon);
                    } catch (Exception e) {
                        //irgnore
                    }
                }
            }
        }
        return null;
    }

    @Override
    public View createView(Context context) {
        // Without a context, an error view inflated from the application context is returned
        // instead of the drawer.
        if (context == null) {
            return View.inflate(AppContext.getInstance(), LayoutIds.error_view, null);
        }

        // The container is created once and then reused, so a rebuild clears the old group views
        // before adding new ones.
        if (filterContainer == null) {
            filterContainer = new LinearLayout(context);
            filterContainer.setOrientation(LinearLayout.VERTICAL);
        } else {
            filterContainer.removeAllViews();
        }
        _logger.trace("GotSelected Filters: " + selectedFilters.size());
        for (Object f : selectedFilters) {
            FilterVis entry = (FilterVis)f;
            _logger.trace("" + entry);
        }
        if (isSelectedByDefault()) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
        }

        // In a navigation activity, touching the filter scroll view closes the right menu through
        // ActivityTouchListener.
        if (context instanceof Base_LeftAndRightNavigation_Activity) {
            Base_LeftAndRightNavigation_Activity activity = (Base_LeftAndRightNavigation_Activity) context;
            activity.findViewById(ViewIds.nmbase_filter_content_scrollview).setOnTouchListener(new ActivityTouchListener(this, activity));
        }

        // Map keys are group FilterVis objects and each value is the list of filters in that
        // group. The LinkedHashMap's insertion order sets the display order.
        LinkedHashMap filters = FilterModule.getInstance().getGroupedFilters();
        for (Object group : filters.keySet()) {
            View groupHolder = View.inflate(this.context, LayoutIds.nmfilter_vis, null);
            FilterVis item = (FilterVis)group;
            ButtonHelper.setBackground(groupHolder, this.context.getResources().getDrawable(FilterModule.getInstance().getConfig().getGroupBackground()));
            groupHolder.findViewById(ViewIds.nmfilter_vis_separator).setBackgroundColor(this.context.getResources().getColor(ColorResources.nmfilter_entry_divider));

            TextView title = (TextView) groupHolder.findViewById(ViewIds.nmfilter_vis_title);
            title.setText(item.GetName() + ": ");

            TextView action = (TextView) groupHolder.findViewById(ViewIds.nmfilter_vis_selected);
            String selectedText = "";
            // Collects the names of selected filters whose group id equals this group's id. For
            // example, selecting A and then B gives "A, B, " before the trailing separator is
            // trimmed below.
            if (selectedFilters.size() > 0) {
                for (Object o : selectedFilters) {
                    FilterVis f = (FilterVis)o;
                    selectedText = (f.getGroupId() == item.GetId()) ? selectedText + f.GetName() + ", " : selectedText;
                }
            }
            try {
                if (selectedText.endsWith(", ")) {
                    selectedText = selectedText.substring(0, selectedText.length() - 2);
                }
            } catch (Exception e) {
            };
            action.setText(selectedText);

            title.setTextColor(this.context.getResources().getColor(FilterModule.getInstance().getConfig().getTitleColor()));
            action.setTextColor(this.context.getResources().getColor(FilterModule.getInstance().getConfig().getSelectedColor()));

            LinearLayout layout = (LinearLayout) groupHolder.findViewById(ViewIds.nmfilter_vis_list);
            layout.removeAllViews();

            // toggleFilter looks up group blocks by a filter's group key, so this tag key must
            // equal the group key of the filters listed under it, or their label updates will not
            // find the block.
            groupHolder.setTag(item.getTagKey());
            for (Object f : (ArrayList) filters.get(item)) {
                FilterVis filter = (FilterVis)f;
                View filterContainer = View.inflate(this.context, LayoutIds.nmfilter_vis_entry, null);
                // The FilterVis tag lets toggleFilter and findImageIcon find this entry through
                // findViewWithTag, which matches tags by equals.
                filterContainer.setTag(filter);

                View filterLayout = filterContainer.findViewById(ViewIds.nmfilter_vis_entry_border);

                ZoomableImageView filterImage = (ZoomableImageView) filterContainer.findViewById(ViewIds.nmfilter_vis_entry_icon);
                // Each image starts unzoomed and gets its own listener for selection and for the
                // enlarged preview.
                filterImage.resetZoom();
                filterImage.setOnDoubleTapListener(new FilterTapListener(this, filter));

                ImageLoader.loadImageDefault(BinaryObjectTableSource.Filter, filter.GetId(), filterImage, DrawableIds.image_placeholder_small);

                // Selected filters get the active border and all others the passive one, so a
                // rebuilt view reflects the current selection.
                if (isSelected(filter)) {
                    ButtonHelper.setBackground(filterLayout, this.context.getResources().getDrawable(DrawableIds.filter_rounded_square));
                } else {
                    ButtonHelper.setBackground(filterLayout, this.context.getResources().getDrawable(DrawableIds.filter_rounded_square_passive));
                }
                layout.addView(filterContainer);

            }

            this.filterContainer.addView(groupHolder);
        }


        // The tutorial opens only when help is set to always show or the filter drawer's initial
        // help has not been seen, and only if isEnabled finds an image icon. It is then marked as
        // seen.
        if (!autoOpened && (SettingsHolder.getInstance().getSettings().getSettingsStore().isShowHelpAlways() || SettingsHolder.getInstance().getSettings().getSettingsStore().hasNotSeenInitialHelp(FilterDrawer.class)) && isEnabled()) {
            // The reset button's context must be a Base_ActionBar_Activity, or this cast throws.
            FilterTutorial.show(this, (Base_ActionBar_Activity) resetButton.getContext());
            SettingsHolder.getInstance().getSettings().getSettingsStore().markInitialHelpSeen(FilterDrawer.class);
            autoOpened = true;
        }

        return filterContainer;
    }

    /**
     * Returns true when the filter becomes selected and false when it is deselected. The published
     * ids are recomputed in both cases.
     */
    public boolean toggleFilter(final FilterVis filter) {
        boolean result;
        // Membership is tested with equals, so an equal FilterVis built elsewhere already counts
        // as selected.
        if (!selectedFilters.contains(filter)) {
            // Selection type 0 is single choice. Every selected filter with the same group key is
            // dropped and its border set to passive, and the group label is replaced with this
            // filter's name.
            if (filter.getSelectionType() == 0) {
                ArrayList toRemove = new ArrayList<FilterVis>();
                for (Object f : selectedFilters) {
                    FilterVis entry = (FilterVis)f;
                    if (entry.getGroupKey().equals(filter.getGroupKey())) {
                        toRemove.add(entry);
                    }
                }

                for (Object entry : toRemove) {
                    View view = filterContainer.findViewWithTag(entry);
                    if (view != null) {
                        ButtonHelper.setBackground(view.findViewById(ViewIds.nmfilter_vis_entry_border), context.getResources().getDrawable(DrawableIds.filter_rounded_square_passive));
                    }
                }
                selectedFilters.removeAll(toRemove);

                View group = filterContainer.findViewWithTag(filter.getGroupKey());
                if (group != null) {
                    TextView text = (TextView) group.findViewById(ViewIds.nmfilter_vis_selected);
                    text.setText(filter.GetName());
                } else {
                    _logger.trace("Didnt find selected!");
                }

            } else if (filter.getSelectionType() == 1) {
                // Selection type 1 is multiple choice: the name is appended to the current label,
                // so "Red" becomes "Red, Blue".
                View group = filterContainer.findViewWithTag(filter.getGroupKey());
                if (group != null) {
                    TextView text = (TextView) group.findViewById(ViewIds.nmfilter_vis_selected);
                    String currentText = text.getText().toString();
                    text.setText((currentText.equals("")) ? filter.GetName() : currentText + ", " + filter.GetName());
                } else {
                    _logger.trace("Didnt find selected!");
                }
            }

            // Filters of any other selection type are still added and highlighted, but their group
            // label is left unchanged.
            selectedFilters.add(filter);
            View child = filterContainer.findViewWithTag(filter);
            if (child != null) {
                ButtonHelper.setBackground(child.findViewById(ViewIds.nmfilter_vis_entry_border), context.getResources().getDrawable(DrawableIds.filter_rounded_square));
            }
            result = true;
        } else {
            // Removes the first entry equal to the filter.
            selectedFilters.remove(filter);
            View child = filterContainer.findViewWithTag(filter);
            if (child != null) {
                ButtonHelper.setBackground(child.findViewById(ViewIds.nmfilter_vis_entry_border), context.getResources().getDrawable(DrawableIds.filter_rounded_square_passive));
            }
            View group = filterContainer.findViewWithTag(filter.getGroupKey());
            if (group != null) {
                TextView text = (TextView) group.findViewById(ViewIds.nmfilter_vis_selected);
                // Deselecting rebuilds the group's summary from the filters still selected in it.
                String selectedText = "";
                for (Object o : selectedFilters) {
                    FilterVis f = (FilterVis)o;
                    if (f.getGroupKey().equals(filter.getGroupKey())) {
                        selectedText = selectedText.equals("") ? f.GetName() : selectedText + ", " + f.GetName();
                    }
                }
                text.setText(selectedText);
            } else {
                _logger.trace("Didnt find selected!");
            }
            result = false;
        }


        updateFilterIds();
        return result;
    }

    /**
     * Uses the same test as selectedFilters.contains, since both rely on FilterVis.equals.
     */
    public boolean isSelected(FilterVis filter) {
        for (Object f : selectedFilters) {
            if (((FilterVis)f).equals(filter)) {
                return true;
            }
        }
        return false;
    }

    // Intersects the id sets of all selected filters and publishes the result
    public void updateFilterIds() {
        // Starts empty. The first selected filter seeds the set and each later one narrows it.
        // With nothing selected, an empty set is published with isFiltered false.
        HashSet filterIds = new HashSet();
        boolean isFiltered = (selectedFilters.size() > 0);

        boolean isInited = false;
        for (Object f : selectedFilters) {
            FilterVis entry = (FilterVis)f;
            if (entry.getSelectionType() == 0) {
                if (isInited) {
                    // Removing the ids that lie outside the entry's set leaves the intersection;
                    // for example, {1,2,3} with an entry of {2,3,4} leaves {2,3}.
                    HashSet toRemove = new HashSet();
                    toRemove.addAll(filterIds);
                    toRemove.removeAll(entry.getIdSet());
                    filterIds.removeAll(toRemove);
                } else {
                    filterIds.addAll(entry.getIdSet());
                    isInited = true;
                }
            } else if (entry.getSelectionType() == 1) {
                // A type 1 entry narrows the set by the intersection of all selected filters that
                // share its group id, not by the entry alone. For example, group members {1,2} and
                // {2,3} give {2}, and filterIds {1,2,5} then become {2}. This group intersection
                // is recomputed for each type 1 entry.
                if (isInited) {
                    HashSet toRemove = new HashSet();
                    toRemove.addAll(filterIds);
                    boolean isGroupInited = false;
                    HashSet groupIds = new HashSet();
                    for (Object g : selectedFilters) {
                        FilterVis e = (FilterVis)g;
                        if (e.getGroupId() == entry.getGroupId()) {
                            if (isGroupInited) {
                                HashSet groupRemove = new HashSet();
                                groupRemove.addAll(groupIds);
                                groupRemove.removeAll(e.getIdSet());
                                groupIds.removeAll(groupRemove);
                            } else {
                                groupIds.addAll(e.getIdSet());
                                isGroupInited = true;
                            }
                        }
                    }
                    toRemove.removeAll(groupIds);
                    filterIds.removeAll(toRemove);
                } else {
                    // When a type 1 entry comes first, only its own ids seed the set. Later
                    // entries from its group then narrow the set through the group branch above.
                    filterIds.addAll(entry.getIdSet());
                    isInited = true;
                }

            }
        }

        // The selection flag is passed alongside the ids because an empty set arises both when
        // nothing is selected and when the selected filters share no ids.
        ClickfilterSelectionState.getInstance().setSelected(filterIds, isFiltered);
        if (isFiltered) {
            resetButton.setVisibility(View.VISIBLE);
        } else {
            resetButton.setVisibility(View.GONE);
        }
    }


    @Override
    public void reset() {
        // Swaps in a new empty list, which clears the selection for every controller instance. In
        // the current view, borders and labels are left as they are; only the reset button
        // changes, through updateFilterIds.
        selectedFilters = new ArrayList();

        updateFilterIds();
    }

    @Override
    public boolean isDefaultState() {
        // Always reports a non-default state, whatever is currently selected.
        return false;
    }

    @Override
    public FilterType getFilterType() {
        return FilterType.VISUAL;
    }
}
