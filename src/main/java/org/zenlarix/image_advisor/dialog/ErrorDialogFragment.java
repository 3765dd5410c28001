/*
 * Title-less, cancelable dialog that shows a title, a message and one button, whose tap reports to
 * the host activity through DialogResultListener and closes the dialog. newInstance packs the four
 * values into the arguments bundle, onCreate reads them back, onAttach casts the host activity to
 * the listener, and onCreateView inflates the layout and fills it. Because the values travel in
 * the arguments, they come back when the framework recreates the fragment.
 */
package org.zenlarix.image_advisor.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.zenlarix.LayoutIds;
import org.zenlarix.ViewIds;
import org.zenlarix.image_advisor.listeners2.DialogResultListener;

public class ErrorDialogFragment extends DialogFragment {

    /**
     * Set in onAttach; the button's click listener calls it, so the host activity must implement
     * the interface or attaching fails.
     */
    DialogResultListener listener;

    // Title, message, and button text
    private String title;
    private String message;
    private String buttonText;
    /**
     * Holds a color resource id for the message text; only values above -1 are applied.
     */
    private Integer color = null;

    private TextView messageView;
    private TextView titleView;
    private Button button;

    public static ErrorDialogFragment newInstance(String title, String message, String buttonText, Integer color) {
        ErrorDialogFragment frag = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putString("nmia_message_title", title);
        args.putString("nmia_message_msg", message);
        args.putString("nmia_message_btntxt", buttonText);
        args.putInt("nmia_message_color", color);
        frag.setArguments(args);
        return frag;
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
        this.title = this.getArguments().getString("nmia_message_title");
        this.message = this.getArguments().getString("nmia_message_msg");
        this.buttonText = this.getArguments().getString("nmia_message_btntxt");
        // getInt returns 0 when the key is absent, so color is never null after this line.
        this.color = this.getArguments().getInt("nmia_message_color");
    }

    // Attach an activity to this dialog
    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
        try {
            listener = (DialogResultListener) a;
        } catch (ClassCastException e) {
            // Replaces the cast error with one naming the activity, so a host missing the
            // interface fails when attached instead of at the first click.
            throw new ClassCastException(a.toString() + " must implement IErrorDialogListener");
        }
    }

    /**
     * Creates the dialog window, it's basically a popup without a title bar
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        this.setCancelable(true);

        View myFragmentView = inflater.inflate(LayoutIds.dialog_message, container);

        this.messageView = (TextView) myFragmentView.findViewById(ViewIds.dialog_message_text);
        this.titleView = (TextView) myFragmentView.findViewById(ViewIds.dialog_message_title);
        this.button = (Button) myFragmentView.findViewById(ViewIds.dialog_message_button);

        // Set the Title
        titleView.setText(this.title);

        if (this.color != null) {
            // Set the color
            if (this.color > -1) {
                // The value is used as a resource id, so passing -1 leaves the layout's own text
                // color.
                messageView.setTextColor(this.getResources().getColor(this.color));
            }
        }

        // Set the message
        messageView.setText(this.message);

        // Set the button text.
        button.setText(this.buttonText);

        // If the button is pressed, close.
        button.setOnClickListener(new ErrorDialogClickListener(this));

        this.getDialog().setCanceledOnTouchOutside(true);
        return myFragmentView;
    }
}
