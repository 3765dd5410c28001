/*
 * Static state shared by all users of the class: a class logger, raw-typed sets and maps of
 * instances, and a weak object set named lock, together with an enum of three instance restriction
 * modes.
 */
package com.daldato.library.helper;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import com.daldato.library.misc.WeakObjectSet;

import java.util.HashMap;
import java.util.HashSet;

/** Helper for checking instance counts. */
public class SingletonGuard {
	private static Logger _logger = LogManager.getLogger(SingletonGuard.class);
	private static HashSet instanceSet = new HashSet();
	private static HashMap instanceMap = new HashMap();
	private static WeakObjectSet lock = new WeakObjectSet();
	private static HashSet restrictedSet = new HashSet();
	private static HashMap restrictedMap = new HashMap();

	/** Singleton instance access restriction modes */
	public enum RestrictionMode {
		OneInstance_MultipleCreations,
		OneInstance_Final,
		Debug_LeakDetection;
	}
}
