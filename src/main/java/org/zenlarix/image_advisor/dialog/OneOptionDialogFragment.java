/*
 * Title-less, cancelable dialog with a single button and no arguments; the host activity must
 * implement ConfirmDialogListener, which onAttach checks by casting, and the button's tap calls
 * onConfirmDialogResult and dismisses the dialog.
 */
package org.zenlarix.image_advisor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.listeners2.ConfirmDialogListener;

public class OneOptionDialogFragment extends DialogFragment {

    /**
     * Set in onAttach before onCreateView wires the button, so the click handler can call it.
     */
    ConfirmDialogListener listener;
    private Button button;

    public static OneOptionDialogFragment newInstance() {
        return new OneOptionDialogFragment();
    }

    /**
     * Grab any variables that are passed into this
     *
     * @param bundle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    // Attach an activity to this dialog
    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            listener = (ConfirmDialogListener) a;
        } catch (ClassCastException e) {
            // A host without the interface fails here, when attached, with the activity named in
            // the message.
            throw new ClassCastException(a.toString() + " must implement IOneOptionDialogListener");
        }
    }

    /**
     * Creates the dialog window, it's basically a popup without a title bar
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        this.setCancelable(true);

        View myFragmentView = inflater.inflate(LayoutIds.dialog_oneoption, container);

        this.button = (Button) myFragmentView.findViewById(ViewIds.dialog_oneoption_btn);

        // If the button is pressed, close.
        this.button.setOnClickListener(new OneOptionClickListener(this));

        // Cancelling by an outside tap or back closes the dialog without calling the listener.
        this.getDialog().setCanceledOnTouchOutside(true);
        return myFragmentView;
    }
}
