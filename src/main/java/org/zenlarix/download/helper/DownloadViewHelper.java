/*
 * Drives the download screen from any thread. Most public methods wrap their change in a small
 * runnable and hand it to the activity's runOnUiThread, which runs it at once on the UI thread or
 * queues it otherwise. The runnables reach this object's package-private view fields directly, so
 * those fields must be filled before a queued runnable runs. Failures while handing over a
 * runnable are printed and swallowed, so callers get no error. selectQuality, setQualityText,
 * setQualityState and createButtonBackground act on the caller's thread instead.
 */
package org.zenlarix.download.helper;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class DownloadViewHelper {
    static Logger _logger = LogManager.getLogger(DownloadViewHelper.class);

    /**
     * Text and progress views written by the Set*Runnable classes, for example titleText by
     * SetTitleTextRunnable and progressBar by SetProgressRunnable.
     */
    TextView titleText;
    TextView hintText;
    TextView subtitleText;
    TextView detailText;
    ProgressBar progressBar;
    TextView statusText;

    /**
     * One option view per BinaryQuality; the switch methods below map Small, Medium and Large to
     * these three in that order.
     */
    BinaryQualityView smallOption;
    BinaryQualityView mediumOption;
    BinaryQualityView largeOption;
    LinearLayout smallRow;
    LinearLayout mediumRow;
    LinearLayout largeRow;

    /**
     * Start and retry are swapped by ShowStartButtonRunnable and ShowRetryButtonRunnable, and each
     * of the three buttons gets its click listener through its own setter.
     */
    Button startButton;
    Button cancelButton;
    Button retryButton;

    RelativeLayout dialogLayout;
    SplashImageSwitcher statusPanel;
    ScrollView scrollView;
    ProgressBar spinnerBar;
    ImageView iconImage;
    TextView infoText;

    /**
     * Activity whose UI thread runs every queued runnable and whose resources supply the colors.
     */
    Activity _activity;

    public DownloadViewHelper(Activity activity) {
        _activity = activity;

        // Queues the view setup before any setter can be called, so when called off the UI thread,
        // later runnables from this object wait behind it in the queue.
        initViews();
    }

    /**
     * Marks exactly one option as loading and clears the other two, on the calling thread; a value
     * outside the three cases changes nothing, and a null value throws from the switch.
     */
    public void selectQuality(BinaryQuality binaryQuality) {
        switch (binaryQuality) {
            case Small:
                smallOption.setLoading(true);
                mediumOption.setLoading(false);
                largeOption.setLoading(false);
                break;
            case Medium:
                smallOption.setLoading(false);
                mediumOption.setLoading(true);
                largeOption.setLoading(false);
                break;
            case Large:
                smallOption.setLoading(false);
                mediumOption.setLoading(false);
                largeOption.setLoading(true);
                break;
        }
    }

    /**
     * Hands the choice to QualityButtonsRunnable on the UI thread instead of touching the option
     * views from the caller's thread.
     */
    public void selectQualityOnUiThread(BinaryQuality binaryQuality) {
        try {
            _activity.runOnUiThread(new QualityButtonsRunnable(this, binaryQuality));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initViews() {
        _activity.runOnUiThread(new InitViewsRunnable(this));
    }

    /**
     * Queues ShowHintRunnable, not SetTitleTextRunnable; setTitleText is the method that writes
     * titleText.
     */
    public void setTitle(String txt) {
        try {
            _activity.runOnUiThread(new ShowHintRunnable(this, txt));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues SetIndeterminateRunnable with the flag; setProgress later turns the bar determinate
     * again.
     */
    public void setProgressVisible(boolean val) {
        try {
            _activity.runOnUiThread(new SetIndeterminateRunnable(this, val));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The four per-quality listener setters differ only in the runnable they queue, and each
     * carries the quality and listener to the UI thread.
     */
    public void setDownloadListener(BinaryQuality binaryQuality, View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetDownloadClickListenerRunnable(this, binaryQuality, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setExtractListener(BinaryQuality binaryQuality, View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetExtractClickListenerRunnable(this, binaryQuality, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setQualityListener(BinaryQuality binaryQuality, View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetCheckClickListenerRunnable(this, binaryQuality, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDeleteListener(BinaryQuality binaryQuality, View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetDeleteClickListenerRunnable(this, binaryQuality, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setActionsEnabled(Boolean enabled) {
        try {
            _activity.runOnUiThread(new EnableActionsRunnable(this, enabled));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * showRetryState and showStartState are the two halves of one toggle: each hides one of the
     * start and retry buttons and shows the other.
     */
    public void showRetryState() {
        try {
            _activity.runOnUiThread(new ShowRetryButtonRunnable(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showStartState() {
        try {
            _activity.runOnUiThread(new ShowStartButtonRunnable(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Pressed and focused states both use the configured pressed color, and every other state uses
     * the normal color.
     */
    public StateListDrawable createButtonBackground() {
        StateListDrawable sla = new StateListDrawable();

        ColorDrawable cdp = new ColorDrawable(_activity.getResources().getColor(DownloadModule.getInstance().getConfig().getPressedColor()));
        ColorDrawable cdf = new ColorDrawable(_activity.getResources().getColor(DownloadModule.getInstance().getConfig().getPressedColor()));
        ColorDrawable cdn = new ColorDrawable(_activity.getResources().getColor(DownloadModule.getInstance().getConfig().getNormalColor()));

        sla.addState(new int[]{android.R.attr.state_pressed}, cdp);

        sla.addState(new int[]{android.R.attr.state_focused}, cdf);

        // The empty state set matches any state, so it has to be added last: StateListDrawable
        // uses the first matching entry, and adding it first would hide the pressed and focused
        // colors.
        sla.addState(new int[]{}, cdn);

        return sla;
    }

    public void setStatusText(String statusMsg) {
        try {
            _activity.runOnUiThread(new SetStatusTextRunnable(this, statusMsg));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTitleText(String connectionSpeed) {
        try {
            _activity.runOnUiThread(new SetTitleTextRunnable(this, connectionSpeed));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setSubtitleText(String connectionSpeed) {
        try {
            _activity.runOnUiThread(new SetSubtitleTextRunnable(this, connectionSpeed));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setDetailText(String detail) {
        try {
            _activity.runOnUiThread(new SetDetailTextRunnable(this, detail));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * SetProgressRunnable ignores values of 100 or more, although the bar still leaves
     * indeterminate mode.
     */
    public void setProgress(long mbps) {
        try {
            _activity.runOnUiThread(new SetProgressRunnable(this, mbps));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setStartListener(View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetStartListenerRunnable(this, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setCancelListener(View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetCancelListenerRunnable(this, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setRetryListener(View.OnClickListener listener) {
        try {
            _activity.runOnUiThread(new SetRetryListenerRunnable(this, listener));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns whatever ReadStartEnabledRunnable has written into res by the time of return.
     * runOnUiThread runs it inline only when called on the UI thread; otherwise the queued
     * runnable may not have run yet, and the initial false comes back.
     */
    public boolean isDialogVisible() {
        final boolean[] res = {false};
        try {
            _activity.runOnUiThread(new ReadStartEnabledRunnable(this, res));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return res[0];
    }

    /**
     * Runs on the caller's thread, unlike most setters. Exceptions, such as a null quality or an
     * option view not yet set, are printed and swallowed.
     */
    public void setQualityText(BinaryQuality binaryQuality, String sval) {
        try {
            switch (binaryQuality) {
                case Small:
                    smallOption.setMessage(sval);
                    break;
                case Medium:
                    mediumOption.setMessage(sval);
                    break;
                case Large:
                    largeOption.setMessage(sval);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Like setQualityText, runs directly and swallows exceptions; the state goes only to the
     * option of the given quality.
     */
    public void setQualityState(BinaryQuality binaryQuality, BinaryQualityState binaryQualityState) {
        try {
            switch (binaryQuality) {
                case Small:
                    smallOption.setState(binaryQualityState);
                    break;
                case Medium:
                    mediumOption.setState(binaryQualityState);
                    break;
                case Large:
                    largeOption.setState(binaryQualityState);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Queues SwitchLayoutRunnable with the flag; the layout change itself happens in that
     * runnable.
     */
    public void setCompleted(Boolean final_val) {
        try {
            _activity.runOnUiThread(new SwitchLayoutRunnable(this, final_val));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
