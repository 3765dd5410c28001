/*
 * Declares the calls for showing and hiding a loading dialog.
 */
package org.zenlarix.nm_facebook.activities;

public interface IFacebookLoadingDialogHandler {

	public void ShowLoadingDialog(String message);

	public void ShowLoadingDialog();

	public void HideLoadingDialog();

}
