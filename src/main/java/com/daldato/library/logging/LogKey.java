/*
 * Immutable pair of caller class and log level, used as a key in LogFilterRegistry's hash-set
 * caches. Equality compares class names, not Class objects, so same-named classes from different
 * loaders count as equal.
 */
package com.daldato.library.logging;

class LogKey 
{
	// immutable class
	
	private final Class clazz;
	private final LogLevel level;
	
	/** Constructor
	 * @param clazz the class of the caller
	 * @param level the log level
	 */
	LogKey(Class clazz, LogLevel level) 
	{
		this.clazz = clazz;
		this.level = level;
	}
	
	@Override
	public String toString()
	{
		return this.clazz.getName() + " | " + this.level;
	}
	
	public String getClassName() {
		return clazz.getName();
	}
	
	public LogLevel getLevel() {
		return level;
	}

	@Override
	public boolean equals(Object o) 
	{
		boolean result = false;
		if ( o instanceof LogKey )
		{
			final LogKey other = (LogKey) o;
			if ( this.clazz.getName().equals(other.clazz.getName()) ) 
			{
				if ( level == other.level )
				{
					result = true;
				}
			}
		}
		return result;
	}
	
	@Override
	public int hashCode()
	{
		// Sum of the name and level hashes, so keys that are equal hash alike; falls back to the
		// identity hash when a part is null.
		return clazz != null && clazz.getName() != null 
				&& level != null ? clazz.getName().hashCode() + level.hashCode() : super.hashCode();
	}
}
