/*
 * Steps the shared presenter's image size on each click and shows the new size name on the button.
 * In grid mode it recomputes the columns for the new thumbnail width, then asks the presenter to
 * refresh its data.
 */
package org.zenlarix.nm_list.activities;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ImageSize;

class ImageSizeClickListener implements View.OnClickListener {
	final NMList_StartActivity activity;
	final Button button;
	
	ImageSizeClickListener(NMList_StartActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}

	@Override
	public void onClick(View v) {

		// Switch to new size

		// List view kurz deaktivieren und wieder aktivieren
		NMList_StartActivity.presenter.getListView().setEnabled(false);
		NMList_StartActivity.presenter.getListView().setEnabled(true);

		// The order runs THUMBNAIL, SMALL, MEDIUM, LARGE and back to THUMBNAIL. Any other value
		// leaves the size unchanged, but the button and log still show it.
		switch (NMList_StartActivity.presenter.getImageSize()) {
		case THUMBNAIL:
			NMList_StartActivity.presenter.setImageSize(ImageSize.SMALL);
			break;
		case SMALL:
			NMList_StartActivity.presenter.setImageSize(ImageSize.MEDIUM);
			break;
		case MEDIUM:
			NMList_StartActivity.presenter.setImageSize(ImageSize.LARGE);
			break;
		case LARGE:
			NMList_StartActivity.presenter.setImageSize(ImageSize.THUMBNAIL);
			break;
		default:
			break;

		}

		// Only the grid mode has columns. The cast depends on the presenter's list view being a
		// GridView in this mode, and the resize is posted so that it runs later on the view's
		// thread.
		if (NMList_StartActivity.presenter.getDisplayMode() == DisplayMode.Gridview) {
			NMList_StartActivity.setGridColumns((GridView) NMList_StartActivity.presenter.getListView(),
					NMList_StartActivity.presenter.getImageSize().GetWidth());
		}
		NMList_StartActivity._logger.info("Switch to CurrImageSizeType: " + NMList_StartActivity.presenter.getImageSize().name());
		button.setText("Size: " + NMList_StartActivity.presenter.getImageSize().name());

		// Daten refreshen
		NMList_StartActivity.presenter.onDataChanged();

	}

}
