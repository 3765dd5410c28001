/*
 * Value object for one visual filter or filter group. It holds the filter id, group id, selection
 * type, display mode, name, tag and group keys, and a comma-separated list of the ids the filter
 * matches. Equality and hashing cover all eight fields and read the strings through defaulting
 * getters, so a null string counts as empty. Instances can therefore be found in lists and used as
 * view tags that are matched by equals.
 */
package org.zenlarix.nm_filter.objects.visual_filter;

import java.util.HashSet;

public class FilterVis {
	private int filterId;
	private int groupId;
	private int displayMode;
	private int selectionType;
	private String _name;
	private String tagKey;
	private String groupKey;
	private String idListText;


	public FilterVis(int filterId, int groupId, int selectionType, String name,
			String tagKey, String groupKey, String idListText, int displayMode) {
		this.filterId = filterId;
		this.groupId = groupId;
		this.selectionType = selectionType;
		this._name = name;
		this.groupKey = groupKey;
		this.tagKey = tagKey;
		this.idListText = idListText;
		this.displayMode = displayMode;

	}

	@Override
	public boolean equals(Object entry) {
		boolean result = false;

		if ((entry != null) && (entry instanceof FilterVis)) {
			if ((this.filterId == ((FilterVis) entry).GetId()) &&
				(this.groupId == ((FilterVis) entry).getGroupId()) &&
				(this.selectionType == ((FilterVis) entry).getSelectionType()) &&
				(this.GetName().equals(((FilterVis) entry).GetName())) &&
				(this.getGroupKey().equals(((FilterVis) entry).getGroupKey())) &&
				(this.getTagKey().equals(((FilterVis) entry).getTagKey())) &&
				(this.getIdListText().equals(((FilterVis) entry).getIdListText())) &&
				(this.getDisplayMode() == ((FilterVis)entry).getDisplayMode())) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Mixes the fields with the usual 31-multiplier scheme, in the same order equals compares
	 * them, so equal objects get equal hashes.
	 */
	@Override
	public int hashCode() {
		int result = filterId;
		result = 31 * result + groupId;
		result = 31 * result + selectionType;
		result = 31 * result + GetName().hashCode();
		result = 31 * result + getGroupKey().hashCode();
		result = 31 * result + getTagKey().hashCode();
		result = 31 * result + getIdListText().hashCode();
		result = 31 * result + displayMode;
		return result;
	}


	public int GetId() {
		return filterId;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public int getSelectionType() {
		return selectionType;
	}

	public String GetName() {
		return (_name == null) ? "" : _name;
	}

	public String getTagKey() {
		return (tagKey == null) ? "" : tagKey;
	}

	public String getGroupKey() {
		return (groupKey == null) ? "" : groupKey;
	}

	/**
	 * Turns the raw id text into a set of Integers. Text without a comma is parsed as one id. Text
	 * with commas is parsed piece by piece, and pieces that fail are skipped, so "4,x,7" gives {4,
	 * 7} and "4, 7" gives {4} because " 7" does not parse. A null text, or a single non-numeric
	 * value, yields an empty set because the outer catch swallows the failure.
	 */
	public HashSet getIdSet() {
		HashSet results = new HashSet();
		try {
			if (!idListText.contains(",")) {
				results.add(Integer.parseInt(idListText));
			} else {
				for (String text : idListText.split(",")) {
					try {
						results.add(Integer.parseInt(text));
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
		}

		return results;
	}

	public String getIdListText() {
		return (idListText == null) ? "" : idListText;
	}

	@Override
	public String toString() {
		// Prints the raw fields, so a null name or key shows up as "null" instead of empty.
		return ("FilterVis: " + filterId + " - " + groupId + " - " + _name
				+ " - " + tagKey + " - " + groupKey);
	}
}
