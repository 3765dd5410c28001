/*
 * Posted to the sort list so that adjustListHeight runs once the list has been laid out.
 */
package org.zenlarix.base;

class SortDialogMeasureTask implements Runnable {
	final SortDialog dialog;
	
	SortDialogMeasureTask(SortDialog sDialog){
		dialog = sDialog;
	}
	
	@Override
	public void run()
    {
		dialog.adjustListHeight();
    }
}
