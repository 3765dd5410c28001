package org.zenlarix.image_advisor.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.Timer;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

/**
 * Creates a loading dialog.
 */

public class LoadingDialogFragment extends DialogFragment {

    /**
     * Loading dialog that closes itself once markDone has been called.
     */
    private String _message;
    private static Logger _logger = LogManager.getLogger(LoadingDialogFragment.class);

    TextView messageView;
    private Timer _timer;
    /**
     * Shared by every instance, so one markDone call closes whichever loading dialog is polling.
     * newInstance resets it, so a new dialog starts open.
     */
    static boolean loadingDone = false;

    // Creates a new loading dialog showing the given message
    public static LoadingDialogFragment newInstance(String msg) {
        LoadingDialogFragment frag = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("nmia_loading_message", msg);
        frag.setArguments(args);
        LoadingDialogFragment.loadingDone = false;
        return frag;
    }

    // Creates a new loading dialog without a message
    public static LoadingDialogFragment newInstance() {
        return newInstance(null);
    }

    // When created, grab the bundle.
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        if (this.getArguments() != null) {
            this._message = this.getArguments().getString("nmia_loading_message");
        }
    }

    // Inflate the loading dialog.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Neither back nor an outside tap closes the dialog. Only the done flag does.
        this.setCancelable(false);

        // Inflate allows us to set all the views.
        View myFragmentView = inflater.inflate(LayoutIds.dialog_loading, container);

        this.getDialog().setCanceledOnTouchOutside(false);

        this.messageView = (TextView) myFragmentView.findViewById(ViewIds.dialog_loading_title);

        // Set the message in the centre.
        if (this._message != null) {
            TextView textView = (TextView) myFragmentView.findViewById(ViewIds.dialog_loading_title);
            textView.setText(this._message);
        }

        if (this.getDialog() != null) {
            this.getDialog().setCanceledOnTouchOutside(false);
        }

        // Poll for the done flag so the dialog can close itself.
        Timer timer = new Timer(true);
        this._timer = timer;
        // Daemon timer that polls every millisecond. The task stops when it cancels itself
        // after the flag is set, or when the view is destroyed.
        timer.schedule(new LoadingTimerTask(this), 1, 1);

        return myFragmentView;
    }

    /**
     * Sets the shared flag. The dialog closes on the next tick of the timer.
     */
    public void markDone() {
        LoadingDialogFragment.loadingDone = true;
    }

    @Override
    public void onDestroyView() {
        if (this._timer != null) {
            this._timer.cancel();
            this._timer = null;
        }
        super.onDestroyView();
    }
}
