/*
 * Switches between the checked and unchecked checkbox views of a BinaryQualityView. When the
 * checked view is shown, its image is also set from qualityState. NEED_TO_UPDATE, LOADING and a
 * null state set no image, so the checkbox keeps the one it had.
 */
package org.zenlarix.download.helper;

import android.view.View;

import org.zenlarix.DrawableIds;

class UpdateStateViewsTask implements Runnable {
	final boolean visible;
	final BinaryQualityView holder;

	UpdateStateViewsTask(BinaryQualityView binaryQualityView, boolean visible) {
		this.holder = binaryQualityView;
		this.visible = visible;
	}

	@Override
	public void run() {
		if (visible) {
			holder.checkedCheckbox.setVisibility(View.VISIBLE);
			// The null check avoids the NullPointerException that a switch on a null enum would
			// throw.
			if (holder.qualityState != null) {
				switch (holder.qualityState) {
				case NEED_TO_DOWNLOAD:
					holder.checkedCheckbox.setImageDrawable(holder._activity
							.getResources().getDrawable(
									DrawableIds.download_checked));
					break;

				case NEED_TO_EXTRACT:
					holder.checkedCheckbox.setImageDrawable(holder._activity
							.getResources().getDrawable(
									DrawableIds.download_notextracted));
					break;

				case COMPLETED:
					holder.checkedCheckbox.setImageDrawable(holder._activity
							.getResources().getDrawable(
									DrawableIds.download_done));
					break;
				}

			}
			holder.uncheckedCheckbox.setVisibility(View.GONE);
		} else {
			holder.checkedCheckbox.setVisibility(View.GONE);
			holder.uncheckedCheckbox.setVisibility(View.VISIBLE);
		}
	}
}
