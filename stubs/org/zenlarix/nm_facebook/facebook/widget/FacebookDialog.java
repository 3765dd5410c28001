/*
 * Stand-in for the Facebook Android SDK 3.x, which the code uses under the renamed package
 * org.zenlarix.nm_facebook.facebook. Facebook is a sign-in service that can't be had here: this
 * plain stand-in keeps the session, the signed-in user and what is posted in memory on this
 * machine and sends nothing anywhere. Only the members the code calls.
 */
package org.zenlarix.nm_facebook.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The native share dialog. The stand-in is always there to share with; presenting keeps the
 * shared link and gives back the call with its completed result.
 */
public class FacebookDialog {
    private static final String DID_COMPLETE = "com.facebook.platform.extra.DID_COMPLETE";
    private static final String COMPLETION_GESTURE = "com.facebook.platform.extra.COMPLETION_GESTURE";
    private static final String POST_ID = "com.facebook.platform.extra.POST_ID";
    private static final List<String> sharedLinks = new ArrayList<String>();

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public interface Callback {
        void onError(PendingCall pendingCall, Exception error, Bundle data);

        void onComplete(PendingCall pendingCall, Bundle data);
    }

    public static class PendingCall {
        private final Bundle result;

        PendingCall(Bundle result) {
            this.result = result;
        }

        public Bundle getResult() {
            return result;
        }
    }

    public static class ShareDialogBuilder {
        private String link;

        public ShareDialogBuilder(Activity activity) {
        }

        public ShareDialogBuilder setLink(String link) {
            this.link = link;
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(link);
        }
    }

    private final String link;

    private FacebookDialog(String link) {
        this.link = link;
    }

    /**
     * Always true here; the SDK gives true only when an installed Facebook app supports the
     * feature.
     */
    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        return true;
    }

    /**
     * Completes at once, whereas the SDK opens the app and its result comes back later.
     */
    public PendingCall present() {
        synchronized (sharedLinks) {
            sharedLinks.add(link);
        }
        Bundle result = new Bundle();
        result.putBoolean(DID_COMPLETE, true);
        result.putString(COMPLETION_GESTURE, "post");
        result.putString(POST_ID, "share_" + sharedLinks.size());
        return new PendingCall(result);
    }

    public static boolean getNativeDialogDidComplete(Bundle result) {
        return result != null && result.getBoolean(DID_COMPLETE, false);
    }

    public static String getNativeDialogCompletionGesture(Bundle result) {
        return result == null ? null : result.getString(COMPLETION_GESTURE);
    }

    public static String getNativeDialogPostId(Bundle result) {
        return result == null ? null : result.getString(POST_ID);
    }
}
