/*
 * Holds one help entry: the target view id, how its callout is drawn, the title and optional
 * subtitle, a group number and an optional preset screen position. HelpOverlay reads these to pick
 * a layout, count arrow rows per group and place the callout.
 */
package org.zenlarix.nm_support.helper_classes;

/**
 * This class is a helper class, to group information about the positioning
 * of the single help-elements and to access the header/text to a single view
 */
public class HelpElement
{
	private HelpType type;
	private int viewId;
	
	private String _title;
	private String subtitle;
	private int[] position;
	private int group;
	
   	public HelpElement( HelpType type, int viewId, String title, String subtitle, int group )
   	{
   		this.viewId = viewId;
		this.type = type;
		this._title = title;
		this.subtitle = subtitle;
		this.group = group;
   	}

   	/**
   	 * Used by the overflow entry and by swipe entries, whose position is taken from here instead
   	 * of from a view; until it is called, getPosition returns null.
   	 */
   	public void setPosition( int x, int y )
   	{
   		this.position = new int[2];
   		this.position[0] = x;
   		this.position[1] = y;
   	}

	@Override
	public String toString()
	{
		return "HelpElement " + _title + " - " + subtitle + " - " + type;
	}
   	
	public int[] getPosition() {
		return position;
	}

	public String GetTitle()
	{
		return this._title;
	}
	
	public String GetSubtitle()
	{
		return this.subtitle;
	}	
	
	public int getViewId() {
		return viewId;
	}

	public HelpType getType() {
		return type;
	}

	public int getGroup() {
		return group;
	}
	
	public boolean hasSubtitle()
	{
		return this.subtitle != null && !this.subtitle.equals("");
	}
	
	public enum HelpType
	{
		ARROWTOP_ALIGNCENTER,
		ARROWTOP_ALIGNLEFT,
		ARROWTOP_ALIGNRIGHT,
		SWIPE_FROM_LEFT,
		SWIPE_FROM_RIGHT

	}
}
