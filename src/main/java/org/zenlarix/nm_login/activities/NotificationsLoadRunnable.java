/*
 * Applies the answer of a notifications load to NMNotificationsActivity, hiding the loading dialog
 * first in every case. A null response is reported as missing internet, and a failed one shows the
 * server message in an error dialog. On success, a missing or empty list shows the no-items view;
 * otherwise it counts unseen entries for the title, sorts newest first with
 * NotificationDateComparator and installs a NotificationsAdapter with a
 * NotificationItemClickListener, which reaches the activity through this runnable.
 */
package org.zenlarix.nm_login.activities;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.adapters.NotificationsAdapter;
import org.zenlarix.nm_login.data.NMNotification;
import org.zenlarix.nm_login.interfaces.Feedback;

class NotificationsLoadRunnable implements Runnable {

    final Feedback response;
    final NMNotificationsActivity parent;

    NotificationsLoadRunnable(NMNotificationsActivity parent, Feedback response)
    {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {

        parent.getLoadingHelper().HideLoadingDialog();

        if (this.response != null) {
            if (this.response.isSuccess()) {

                // A null notifications container and a list of size 0 are both treated as empty.
                if (this.response.getNotifications() == null || this.response.getNotifications().getNotifications().size() == 0) {
                    parent.findViewById(ViewIds.nmlogin_notifications_noitems).setVisibility(View.VISIBLE);
                } else {

                    parent.findViewById(ViewIds.nmlogin_notifications_noitems).setVisibility(View.GONE);

                    ArrayList<NMNotification> androidNotifications = this.response.getNotifications().getNotifications();

                    int unreadCount = 0;
                    for (NMNotification _n : androidNotifications) {
                        if (!_n.hasSeen()) {
                            unreadCount = unreadCount + 1;
                        }
                    }

                    // For example, 3 unseen out of 10 gives the notifications label followed by "
                    // (3)"; with none unseen the title is left unchanged.
                    if (unreadCount > 0) {
                        parent.setTitle(parent.getResources().getString(StringResourceIds.nmlogin_notifications) + " (" + unreadCount + ")");
                    }


                    // The response's own list is sorted in place before the adapter gets it, so
                    // adapter positions and click positions follow the newest-first order.
                    Collections.sort(androidNotifications, new NotificationDateComparator(this));

                    NotificationsAdapter adapter = new NotificationsAdapter(androidNotifications);
                    parent.notificationsList.setAdapter(adapter);
                    parent.notificationsList.setOnItemClickListener(new NotificationItemClickListener(this, adapter));

                }

                // Logged for both empty and filled successful results.
                NMNotificationsActivity._logger.info("GotNotifications: " + response.getNotifications());
            } else {
                parent.getLoadingHelper().showMessageDialog(parent.getResources().getString(StringResourceIds.nmlogin_dialog_error), response.GetMessage(), "OK");
            }
        } else {

            parent.getLoadingHelper().showMessageDialog(parent.getResources().getString(StringResourceIds.nmlogin_dialog_error), parent.getResources().getString(StringResourceIds.nmlogin_dialog_youneedinet), "OK");

        }
    }
}
