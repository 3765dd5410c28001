package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;

import org.zenlarix.nm_filter.objects.FilterRecord;

/**
 * One node of the filter tree. getChildren and getSelectedIds are raw types, and callers cast the
 * children to FilterItem. getParent must be non-null for items that are not top level, because
 * goBack uses it.
 */
public interface FilterItem
{

	void toggleSelection();

	HashSet getSelectedIds();

	String getDescription();

	String getKey();

	FilterRecord getRecord();

	Drawable getIcon(Context c);

	String getName();

	String GetTitle();

	int GetId();

	boolean isExpanded();

	boolean isTopLevel();

	ArrayList getChildren();

	void setSelectedIds(HashSet ids);

	FilterItem getParent();

	int getLevel();

	boolean hasSelection();

	void expand();

	boolean isResettable();

	boolean isVisible();

	boolean hasChildren();

	RangeFilterView getDrawer();

	void attach(RangeFilterView filterView);

	boolean isLeaf();

	boolean isSelectable();

	boolean isRadio();

	boolean isSpecial();

	void resetSelection();

	boolean isDefaultState();

	boolean isEnabled();

	boolean isActive();
}
