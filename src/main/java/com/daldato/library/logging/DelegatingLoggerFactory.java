package com.daldato.library.logging;

import org.a.b_2;

public class DelegatingLoggerFactory implements org.a.a_2 
{
	private static org.a.a_2 factory = null;

	private org.a.a_2 getFactory() {
		if ( factory == null ) {
			factory =  new DefaultLoggerFactory();
		}
		return factory;
	}

    @Override
	public b_2 H(String name) {
		return getFactory().H(name);
	}
}
