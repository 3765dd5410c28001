/*
 * Handles a tap on an entry of the notifications list built by NotificationsLoadRunnable. If the
 * notification is unseen and a user is logged in, it sends a NotificationSeenRequest with the
 * stored credentials, without the loading symbol, and lowers the unread counter in the left
 * navigation. It then opens a screen chosen by the notification type: a web view for non-blank
 * text messages, or the submission or sighting activity configured in LoginManager, each told to
 * load the object from the server.
 */
package org.zenlarix.nm_login.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_login.adapters.NotificationsAdapter;
import org.zenlarix.nm_login.data.NMNotification;
import org.zenlarix.nm_login.data.NMUser;
import org.zenlarix.nm_login.impl.request_data.NotificationSeenRequest;
import org.zenlarix.nm_support.menu.activities.Base_LeftNavigation_Activity;

/**
 * if clicked, mark as read in server (if not already!)
 *
 * */

class NotificationItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * parent.parent is the notifications activity, used as context, for login checks and to
     * execute requests.
     */
    final NotificationsLoadRunnable parent;
    final NotificationsAdapter adapter;

    NotificationItemClickListener(NotificationsLoadRunnable parent, NotificationsAdapter adapter)
    {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

        // The adapter holds the list sorted newest first by NotificationsLoadRunnable, so position
        // i refers to that sorted order.
        NMNotification clickedOne = (NMNotification) adapter.getItem(i);

        NMNotificationsActivity._logger.info("Clicked on: " + clickedOne);

        // mark as read first! .. if we even have a username
        if (!clickedOne.hasSeen()) {
            if (LoginManager.getInstance().isLoggedIn(parent.parent) == true) {
                try {
                    NMUser user = LoginManager.getInstance().loadData(parent.parent);

                    NotificationSeenRequest request = new NotificationSeenRequest(user.getUsername(), user.getPassword(), user.getCookie(), clickedOne.getNotificationId());
                    // call without loading symbol!
                    parent.parent.executeRequest(request,false);
                    // The counter drops as soon as the request is handed off, without waiting for
                    // the server's answer; an exception while loading the user or sending skips
                    // the decrease, and the screen still opens below.
                    Base_LeftNavigation_Activity.GetInstance().DecreaseUnseenNotificationCount();
                }
                catch (Exception ex)
                {
                    // any failure here is ignored
                }
            }
        }



        // open the matching screen for the notification type

        switch(clickedOne.getType()) {
            case TEXT_MESSAGE:

                // display text message content -> Webview activity!!!
                if (clickedOne.getText() != null && !clickedOne.getText().replace(" ", "").equals("")) {
                    Intent intent = new Intent(parent.parent, NMBase_WebviewActivity.class);
                    intent.putExtra("nmwebview_html_content", clickedOne.getText());
                    parent.parent.startActivity(intent);
                }
                break;

            case VOTE_SUBMISSION:
            case EXPERT_VOTE_SUBMISSION:
            case COMMENT_SUBMISSION:
                // With no submission screen configured, the tap only does the seen marking above.
                if (LoginManager.getInstance().getConfig().getSubmissionActivityClass() != null) {
                    Intent intent = new Intent(parent.parent, LoginManager.getInstance().getConfig().getSubmissionActivityClass());
                    intent.putExtra("nmia_submission_id", clickedOne.getObjectId());
                    intent.putExtra("nmia_submission_force_load_from_server", true);
                    parent.parent.startActivity(intent);
                }
                break;

            // With no sighting screen configured, nothing opens; types not listed in this switch
            // also open nothing.
            case LIKE_SIGHTING:
            case COMMENT_SIGHTING:
                if (LoginManager.getInstance().getConfig().getSightingActivityClass() != null) {
                    Intent intent = new Intent(parent.parent, LoginManager.getInstance().getConfig().getSightingActivityClass());
                    intent.putExtra("nmsightings_sighting_id", clickedOne.getObjectId());
                    intent.putExtra("nmsightings_force_load_from_server", true);
                    parent.parent.startActivity(intent);
                }

                break;

        }

    }
}
