package org.zenlarix.nm_login.adapters;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.nm_login.data.NMNotification;

/**
 * Shows each notification as a row: who did what, and how long ago. Unseen ones are bold.
 */
public class NotificationsAdapter extends BaseAdapter {

    private static Logger _logger = LogManager.getLogger(NotificationsAdapter.class);
    private ArrayList<NMNotification> notifications;

    public NotificationsAdapter(ArrayList<NMNotification> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which leaves no position for getItem or getView to read.
        return notifications != null ? notifications.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return notifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is given.
            convertView = View.inflate(viewGroup.getContext(), LayoutIds.nmlogin_notification_entry, null);
        }
        NMNotification notification = notifications.get(i);

        TextView title = (TextView) convertView.findViewById(ViewIds.nmlogin_notif_title);
        String action = getActionText(viewGroup, notification);
        // Without a member name, only the action text is shown.
        title.setText(notification.getMemberName() != null ? notification.getMemberName() + " " + action : action);
        // Set on every call because a recycled row otherwise keeps its old typeface, so a seen row
        // could stay bold.
        title.setTypeface(null, notification.hasSeen() ? Typeface.NORMAL : Typeface.BOLD);

        ((TextView) convertView.findViewById(ViewIds.nmlogin_notif_date)).setText(notification.getRelativeCreated());
        return convertView;
    }

    private String getActionText(ViewGroup viewGroup, NMNotification notification) {
        // The fallback for a null type and for any type without a case below.
        int textId = StringResourceIds.nmlogin_notification_new;
        if (notification.getType() != null) {
            switch (notification.getType()) {
                case TEXT_MESSAGE:
                    textId = StringResourceIds.nmlogin_notification_send_a_message;
                    break;
                case LIKE_SIGHTING:
                    textId = StringResourceIds.nmlogin_notification_like_sighting;
                    break;
                case COMMENT_SIGHTING:
                    textId = StringResourceIds.nmlogin_notification_commented_sighting;
                    break;
                case COMMENT_SUBMISSION:
                    textId = StringResourceIds.nmlogin_notification_commented_submission;
                    break;
                case VOTE_SUBMISSION:
                    textId = StringResourceIds.nmlogin_notification_voted_submission;
                    break;
                case EXPERT_VOTE_SUBMISSION:
                    textId = StringResourceIds.nmlogin_notification_expert_voted_submission;
                    break;
            }
        } else {
            _logger.warn("Notification without type: " + notification);
        }
        return viewGroup.getContext().getString(textId);
    }
}
