/*
 * Immutable record of an identifier, label and code, where only the identifier is exposed through
 * Identifier; the constructor does not check for null.
 */
package com.daldato.library.identity.shared;

public class IdentifierRecord implements Identifier {

	private final String identifier;
	private final String label;
	private final Integer code;
	
	/** constructor, passes parameters to their final fields */
	public IdentifierRecord(String identifier, String label, Integer code) 
	{
		this.identifier = identifier;	        
		this.label = label;	        
		this.code = code;	        
	}
	
	@Override
	public String getIdentifier() {
		return identifier;
	}
}
