/*
 * Lets a user enter an email address to ask for a password reset. onCreate inflates the layout,
 * keeps the email field and wires the send button to a ForgetPasswordSubmitListener given this
 * activity. Results of the request arrive in onResult and are passed to
 * ForgetPasswordResultHandler on the UI thread. Layout weights are recomputed on resume and on
 * configuration change.
 */
package org.zenlarix.nm_login.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMForgetPasswordActivity extends NMLoginBaseActivity {

    // views
    EditText emailField;
    /**
     * Package-private (emailField above) so other classes in this package can read the entered
     * address; the button itself is only used to attach the listener.
     */
    private Button sendButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmlogin_forgetpw);

        emailField = (EditText) findViewById(ViewIds.nmforgetpw_email_edit);

        sendButton = (Button) findViewById(ViewIds.nmforgetpw_send_btn);
        sendButton.setOnClickListener(new ForgetPasswordSubmitListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig){
        super.onConfigurationChanged(newConfig);
        this.updateLayoutWeights();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.updateLayoutWeights();
    }

    @Override
    public void onResult(Feedback feedback) {
        // Posts the handler to the UI thread; it runs at once if already on that thread.
        this.runOnUiThread(
                new ForgetPasswordResultHandler(this, feedback)
        );
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmlogin_validation_pwforget);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_anfrage);
    }

    @Override
    public Object GetCurrentSubMenuItem(){
        return null;
    }

    @Override
    public RootType GetCurrentRootType(){ return null; }

    /**
     * Sets the content wrapper weight to 75 in landscape and 100 otherwise, then paints the outer
     * wrapper with the border background color; the layout params must be LinearLayout params.
     */
    private void updateLayoutWeights() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.findViewById(ViewIds.nmia_content_wrapper).getLayoutParams();
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            lp.weight = 75.0f;
        }else{
            lp.weight = 100.0f;
        }
        this.findViewById(ViewIds.nmia_full_wrapper).setBackgroundColor(this.getResources().getColor(ColorResources.nm_appspecific_border_bg));
    }
}
