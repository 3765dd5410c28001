/*
 * Four image size classes, each mapped to a width. THUMBNAIL is 60, SMALL 120, MEDIUM 175 and
 * LARGE 400.
 */
package org.zenlarix.nm_support.menu.helper;

public enum ImageSize
{
	THUMBNAIL, SMALL, MEDIUM, LARGE;
	
	public int GetWidth()
	{
		int width = 200;
		
		switch (this)
		{
			case LARGE:
				width = 400;
				break;
			case MEDIUM:
				width = 175;
				break;
			case SMALL:
				width = 120;
				break;
			case THUMBNAIL:
				width = 60;
				break;
			// No current constant reaches this fallback of 200.
			default:
				width = 200;
				break;  
		}
		
		return width;
	}
}
