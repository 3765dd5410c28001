/*
 * Adapts the Google Play LicenseCheckerCallback to a CountListener. Each outcome first records its
 * code in the static last response code of GooglePlayLicense, which BackupRequest later sends, and
 * is then forwarded: allow goes to onAdded, dontAllow to onRemoved and applicationError to
 * onChanged.
 */
package org.zenlarix.license.check.googleplay;

import com.google.android.vending.licensing.LicenseCheckerCallback;

import org.zenlarix.nm_support.license.CountListener;

class GooglePlayCallback implements LicenseCheckerCallback
{
    //
    // FIELDS
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    final CountListener listener;
    final GooglePlayLicense owner;
    //--------------------------------------------------------------------------------------------------------------------------------------------


    //
    // CONSTRUCTOR
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    GooglePlayCallback(final GooglePlayLicense owner, final CountListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }
    //--------------------------------------------------------------------------------------------------------------------------------------------


    //
    // EXECUTION
    //
    //--------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void allow(int i)
    {
        // The code is stored before the listener runs, so a backup request built from inside the
        // listener already sends the text for this result.
        GooglePlayLicense.setLastResponseCode(i);
        this.listener.onAdded(i);
    }

    @Override
    public void dontAllow(int i)
    {
        GooglePlayLicense.setLastResponseCode(i);

        // Only 291 is changed on its way out; 561 and every other code go to onRemoved as they
        // are, while the stored last code keeps the raw 291.
        if (i == 561)
        {
            this.listener.onRemoved(i);
        }
        else if (i == 291)
        {
            // a retry is passed on as code 14
            this.listener.onRemoved(14);
        }
        else
        {
            this.listener.onRemoved(i);
        }
    }

    @Override
    public void applicationError(int i)
    {
        GooglePlayLicense.setLastResponseCode(i);
        this.listener.onChanged(i);
    }
    //--------------------------------------------------------------------------------------------------------------------------------------------
}
