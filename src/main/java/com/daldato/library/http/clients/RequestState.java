package com.daldato.library.http.clients;

/**
 * Request states
 */
public enum RequestState {
	/** Nothing called yet */
	Initial, 
	/** Call timed out */
	Timout,
	/** Call completed successfully */
	Sucess,
	/** Call resulted in an error */
	Error;
}
