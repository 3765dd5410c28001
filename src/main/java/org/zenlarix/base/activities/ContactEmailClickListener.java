/*
 * Builds and launches a send intent that pre-fills a support email. Recipient and subject come
 * from string resources, and the body is a prompt to the user followed by a diagnostic block:
 * package name, version code and name, the support module's configured target, the platform SDK
 * level, device brand, manufacturer and model, and the application identity UUID.
 */
package org.zenlarix.base.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_support.SupportModule;

/**
 * Keeps the contact activity it was built with and uses it for resources, the package manager and
 * starting the intent.
 */
class ContactEmailClickListener implements View.OnClickListener {
    final NMBase_ContactActivity contactActivity;

    ContactEmailClickListener(NMBase_ContactActivity activity) {
        contactActivity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

        emailIntent.setType("plain/text");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{contactActivity.getApplicationContext().getString(StringResourceIds.nmcontact_supp_mail)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                contactActivity.getApplicationContext().getString(StringResourceIds.nmcontact_supp_subject));

        // These fallbacks stay in the body when the package lookup throws NameNotFoundException,
        // so the email still goes out with version name "1" and code 1.
        String versionName = "1";
        int versionCode = 1;
        try {
            PackageInfo pkgInfo = contactActivity.getPackageManager().getPackageInfo(contactActivity.getPackageName(), 0);
            versionName = pkgInfo.versionName;
            versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The five blank lines after the prompt leave room for the user's message above the block
        // they are asked to keep. Each diagnostic value sits on its own "Key: value" line.
        emailIntent.putExtra(
                android.content.Intent.EXTRA_TEXT,
                contactActivity.getResources().getString(
                        StringResourceIds.nmbase_supp_yourmsg)
                        + " \n\n\n\n\n"
                        + contactActivity.getResources().getString(
                        StringResourceIds.nmbase_supp_plsdontremove)
                        + "\n" +
                        "App: " + contactActivity.getPackageName() +
                        "\nVersionCode: " + versionCode +
                        "\nVersionName: " + versionName +
                        "\nTarget: " + SupportModule.getInstance().getConfig().getTarget().name() +
                        "\nAndroid " + Build.VERSION.SDK_INT +
                        "\nDevice: " + Build.BRAND + ", " + Build.MANUFACTURER + ", " + Build.MODEL + ", " + BaseApplication.getInstance().getIdentity().getUuid().toString()
        );

        // The mail app is started from the contact activity, so it opens on top of that screen.
        contactActivity.startActivity(emailIntent);
    }
}
