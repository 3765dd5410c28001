/*
 * Empty class whose Class object CallerInfo uses as the caller when given no logger.
 */
package com.daldato.library.logging;

public class UnknownCaller {
	
}
