/*
 * Callback for when the error dialog closes; both base activities implement it.
 */
package org.zenlarix.image_advisor.listeners2;

public interface DialogResultListener {
	public void onErrorDialogResult();
}
