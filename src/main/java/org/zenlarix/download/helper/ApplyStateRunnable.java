/*
 * Brings a BinaryQualityView's controls into line with its qualityState. The first switch picks
 * which of the download, extract and delete actions and the progress indicator are visible, and
 * sets the message colour. The second switch picks the checkbox image. It reads and changes the
 * holder's fields and views directly, so it has to run on the UI thread. qualityState must be
 * non-null, because switching on a null enum throws NullPointerException.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.DrawableIds;

class ApplyStateRunnable implements Runnable {
	final BinaryQualityView holder;

	ApplyStateRunnable(BinaryQualityView binaryQualityView) {
		this.holder = binaryQualityView;
	}

	@Override
	public void run() {
		switch (holder.qualityState) {
		case NEED_TO_DOWNLOAD:
			holder.downloadAction.setVisibility(View.VISIBLE);
			holder.extractAction.setVisibility(View.GONE);
			holder.deleteAction.setVisibility(View.GONE);
			holder.loadingProgress.setVisibility(View.GONE);
			holder.setMessageBlack();
			break;
		case NEED_TO_EXTRACT:
			holder.downloadAction.setVisibility(View.GONE);
			holder.extractAction.setVisibility(View.VISIBLE);
			holder.deleteAction.setVisibility(View.VISIBLE);
			holder.loadingProgress.setVisibility(View.GONE);
			holder.setMessageOrange();
			break;
		case COMPLETED:
			holder.downloadAction.setVisibility(View.GONE);
			holder.extractAction.setVisibility(View.GONE);
			holder.deleteAction.setVisibility(View.VISIBLE);
			holder.loadingProgress.setVisibility(View.GONE);
			holder.setMessageGreen();
			break;
		case NEED_TO_UPDATE:
			holder.downloadAction.setVisibility(View.VISIBLE);
			holder.extractAction.setVisibility(View.GONE);
			holder.deleteAction.setVisibility(View.VISIBLE);
			holder.loadingProgress.setVisibility(View.GONE);
			holder.setMessageOrange();
			break;
		// LOADING shows only the progress indicator and leaves the message colour as it was.
		case LOADING:
			holder.downloadAction.setVisibility(View.GONE);
			holder.extractAction.setVisibility(View.GONE);
			holder.deleteAction.setVisibility(View.GONE);
			holder.loadingProgress.setVisibility(View.VISIBLE);
			break;
		}

		// LOADING has no case here, so the checkbox keeps its previous image while loading;
		// NEED_TO_UPDATE reuses the not-extracted image.
		switch (holder.qualityState) {
		case NEED_TO_DOWNLOAD:
			holder.checkedCheckbox.setImageDrawable(holder._activity
					.getResources().getDrawable(DrawableIds.download_checked));
			break;

		case NEED_TO_EXTRACT:
			holder.checkedCheckbox.setImageDrawable(holder._activity
					.getResources().getDrawable(
							DrawableIds.download_notextracted));
			break;

		case COMPLETED:
			holder.checkedCheckbox.setImageDrawable(holder._activity
					.getResources().getDrawable(DrawableIds.download_done));
			break;

		case NEED_TO_UPDATE:
			holder.checkedCheckbox.setImageDrawable(holder._activity
					.getResources().getDrawable(
							DrawableIds.download_notextracted));
			break;
		}
	}
}
