/*
 * Negative-button handler for the extraction dialog; onClick does nothing, so pressing No only
 * lets the dialog close.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ExtractionQualityRunnable parent;

	CancelClickListener(ExtractionQualityRunnable extd) {
		parent = extd;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
};
