/*
 * Declares one method that supplies request parameters as a raw HashMap.
 */
package org.zenlarix.nm_support.https;

import java.util.HashMap;

public interface ParameterProvider {
	
	HashMap getParameters();
}
