/*
 * Generic callback that hands over one result of any type as an Object.
 */
package org.zenlarix.image_advisor.listeners2;

public interface ResultListener {
	public void onResult(Object result);
}
