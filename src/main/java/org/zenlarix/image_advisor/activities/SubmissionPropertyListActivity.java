/*
 * Submission variant of PropertyListActivity; creation is left entirely to the superclass.
 */
package org.zenlarix.image_advisor.activities;

import android.os.Bundle;

public class SubmissionPropertyListActivity extends PropertyListActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
}
