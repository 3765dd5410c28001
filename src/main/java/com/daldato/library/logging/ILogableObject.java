package com.daldato.library.logging;

/**
 * Marker interface for logable data objects
 */
public interface ILogableObject {

	/** Variants of the string representation */
	enum ToStringArgument {
		/**
		 * A nested enum is implicitly static, so this type needs no instance.
		 */
		Id_Only, 
		ToStringDefault, 
		Row_Short, 
		Row_Full, 
		Table_Full,
		Table_WithReferenceLookups,
		StructuredTable
	}
}
