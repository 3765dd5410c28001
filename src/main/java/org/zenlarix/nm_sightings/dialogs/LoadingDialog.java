/*
 * Shows a modal progress dialog that can't be cancelled; its title text can be changed, and it
 * closes itself once loading is marked done. Callers don't touch the view: updateMessage and
 * markLoadingDone only set static fields. A timer started in onCreateView polls those fields
 * through LoadingPollTask and LoadingPollRunnable, which apply the change on the UI thread.
 * Because the flags are static, every instance shares them; newInstance resets the done flag but
 * not the pending message.
 */
package org.zenlarix.nm_sightings.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;

import java.util.Timer;

public class LoadingDialog extends DialogFragment {

    private static Logger _logger = LogManager.getLogger(LoadingDialog.class);

    TextView titleView;
    private  String _message;
    private Timer _timer;
    static boolean loadingDone = false;
    static String pendingMessage = null;

    /**
     * Clears the shared done flag, so a markLoadingDone that no poller has picked up yet is
     * discarded by this call.
     */
    public static LoadingDialog newInstance(String message)
    {
        LoadingDialog frag = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("nmsightings_loading_message", message);
        frag.setArguments(args);
        loadingDone = false;
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (getArguments() != null) {
            _message = getArguments().getString("nmsightings_loading_message");
        }
    }

    @SuppressWarnings({"NullableProblems", "ConstantConditions"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setStyle(STYLE_NO_TITLE,0);
        // With setCancelable(false) here and canceledOnTouchOutside false below, the poller's
        // dismiss is what closes the dialog.
        setCancelable(false);
        View v = inflater.inflate(LayoutIds.nmsightings_dialog_loading, container);

        getDialog().setCanceledOnTouchOutside(false);
        titleView = (TextView) v.findViewById(ViewIds.dialog_loading_title);
        if (_message != null) {
            TextView title = (TextView) v.findViewById(ViewIds.dialog_loading_title);
            title.setText(_message);
        }
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }
        // Daemon timer, so it never keeps the process alive; it ticks every millisecond until the
        // task cancels itself or the view is destroyed.
        Timer timer = new Timer(true);
        _timer = timer;
        LoadingPollTask task = new LoadingPollTask(this);
        timer.schedule(task, 1, 1);

        return v;
    }

    @Override
    public void onDestroyView() {
        if (_timer != null) {
            _timer.cancel();
            _timer = null;
        }
        super.onDestroyView();
    }

    /**
     * _message only matters for a view not yet created; a visible title changes on the next poll
     * tick through pendingMessage.
     */
    public void updateMessage(String message)
    {
        _message = message;
        pendingMessage = message;
    }

    public void markLoadingDone()
    {
        loadingDone = true;
    }
}
