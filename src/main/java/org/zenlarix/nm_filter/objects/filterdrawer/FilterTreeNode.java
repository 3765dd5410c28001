/*
 * Builds the filter tree and works out which ids the user's choices select. Each node takes every
 * visible record whose parentId equals its own id, with the root using 0, and builds a child for
 * each recursively. It then sorts the children by orderId and, if its record asks, by title.
 * Selection lives in a leaf's toggle flag or in an attached RangeFilterView. isResettable reports
 * whether anything below is selected, and getSelectedIds merges chosen leaves' value sets upward,
 * intersecting for radio groups and sub-branches and uniting elsewhere. A node whose record has a
 * selectable type marks its children special.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.objects.FilterRecord;
import org.zenlarix.nm_support.menu.helper.DrawableUtils;

public class FilterTreeNode implements FilterItem {

    private static Logger _logger = LogManager.getLogger(FilterTreeNode.class);
    private FilterRecord filter;
    private ArrayList children = new ArrayList();
    private FilterItem parent;
    private String _title;
    private String subtitle;
    private String filename;
    private int filterId;
    private int _depth;
    private boolean root;
    /**
     * special is set only by enableSpecial; doubleKey is set only when key_column holds exactly
     * two names.
     */
    private boolean special, doubleKey, visible, alphabetic, zoomable;
    private String keyColumn, keyColumn2;
    private boolean toggled;
    /**
     * These cache isRadio, but only for branches whose children are all leaves.
     */
    private boolean radioCached;
    private boolean radioValue;
    /**
     * When set, this view's changed state decides whether the node counts as selected, in place of
     * the toggle or the children.
     */
    private RangeFilterView override;

    /* Constructor */
    public FilterTreeNode(FilterRecord record, List filterRecordList, FilterTreeNode parent, int depth) {

        // A null record makes the root: id 0, placeholder texts, no parent and no record.
        // isEnabled treats it as enabled even though visible stays false.
        if (record == null) {
            filterId = 0; //root element
            _depth = 0;
            _title = "ROOT ENTRY";
            subtitle = "ROOT ENTRY";
            filename = "ROOT_ENTRY";
            root = true;
        } else {
            this.filterId = record.id;
            this.parent = parent;
            _depth = depth;
            this._title = record.title;
            this.subtitle = record.subtitle;
            this.filename = record.filename;
            filter = record;
            _depth = depth;
            visible = record.visible;
            alphabetic = record.alphabeticSort;
            zoomable = record.zoomable;
        }

        // Children of a node with a selectable type are made special after their own subtrees are
        // built. The root has no record, so it never makes special children.
        for (Iterator i = filterRecordList.iterator(); i.hasNext(); ) {
            final FilterRecord filterRecord = (FilterRecord) i.next();
            if (filterRecord.visible && filterRecord.parentId == filterId) {
                if (filter != null && filter.isSelectable())
                    children.add(new FilterTreeNode(filterRecord, filterRecordList, this, _depth + 1).enableSpecial());
                else
                    children.add(new FilterTreeNode(filterRecord, filterRecordList, this, _depth + 1));
            }
        }

        // Collections.sort is stable, so the later title sort keeps orderId order among equal
        // titles. A failure, such as a null title reaching TitleComparator, is only logged and
        // construction goes on.
        try {
            Collections.sort(children, new OrderIdComparator(this));
        } catch (Exception ex) {
            _logger.error("Error during order id sort in " + this);
        }

        try {
            if (alphabetic) {
                Collections.sort(children, new TitleComparator(this));
            }
        } catch (Exception ex) {
            _logger.error("Error during alphabetic sort in " + this);
        }

        if (_title == null && subtitle == null)
            _logger.error("No title and subtitle for filter entry with ID " + filterId);
    }

    /* Constructor */
    public FilterTreeNode(List filterRecordList) {
        this(null, filterRecordList, null, 0);
    }


    /**
     * Splits key_column on a comma, so "a,b" gives keyColumn a, keyColumn2 b and doubleKey true.
     * Three or more names log an error and leave both keys null, yet the node is still marked
     * special. A missing key_column logs and leaves the node not special. Returns this so the new
     * child can be wrapped inline.
     */
    private FilterItem enableSpecial() {
        if (filter.keyColumn == null)
            _logger.error("SetSpecial() key_column missing, check " + filter.title);
        else {
            if (filter.keyColumn.contains(",")) {
                final String[] cols = filter.keyColumn.split(",");
                if (cols.length != 2)
                    _logger.error("Can only handle double col names in key_column for now");
                else {
                    keyColumn = cols[0];
                    keyColumn2 = cols[1];
                    doubleKey = true;
                }
            } else {
                keyColumn = filter.keyColumn;
            }

            special = true;
        }
        return this;
    }

    @Override
    public String getKeyColumn() {
        // Returns null, after logging, on nodes that enableSpecial did not set up.
        if (keyColumn == null)
            _logger.error("This is not a special entry");
        return keyColumn;
    }

    @Override
    public void setSelectedIds(HashSet hashSet) {
        // Stores the set even on a non-special node; the check only logs.
        if (! isSpecial())
            _logger.error("This should only be used in special entries");
        filter.setValueSet(hashSet);
    }

    @Override
    public boolean isZoomable() {
        return zoomable;
    }

    @Override
    public FilterRecord getFilter() {
        return filter;
    }

    @Override
    public void attach(RangeFilterView rangeFilterView) {
        override = rangeFilterView;
    }

    @Override
    public RangeFilterView getOverride() {
        return override;
    }

    /** Nothing chosen in this node or below it. */
    @Override
    public boolean isDefaultState() {
        return !isResettable();
    }

    @Override
    public boolean isEnabled() {
        return root || visible;
    }

    @Override
    public String getKeyColumn2() {
        if (keyColumn2 == null)
            _logger.error("This is not a DOUBLE special entry");
        return keyColumn2;
    }

    @Override
    public boolean isDoubleKey() {
        return doubleKey;
    }

    @Override
    public int GetId() {
        return filterId;
    }

    /**
     * Every child is built with its creator as parent, so only the root has a null parent and this
     * is true for the root alone.
     */
    @Override
    public boolean isTopLevel() {
        return getParent() == null;
    }

    @Override
    public boolean showArrow() {
        return hasChildren();
    }

    @Override
    public void register() {
        NMFilter_DataProvider.getInstance().readFilterEntries(this);
    }

    @Override
    public String GetTitle() {
        return _title;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setTitle(final String title) {
        _title = title;
    }

    public void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public boolean hasSubtitle() {
        return subtitle != null && !subtitle.equals("");
    }

    @Override
    public boolean hasFilename() {
        return (filename != null);
    }


    @Override
    public Drawable getIcon(final Context context) {
        return (isResettable() == true) ?
                DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getSelectedIcon(), context) :
                DrawableUtils.loadDrawable(FilterModule.getInstance().getConfig().getUnselectedIcon(), context);
    }

    @Override
    public boolean isSpecial() {
        return special;
    }

    @Override
    public boolean isSpecialFilter() {
        // True when this node's own record has a selectable type, meaning its children are
        // special; false for the root.
        return filter == null ? false : filter.isSelectable();
    }

    /**
     * The cases are checked in order. An unselected root gives an empty set. A child with children
     * of its own makes the node intersect its selected children. A node with only leaf children
     * intersects if it is radio and unites otherwise. A leaf returns its record's value set if
     * selected. Null results from the helpers become an empty set after a logged error.
     */
    @Override
    public HashSet getSelectedIds() {
        HashSet hashSet;
        if (root && !isResettable()) {
            hashSet = new HashSet();
        } else if (hasSubBranches()) {
            hashSet = intersectFromBranchesRadio();
            if (hashSet == null) {
                _logger.error("GetFilterValues will return NULL due to GetFromBranchesRadio() - SubBranch " + GetTitle());
                hashSet = new HashSet();
            }
        } else if (hasChildren()) {
            if (isRadio()) {
                hashSet = intersectFromBranchesRadio();
                if (hashSet == null) {
                    _logger.error("GetFilterValues will return NULL due to GetFromBranchesRadio() - Branches " + GetTitle());
                    hashSet = new HashSet();
                }
            } else {
                hashSet = collectFromBranchesNormal();
                if (hashSet == null) {
                    _logger.error("GetFilterValues will return NULL due to GetFromBranchesNormal() " + GetTitle());
                    hashSet = new HashSet();
                }
            }
        } else {
            hashSet = getFromValue();
            if (hashSet == null) {
                _logger.error("GetFilterValues will return NULL due to GetFromValue() " + GetTitle());
                hashSet = new HashSet();
            }
        }
        return hashSet;
    }

    /**
     * Unites only the sets of selected children; with none selected it returns an empty set, never
     * null.
     */
    private HashSet collectFromBranchesNormal() {
        HashSet hashSet = new HashSet();
        for (final Iterator iterator = children.iterator(); iterator.hasNext(); ) {
            final FilterItem filterItem = (FilterItem) iterator.next();
            if (filterItem.isResettable()) {
                hashSet.addAll(filterItem.getSelectedIds());
            }
        }
        return hashSet;
    }

    /* return null if nothing, child should check if null (intersect empty)*/
    private HashSet intersectFromBranchesRadio() {
        // Unselected children are skipped, not treated as empty. For children selected with
        // {1,2,3}, unselected, and selected with {2,3,9}, the result is {2,3}. The set stays null
        // until the first selected child.
        HashSet hashSet = null;
        for (final Iterator iterator = children.iterator(); iterator.hasNext(); ) {
            final FilterItem filterItem = (FilterItem) iterator.next();
            if (hashSet == null) {
                if (filterItem.isResettable()) {
                    hashSet = new HashSet(filterItem.getSelectedIds());
                }
            } else {
                //see if exists in both
                final HashSet tmpSet = new HashSet();
                if (filterItem.isResettable()) {
                    final HashSet selectedIds = filterItem.getSelectedIds();
                    for (Iterator idIterator = selectedIds.iterator(); idIterator.hasNext(); ) {
                        final Integer id = (Integer) idIterator.next();
                        if (hashSet.contains(id))
                            tmpSet.add(id);
                    }
                    hashSet = tmpSet;
                }
            }
        }

        return hashSet;
    }

    private HashSet getFromValue() {
        if (hasSubBranches())
            _logger.error("GetFromValue with HasSubBranches");
        if (hasChildren())
            _logger.error("GetFromValue with HasBranches");

        // A selected leaf returns its record's own set, not a copy, so a caller changing it
        // changes the record. An unselected leaf gets a new empty set.
        HashSet set;
        if (isResettable()) {
            set = filter.getValueSet();
        } else {
            _logger.trace("RET - NULL of " + GetTitle());
            _logger.error("Sure you want not set filter values");
            set = new HashSet();
        }
        return set;
    }

    @Override
    public boolean isResettable() {
        // The checks run in order: an attached override's changed flag, a leaf's toggle, then
        // whether any child is resettable, stopping at the first one found. A leaf with an
        // override therefore ignores its toggle.
        boolean resettable = false;
        if (override != null) {
            resettable = override.isChanged();
        } else if (isLeaf()) {
            resettable = toggled;
        } else if (hasChildren()) {

            for (final Iterator iterator = getChildren().iterator(); iterator.hasNext(); ) {
                final FilterItem filterItem = (FilterItem) iterator.next();
                if (filterItem.isResettable()) {
                    return true;
                }
            }
            return false;

        } else _logger.error("A filter branch without any children?");
        return resettable;
    }

    @Override
    public void resetSelection() {
        // Only a changed override is reset, and its record gets a new empty set; sets already
        // returned by getSelectedIds keep their contents. With an unchanged override, the other
        // branches still run, clearing a leaf's toggle or recursing into the children.
        if (override != null && override.isChanged()) {
            override.resetFilter(this);
            filter.setValueSet(new HashSet());
        } else if (isLeaf()) {
            toggled = false;
        } else if (hasChildren()) {
            for (Iterator i = getChildren().iterator(); i.hasNext(); ) {
                FilterItem item = (FilterItem) i.next();
                item.resetSelection();
            }
        }
    }

    @Override
    public FilterItem getParent() {
        return parent;
    }

    @Override
    public ArrayList getChildren() {
        return children;
    }

    @Override
    public boolean hasChildren() {
        return children.size() > 0;
    }

    @Override
    public boolean hasZoomableChildren() {
        _logger.trace("CheckHasZoomableChildren: " + _title + " - " + subtitle);

        // Looks at direct children only, not deeper descendants.
        if (children.size() == 0)
            return false;
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            FilterItem item = (FilterItem) i.next();
            _logger.trace("Child: " + item.GetTitle() + " - " + item.getSubtitle());
            if (item.isZoomable()) {
                _logger.trace("IsZoomable");
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasSubBranches() {
        // True when at least one direct child has children of its own. getSelectedIds and isRadio
        // then treat the node as a group of sub-branches.
        if (children.size() == 0)
            return false;
        for (Iterator i = children.iterator(); i.hasNext(); ) {
            FilterItem item = (FilterItem) i.next();
            if (item.hasChildren())
                return true;
        }
        return false;
    }

    @Override
    public int getDepth() {
        return _depth;
    }

    @Override
    public void toggleSelection() {
        // For special entries this only logs, so a special leaf is still toggled. Branches are
        // never toggled because their state comes from their children.
        if (isSpecial())
            _logger.error("Dont try to toggle special entries " + GetTitle());
        if (isLeaf())
            toggled = toggled == true ? false : true;
        else
            _logger.error("Dont try to toggle a branch");
    }

    @Override
    public boolean isRadio() {
        // Special nodes always count as radio. A node with sub-branches is never radio, and a leaf
        // takes its record's flag; neither of these results is cached.
        if (isSpecial())
            return true;
        if (radioCached)
            return radioValue;
        if (hasSubBranches()) {
            radioValue = false;
        } else if (!hasChildren()) {
            radioValue = filter.isRadio();
        } else {
            // With only leaf children, radioValue ends as the AND and foundTrue as the OR of the
            // children's flags. A mix such as true and false logs an error and gives false. The
            // result is cached, so later changes to the children are not seen.
            boolean foundTrue = false;
            radioValue = true;
            for (final Iterator iterator = children.iterator(); iterator.hasNext(); ) {
                FilterItem filterItem = (FilterItem) iterator.next();
                if (filterItem.isRadio() && radioValue)
                    radioValue = true;
                else
                    radioValue = false;

                foundTrue = filterItem.isRadio() | foundTrue;
            }
            if (foundTrue != radioValue)
                _logger.error("Inconsistens IsRadio value, check DB");
            radioCached = true;
        }
        return radioValue;
    }


    @Override
    public boolean isLeaf() {
        return children.size() == 0;
    }


}
