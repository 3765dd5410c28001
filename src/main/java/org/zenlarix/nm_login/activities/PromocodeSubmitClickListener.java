/*
 * Handles the promocode submit button. Codes shorter than six characters are rejected with an
 * error dialog. For a logged-in user it builds a PromocodeRequest from the stored credentials and
 * the code, and executes it through the activity if the request reports itself valid. Otherwise it
 * offers a list of AfterPromocodeAction titles, answered by AfterPromocodeDialogListener.
 * shouldFinish is cleared before each error dialog shown here.
 */
package org.zenlarix.nm_login.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.helper.AfterPromocodeAction;
import org.zenlarix.nm_login.impl.request_data.PromocodeRequest;

class PromocodeSubmitClickListener implements View.OnClickListener {

    final EditText promocodeInput;
    final NMPromocodeActivity activity;

    PromocodeSubmitClickListener(NMPromocodeActivity activity, EditText promocodeInput)
    {
        this.activity = activity;
        this.promocodeInput = promocodeInput;

    }

    @Override
    public void onClick(View view) {


        NMPromocodeActivity._logger.trace("Entered Promocode: " + promocodeInput.getText().toString());

        boolean promocodeValidated = true;

        // promocode too short -> show error
        if (promocodeInput.getText().toString().length() < 6)
        {
            activity.shouldFinish = false;
            activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_promocode_not_valid), "OK");
        }

        else {

            if (LoginManager.getInstance().isLoggedIn(activity) == true) {
                // user is logged in
                NMUser user = LoginManager.getInstance().loadData(activity);

                // The cookie stays null for a user without one, and the request receives either
                // value.
                String cookie = null;
                if (user.getCookie() != null)
                    cookie = user.getCookie();

                PromocodeRequest request = new PromocodeRequest(user.getUsername(), user.getPassword(), promocodeInput.getText().toString(), cookie);
                // The result of the request's own check decides whether anything is sent.
                promocodeValidated = request.isValid();
                if (promocodeValidated) {
                    activity.executeRequest(request);
                } else {
                    activity.shouldFinish = false;
                    activity.getLoadingHelper().showMessageDialog(activity.getResources().getString(StringResourceIds.nmlogin_dialog_error), activity.getResources().getString(StringResourceIds.nmlogin_promocode_not_valid), "OK");
                }
            }
            else {
                // ask if to register, or to login

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                // Items are built in values() order so AfterPromocodeDialogListener can map the
                // clicked position back to the enum by index.
                CharSequence[] items = new CharSequence[AfterPromocodeAction.values().length];
                int i = 0;
                for (AfterPromocodeAction c : AfterPromocodeAction.values()) {
                    items[i] = activity.getResources().getString(c.GetTitle());
                    ++i;
                }
                builder.setItems(items, new AfterPromocodeDialogListener(this));
                builder.setCancelable(true);
                // Cancel, like tapping outside, closes the dialog and nothing further happens.
                builder.setNegativeButton(android.R.string.cancel, null);

                builder.show();
            }
        }

    }



}
