/*
 * Runnable that sets the indeterminate flag of a DownloadScreen's progressBar to the value given
 * at construction, so the change can be run later on another thread.
 */
package org.zenlarix.download.helper;

class SetIndeterminateTask implements Runnable {
	final boolean indeterminate;
	final DownloadScreen holder;

	SetIndeterminateTask(DownloadScreen downloadScreen,
			boolean indeterminate) {
		this.holder = downloadScreen;
		this.indeterminate = indeterminate;
	}

	@Override
	public void run() {
		holder.progressBar.setIndeterminate(indeterminate);
	}
}
