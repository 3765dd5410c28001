/*
 * Contract for one node of the drawer's filter tree. The drawer moves between levels through
 * parent, children and the top-level flag. It reads the whole selection from the root through
 * getSelectedIds and isResettable. It calls toggleSelection and resetSelection on the shown node.
 * Special range entries pair with a RangeFilterView through attach and getOverride.
 */
package org.zenlarix.nm_filter.objects.filterdrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashSet;

import org.zenlarix.nm_filter.objects.FilterRecord;

public interface FilterItem
{

	void toggleSelection();

	HashSet getSelectedIds();

	Drawable getIcon(Context c);

	String GetTitle();

	String getSubtitle();

	boolean hasSubtitle();

	boolean hasFilename();

	int GetId();

	boolean isTopLevel();

	ArrayList getChildren();

	void setSelectedIds(HashSet ids);

	FilterItem getParent();

	int getDepth();

	boolean isResettable();

	boolean hasChildren();

	boolean hasSubBranches();

	boolean hasZoomableChildren();

	boolean showArrow();

	void register();

	/** Range entries: the slider view that holds the chosen range. */
	RangeFilterView getOverride();

	void attach(RangeFilterView filterView);

	FilterRecord getFilter();

	String getKeyColumn();

	String getKeyColumn2();

	boolean isDoubleKey();

	boolean isZoomable();

	boolean isLeaf();

	boolean isRadio();

	boolean isSpecial();

	boolean isSpecialFilter();

	void resetSelection();

	boolean isDefaultState();

	boolean isEnabled();
}
