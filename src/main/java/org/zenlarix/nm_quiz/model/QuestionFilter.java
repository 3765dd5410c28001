/*
 * Filter entry with a title, subtitle, order, category and group, plus comma-separated id text and
 * a match count set from outside. getFilterIds turns the id text into a list of Integers and logs
 * and skips parts that do not parse.
 */
package org.zenlarix.nm_quiz.model;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;

public class QuestionFilter {
	private static Logger _logger = LogManager.getLogger(QuestionFilter.class);

	private Integer id;
	private String _title;
	private String subtitle;
	private Integer order;
	private String group;
	private String category;
	private String filterIds;
	private boolean enabled;
	/**
	 * Starts at 0, so hasNoMatches is true until setMatches stores a positive count.
	 */
	private int matches;

	private boolean active = false;

	public QuestionFilter(Integer id, String title, String subtitle, Integer order, String category, String group, String filterIds, boolean enabled) {
		this.id = id;
		this._title = title;
		this.subtitle = subtitle;
		this.order = order;
		this.group = group;
		this.category = category;
		this.filterIds = filterIds;
		this.enabled = enabled;
	}

	public String GetTitle() {
		return _title;
	}

	public String GetSubtitle() {
		return subtitle;
	}

	public String getCategory() {
		return category;
	}

	public String getGroup() {
		return group;
	}

	public ArrayList getFilterIds() {
		ArrayList ids = new ArrayList();
		// Null or empty text yields an empty list.
		if (filterIds != null && !filterIds.equals("")) {
			try {
				String[] split;
				// Text without a comma becomes a one-element array. For example, "3,x,5" splits
				// into three parts; 3 and 5 are added, and x is logged and skipped, giving [3, 5].
				if (filterIds.contains(",")) {
					split = filterIds.split(",");
				} else {
					split = new String[1];
					split[0] = filterIds;
				}
				for (String current : split) {
					try {
						// Parts are not trimmed, so in "3, 5" the second part fails to parse and
						// is dropped.
						int intFilter = Integer.parseInt(current);
						ids.add(intFilter);
					} catch (Exception e) {
						_logger.debug("Cannot add as filter! " + current + " - From " + this.toString() + " - " + e.toString());
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
		}
		return ids;
	}

	public Integer getId() {
		return this.id;
	}

	public Integer getOrder() {
		return order;
	}

	@Override
	public String toString() {
		return "Quiz_FilterObject: " + id + " - " + order + " - " + category + " - " + group + " - " + _title + " - " + subtitle + " - " + filterIds;
	}

	public void setMatches(int matches) {
		this.matches = matches;
	}

	public int getMatches() {
		return this.matches;
	}

	public boolean hasNoMatches() {
		return this.matches <= 0;
	}

}
