/*
 * Handles the result of a friend list request. A null list is reported to showPublishResult as
 * size 0. Otherwise the list is stored on the manager, and its size is shown both as a toast and
 * as a publish result.
 */
package org.zenlarix.nm_facebook;

import android.widget.Toast;

import java.util.List;

import org.zenlarix.nm_facebook.facebook.Request;
import org.zenlarix.nm_facebook.facebook.Response;

/**
 * Stores the full friend list and reports its size as a toast and a publish result.
 */
class FriendListCallback
    implements Request.GraphUserListCallback
{

    @Override
    public void onCompleted(List list, Response response)
    {
        // A null list means the request failed; 10 is passed as the toast duration.
        if (list == null)
        {
            manager.showPublishResult("user size 0", response.getGraphObject(), response.getError());
            return;
        }
        // For a list of 3 entries, the toast reads "user size 3".
        Toast.makeText(manager._activity, (new StringBuilder("user size ")).append(list.size()).toString(), 10).show();
        // The list is stored before showPublishResult runs, so anything that call triggers already
        // sees the new list.
        manager.setFullFriendList(list);
        manager.showPublishResult((new StringBuilder("user size ")).append(list.size()).toString(), response.getGraphObject(), response.getError());
    }

    FriendListCallback(FacebookManager facebookmanager)
    {
        super();
        manager = facebookmanager;
    }

    final FacebookManager manager;
}
