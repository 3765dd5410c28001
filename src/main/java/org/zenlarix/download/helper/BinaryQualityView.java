package org.zenlarix.download.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.enums.BinaryQuality;

/**
 * One group of views that belong together (see nmdownload_binaryquality.xml), one per quality row.
 */
public class BinaryQualityView {

    private final Logger _logger = LogManager.getLogger(BinaryQualityView.class);

    private TextView titleView;
    private TextView subtitleView;
    TextView messageView;
    private View topBorder;
    private View bottomBorder;

    ImageView checkedCheckbox;
    ImageView uncheckedCheckbox;

    ImageView deleteAction;
    ImageView downloadAction;
    ImageView extractAction;

    private BinaryQuality quality;
    View rootView;
    Activity _activity;
    BinaryQualityState qualityState;

    ProgressBar loadingProgress;

    /**
     * Constructor
     *
     * @param quality  Quality
     * @param activity Activity
     */
    public BinaryQualityView(final BinaryQuality quality, final Activity activity) {
        // A null quality is only logged and the object is still built; inflateView then returns
        // the bare layout.
        if (quality == null) {
            _logger.error("This should never happen! Quality is NULL! " + quality);
        }
        this.quality = quality;
        this._activity = activity;
    }


    /**
     * Retrieve the layout and connect all fields to the real UI objects
     */
    public View inflateView(final Context context) {
        // The layout is inflated before the null check, so a view is returned even when quality is
        // null.
        rootView = View.inflate(context, LayoutIds.nmdownload_binaryquality, null);

        if (quality == null) {
            _logger.error("Quality is NULL! Return empty view!");
            // In this case no fields are bound and no text is set.
            return rootView;
        }

        // initialize fields
        this.titleView = (TextView) rootView.findViewById(ViewIds.nmdownload_binquality_title);
        this.subtitleView = (TextView) rootView.findViewById(ViewIds.nmdownload_binquality_subtitle);
        this.messageView = (TextView) rootView.findViewById(ViewIds.nmdownload_binquality_message);
        this.checkedCheckbox = (ImageView) rootView.findViewById(ViewIds.nmdownload_binquality_checkbox_checked);
        this.uncheckedCheckbox = (ImageView) rootView.findViewById(ViewIds.nmdownload_binquality_checkbox_unchecked);
        this.deleteAction = (ImageView) rootView.findViewById(ViewIds.nmdownload_binquality_action_delete);
        this.downloadAction = (ImageView) rootView.findViewById(ViewIds.nmdownload_binquality_action_download);
        this.extractAction = (ImageView) rootView.findViewById(ViewIds.nmdownload_binquality_action_extract);
        loadingProgress = (ProgressBar) rootView.findViewById(ViewIds.nmdownload_binquality_action_loading);
        topBorder = rootView.findViewById(ViewIds.nmdownload_binquality_topborder);
        bottomBorder = rootView.findViewById(ViewIds.nmdownload_binquality_bottomborder);

        // prepare text content for the texts
        String contentText = "";

        // simple fill text based on item quality
        switch (quality) {
            case Small:
                contentText = context.getResources().getString(StringResourceIds.nmdownload_small) + " " + context.getResources().getString(StringResourceIds.nmdownload_small_additionalinfo);
                // The placeholder is swapped for the configured value; the + "" turns it into a
                // string whatever its type. Example: a value of 50 turns "FREE_PRO_SPECIFIC_" into
                // "50".
                contentText = contentText.replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getSmallQualityInfo() + "");
                // Small and Medium rows show only a top border. Large also shows the bottom one,
                // because it is the last row added.
                topBorder.setVisibility(View.VISIBLE);
                bottomBorder.setVisibility(View.GONE);
                break;
            case Medium:
                contentText = context.getResources().getString(StringResourceIds.nmdownload_medium) + " " + context.getResources().getString(StringResourceIds.nmdownload_medium_additionalinfo);
                contentText = contentText.replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getMediumQualityInfo() + "");
                topBorder.setVisibility(View.VISIBLE);
                bottomBorder.setVisibility(View.GONE);
                break;
            case Large:
                contentText = context.getResources().getString(StringResourceIds.nmdownload_large) + " " + context.getResources().getString(StringResourceIds.nmdownload_large_additionalinfo);
                contentText = contentText.replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getLargeQualityInfo() + "");
                topBorder.setVisibility(View.VISIBLE);
                bottomBorder.setVisibility(View.VISIBLE);
                break;
        }

        // Title is everything before the hyphen, subtitle everything after it
        String titleText = contentText.substring(0, contentText.indexOf(" - "));
        // The +3 skips the three characters of " - ", so the example above gives the subtitle "50
        // MB".
        String subtitleText = contentText.substring(contentText.indexOf(" - ") + 3, contentText.length());

        titleView.setText(titleText);
        subtitleView.setText(subtitleText);
        // A fresh row starts with no message.
        messageView.setText("");

        // Start with the unchecked checkbox and the loading indicator shown
        uncheckedCheckbox.setVisibility(View.VISIBLE);

        loadingProgress.setVisibility(View.VISIBLE);

        return rootView;
    }

    /**
     * Set the message text (or an empty string to clear it)
     *
     * @param message Message
     */
    public void setMessage(final String message) {
        // Callers may use any thread. Activity.runOnUiThread runs the task at once on the UI
        // thread, otherwise it queues it for later.
        runOnUiThreadSafely(new MessageTextTask(this, message));
    }

    /**
     * The colour setters touch the view directly, so they must already run on the UI thread.
     */
    final void setMessageGreen() {
        messageView.setTextColor(_activity.getResources().getColor(ColorResources.green));
    }

    final void setMessageOrange() {
        messageView.setTextColor(_activity.getResources().getColor(ColorResources.orange));
    }

    final void setMessageBlack() {
        messageView.setTextColor(_activity.getResources().getColor(ColorResources.black));
    }


    /**
     * Set the action, that is performed, if the user tabs on the Download Action
     *
     * @param onClickListener Listener
     */
    public void setOnDownloadClickListener(final View.OnClickListener onClickListener) {
        runOnUiThreadSafely(new DownloadActionClickBinder(this, onClickListener));
    }

    /**
     * Set the action, that is performed, if the user tabs on the Delete Action
     *
     * @param onClickListener Listener
     */
    public void setOnDeleteClickListener(final View.OnClickListener onClickListener) {
        runOnUiThreadSafely(new DeleteActionClickBinder(this, onClickListener));
    }

    /**
     * Set the action, that is performed, if the user tabs on the Extract Action
     *
     * @param onClickListener Listener
     */
    public void setOnExtractClickListener(final View.OnClickListener onClickListener) {
        runOnUiThreadSafely(new ExtractActionClickBinder(this, onClickListener));
    }

    /**
     * Set the action, that is performed, if the user tabs on the Checkbox
     *
     * @param onClickListener Listener
     */
    public void setOnCheckClickListener(final View.OnClickListener onClickListener) {
        runOnUiThreadSafely(new RootClickBinder(this, onClickListener));
    }

    /**
     * Show, that the item is currently loading
     *
     * @param isLoading loading
     */
    public void setLoading(final boolean isLoading) {
        runOnUiThreadSafely(new UpdateStateViewsTask(this, isLoading));
    }


    /**
     * Update the state of the view.
     * This will be applied to UI immediately.
     *
     * @param state State
     */
    public void setState(final BinaryQualityState state) {
        // The state is stored on the caller's thread before posting. A task that runs late
        // therefore applies the newest state, not the one passed to this call.
        this.qualityState = state;
        runOnUiThreadSafely(new ApplyStateRunnable(this));
    }

    /**
     * Runs the given runnable on the UI thread of the activity, ignoring any failure.
     *
     * @param runnable Runnable
     */
    private void runOnUiThreadSafely(final Runnable runnable) {
        // Exceptions from posting are swallowed, e.g. a null _activity. Exceptions thrown later
        // inside a queued runnable are not caught here.
        try {
            _activity.runOnUiThread(runnable);
        } catch (Exception e) {
        }
    }
}
