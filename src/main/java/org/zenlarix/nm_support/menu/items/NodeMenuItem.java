/*
 * Menu entry of type Submissions that carries a SubmissionsMode with icon, description and target
 * class fixed at construction.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.SubmissionsMode;

public class NodeMenuItem extends BaseMenuItem
{
	/**
	 * A null mode from the constructor reads back as SubmissionsMode.ALLSUBMISSIONS, never as
	 * null.
	 */
	public SubmissionsMode getSubmissionsMode() { return submissionsMode == null ? SubmissionsMode.ALLSUBMISSIONS : submissionsMode; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }
 	public Class getTargetClass() { return targetClass; }

	public NodeMenuItem(int titleResId, SubmissionsMode submissionsMode, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.Submissions);
		this.submissionsMode = submissionsMode;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}
	
	private SubmissionsMode submissionsMode;
	private int iconResId;
	private int descriptionResId;

	private Class targetClass;
}
