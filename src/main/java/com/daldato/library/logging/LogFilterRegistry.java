package com.daldato.library.logging;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Decides whether a log event of a class and level is sent.
 */
public class LogFilterRegistry {

	/**
	 * Include rules deny and exclude rules allow; all rule and cache sets are guarded by the
	 * INSTANCE monitor.
	 */
	private static HashSet includeRules = new HashSet();
	private static HashSet excludeRules = new HashSet();
	
	// caching
	private static HashSet deniedCache = new HashSet();
	private static HashSet allowedCache = new HashSet();
	private static HashSet undecidedCache = new HashSet();
	
	private static final LogFilterRegistry INSTANCE = new LogFilterRegistry();

	/** @return the singleton instance */
	public static LogFilterRegistry getInstance()
	{
		synchronized (INSTANCE) {
			return INSTANCE;
		} 
	}

	/** 
	 * Allows or denies logging for a specific class and level.<br>
	 * This method is used by <code>UdpSender</code>. 
	 * @param clazz
	 * @param level
	 * @return
	 */
	static boolean isLoggable( Class clazz, LogLevel level )
    {
		// clazz and level go into a LogKey, which compares classes by name.
		return evaluate( new LogKey( clazz, level ) );
    }

	/** Central rule matching 
	 * @param logKey composite information about an asking class and the expected logging level
	 * @return true if needs to be sent
	 */
	private static boolean evaluate(LogKey logKey)
	{
		// Decision order is: ERROR always passes, then a cached allow, a cached deny, a cached
		// no-match; a key that no rule of either kind matches is sent.
		boolean proceed = false;
		
		synchronized ( INSTANCE ) 
		{
			if ( logKey.getLevel() == LogLevel.ERROR ) // route all error ones
			{
				proceed = true;
			}
			else if ( allowedCache.contains( logKey ) )
			{
				proceed = true;
			}
			else if ( deniedCache.contains( logKey ) )
			{
				proceed = false;
			}
			else if ( undecidedCache.contains( logKey ) ) // already asked and found no rule
			{
				proceed = true;
			}
			else 
			{
				// matching include rules deny
				for ( Object rule : new HashSet<LogFilter>( includeRules ) ) 	// copy to avoid concurrency problems
				{
					LogFilter filter = (LogFilter)rule;
					if ( filter.accepts(logKey) ) 
					{
						deniedCache.add(logKey);
					}
				}
				
				// matching exclude rules allow
				for ( Object rule : new HashSet<LogFilter>( excludeRules ) ) // copy to avoid concurrency problems
				{
					LogFilter filter = (LogFilter)rule;
					if ( filter.accepts(logKey) )
					{
						// A key can end up in both caches; allowedCache is always checked first,
						// so allow beats deny.
						allowedCache.add( logKey );
					}
				}
				
				// we made the decision
				if ( allowedCache.contains( logKey ) ) {
					proceed = true;
				}
				else if ( deniedCache.contains( logKey ) ) {
					proceed = false;
				}
				else {
					undecidedCache.add( logKey ); // for fast evaluation
					proceed = true;
				}
			}
		}
		
		return proceed;
	}

	private LogFilterRegistry() 
	{
	}
	
	/**
	 * Adds an include rule without restriction
	 */
	public void addCatchAllRule()
	{
		synchronized (INSTANCE) 
		{
			includeRules.add(new LogFilter());
			clearCaches();
		}
	}
	
	public void addClassRule(Class clazz)
	{
		synchronized (INSTANCE) 
		{
			includeRules.add(new LogFilter( clazz ));
			clearCaches();
		}
	}

	public void addNameRule(String nameKeyWord, LogLevel... levels)
	{
		synchronized (INSTANCE) 
		{
			includeRules.add(new LogFilter( nameKeyWord, levels ));
			clearCaches();
		}
	}
	
	/**
	 * To maintain consistence, after any change all caches need to be deleted, 
	 * since all resulting decisions could change.
	 */
	private void clearCaches()
	{
		deniedCache.clear();
		allowedCache.clear();
		undecidedCache.clear();
	}



}
