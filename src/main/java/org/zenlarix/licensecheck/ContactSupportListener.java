/*
 * Opens a mail composer for support from the excluded dialog's support button, filled with the
 * address, the subject and a body of app and device details. It first sets
 * NMBase_SplashActivity.resumeAfterSupport, which ExcludedDismissListener reads so that closing
 * the dialog does not end the check flow.
 */
package org.zenlarix.licensecheck;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import org.zenlarix.StringResourceIds;
import org.zenlarix.base.activities.NMBase_SplashActivity;
import org.zenlarix.base.application.BaseApplication;
import org.zenlarix.nm_support.SupportModule;

class ContactSupportListener implements DialogInterface.OnClickListener {
	final ExcludedDialog dialogTask;

	ContactSupportListener(ExcludedDialog dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This is set before startActivity because the dialog is dismissed once this click
		// returns, and at that point the dismiss listener checks the flag.
		NMBase_SplashActivity.resumeAfterSupport = true;
		Intent intent = new Intent("android.intent.action.SEND");
		intent.setType("plain/text");
		intent.putExtra("android.intent.extra.EMAIL", new String[] { this.dialogTask.controller._activity
				.getApplicationContext().getString(StringResourceIds.nmcontact_supp_mail) });
		intent.putExtra("android.intent.extra.SUBJECT", this.dialogTask.controller._activity
				.getApplicationContext().getString(StringResourceIds.nmcontact_supp_subject));
		// These fallbacks appear in the body as VersionName 1 and VersionCode 1 whenever the
		// package lookup throws NameNotFoundException.
		String version = "1";
		int versionCode = 1;
		try {
			PackageInfo pInfo = this.dialogTask.controller._activity.getPackageManager().getPackageInfo(
					this.dialogTask.controller._activity.getPackageName(), 0);
			version = pInfo.versionName;
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The body starts with the nmbase_supp_yourmsg text and blank lines, then the
		// nmbase_supp_plsdontremove text. After that comes one line each for package name, version
		// code, version name, target store and SDK level, then brand, manufacturer, model and
		// identity UUID joined by commas.
		intent.putExtra(
				"android.intent.extra.TEXT",
				this.dialogTask.controller._activity.getResources().getString(StringResourceIds.nmbase_supp_yourmsg)
						+ " \n\n\n\n\n"
						+ this.dialogTask.controller._activity.getResources().getString(
								StringResourceIds.nmbase_supp_plsdontremove)
						+
						"\n"
						+ "App: "
						+ this.dialogTask.controller._activity.getPackageName()
						+ "\n"
						+ "VersionCode: "
						+ versionCode
						+ "\n"
						+ "VersionName: "
						+ version
						+ "\n"
						+
						"Target: "
						+ BaseApplication.getInstance().getTargetStore()
						+ "\n"
						+
						"Android "
						+ Build.VERSION.SDK_INT
						+ "\n"
						+
						"Device: "
						+ Build.BRAND
						+ ", "
						+ Build.MANUFACTURER
						+ ", "
						+ Build.MODEL
						+ ", "
						+
						BaseApplication.getInstance().getIdentity().getUuid().toString());
		this.dialogTask.controller._activity.startActivity(intent);
	}
}
