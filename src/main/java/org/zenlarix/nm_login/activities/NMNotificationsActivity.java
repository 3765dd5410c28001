/*
 * Lists the logged-in user's notifications. onCreate only inflates the layout and keeps the list
 * view. Each onResume sends a NotificationsRequest built from the stored username, password,
 * cookie and id when a user is logged in; otherwise it logs an error and finishes. Feedback is
 * handed, with this activity, to NotificationsLoadRunnable on the UI thread.
 */
package org.zenlarix.nm_login.activities;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.baseactivities.NMLoginBaseActivity;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.impl.request_data.NotificationsRequest;
import org.zenlarix.nm_login.interfaces.Feedback;
import org.zenlarix.nm_support.menu.helper.RootType;

public class NMNotificationsActivity extends NMLoginBaseActivity {

    // Logger
    static Logger _logger = LogManager.getLogger(NMNotificationsActivity.class);

    // Views
    ListView notificationsList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.nmlogin_notifications);
        _logger.trace("Opened NMNotificationsActivity");

        notificationsList = (ListView) findViewById(ViewIds.nmlogin_notifications_content);
    }

	/**
	 * Weight 75 in landscape, 100 in any other orientation; the outer wrapper gets the border
	 * background color.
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


    @Override
    public void onResume() {
        super.onResume();

        // The request is sent on every resume, so coming back to the screen loads the
        // notifications again.
        if (LoginManager.getInstance().isLoggedIn(this)) {
            NMUser user = LoginManager.getInstance().loadData(this);
            executeRequest(new NotificationsRequest(user.getUsername(), user.getPassword(), user.getCookie(), user.GetId()));
        } else {
            _logger.error("Need to login to see notifications!");
            // finish() does not end this method, so the layout update below still runs.
            this.finish();
        }

        this.updateLayoutWeights();
    }


	@Override
	public void onConfigurationChanged(Configuration newConfig){
		super.onConfigurationChanged(newConfig);
		this.updateLayoutWeights();
	}

    @Override
    public void onResult(Feedback feedback) {
        // runOnUiThread runs the runnable immediately on the UI thread or queues it from any other
        // thread.
        this.runOnUiThread(
                new NotificationsLoadRunnable(this, feedback)
            );
    }

    @Override
    public DrawerLayout GetDrawerLayout() {
        return (DrawerLayout) this.findViewById(ViewIds.drawer_layout);
    }

    @Override
    public View GetDrawerWrapper() {
        return findViewById(ViewIds.drawer_menu);
    }

    @Override
    public String GetCustomTitle() {
        return this.getResources().getString(StringResourceIds.nmlogin_notifications);
    }

    @Override
    public Drawable GetCustomIcon() {
        return this.getResources().getDrawable(DrawableIds.actionbar_ico_info_main);
    }

    @Override
    public Object GetCurrentSubMenuItem(){
        return null;
    }

    @Override
    public RootType GetCurrentRootType(){
        return null;
    }
}
