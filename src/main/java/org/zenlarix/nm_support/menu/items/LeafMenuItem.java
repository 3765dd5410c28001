/*
 * Menu entry of type Sightings that carries a SightingsMode with icon, description and target
 * class, all set only by the constructor.
 */
package org.zenlarix.nm_support.menu.items;

import org.zenlarix.nm_support.menu.helper.SightingsMode;

public class LeafMenuItem extends BaseMenuItem
{
    /**
     * A null mode from the constructor reads back as SightingsMode.ALLSIGHTINGS rather than null.
     */
    public SightingsMode getSightingsMode() { return sightingsMode == null ? SightingsMode.ALLSIGHTINGS : sightingsMode; }
	public int getIconResId() { return iconResId; }
	public int getDescriptionResId() { return descriptionResId; }
 	public Class getTargetClass() { return targetClass; }

	public LeafMenuItem(int titleResId, SightingsMode sightingsMode, int order, int columnIndex, int layoutId, int iconResId, int descriptionResId, Class targetClass)
	{
		super(titleResId, order, columnIndex, layoutId, MenuItemType.Sightings);
		this.sightingsMode = sightingsMode;
		this.iconResId = iconResId;
		this.descriptionResId = descriptionResId;
		this.targetClass = targetClass;
	}
	
	private SightingsMode sightingsMode;
	private int iconResId;
	private int descriptionResId;

	private Class targetClass;
}
