/*
 * Specializes the submission list refresh screen for the user's own submissions. It reports
 * MYSUBMISSIONS as the selected sub-menu entry under the ONLINECONSULT root and otherwise keeps
 * the parent's behavior.
 */
package org.zenlarix.image_advisor.activities;

import android.os.Bundle;

import org.zenlarix.nm_support.menu.helper.RootType;
import org.zenlarix.nm_support.menu.helper.SubmissionsMode;

public class MySubmissionListRefreshActivity extends SubmissionListRefreshActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object GetCurrentSubMenuItem() {
        return SubmissionsMode.MYSUBMISSIONS;
    }

    @Override
    public RootType GetCurrentRootType() {
        return RootType.ONLINECONSULT;
    }

}
