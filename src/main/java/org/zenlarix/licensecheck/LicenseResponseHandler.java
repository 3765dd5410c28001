/*
 * Handles the three outcomes of the license check held in controller.currentCheck: onAdded for an
 * allow, onRemoved for a refusal and onChanged for an application error. In onAdded and onRemoved,
 * a first switch on the license type records the result in the configured database by marking
 * checks, counting GooglePlay failures or inserting unlocked modules. If the activity is
 * finishing, each callback only closes the current check and announces the end. Otherwise it
 * reports events, forwards the reason to the license provider when one is set, and moves on: it
 * starts the next check, shows the excluded or no-account dialog, or announces that checks are
 * finished.
 */
package org.zenlarix.licensecheck;

import java.util.ArrayList;
import java.util.Set;

import org.zenlarix.licensing.ServiceLocator;
import org.zenlarix.license.check.backup.BackupLicense;
import org.zenlarix.license.check.googleplay.GooglePlayLicense;
import org.zenlarix.license.check.real.RealLicense;
import org.zenlarix.nm_support.app.TargetStore;
import org.zenlarix.nm_support.license.CountListener;
import org.zenlarix.nm_support.license.LicenseType;
import org.zenlarix.nm_support.license.NMModule;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class LicenseResponseHandler implements CountListener {
	final LicenseCheckManager controller;

	LicenseResponseHandler(LicenseCheckManager controller) {
		this.controller = controller;
	}

	/**
	 * Allow path: the first switch persists the result, then the action bar is refreshed and a
	 * second switch picks the follow-up.
	 */
	@Override
	public void onAdded(int reason) {
		LicenseCheckManager._logger.debug("Allow returned by " + this.controller.currentCheck.getLicenseType()
				+ " - Reason: " + describePolicyReason(reason));
		switch (this.controller.currentCheck.getLicenseType()) {
		// A backup allow always marks the backup check. Modules are inserted only when the license
		// is not blocked; a blocked license skips insertion and leads to the excluded dialog
		// further down.
		case ZenlaRixBackup:
			ServiceLocator.getInstance().getConfig().getDatabase().markBackupChecked();
			if (ServiceLocator.getInstance().getConfig().getDatabase().isLicenseBlocked()) {
				break;
			}
			BackupLicense backupLicense = (BackupLicense) this.controller.currentCheck;
			if (backupLicense.hasUnlockedModules()) {
				// Each unlocked module is inserted as it comes; the cast throws ClassCastException
				// if getUnlockedModules returns something other than an ArrayList.
				for (NMModule module : (ArrayList<NMModule>) backupLicense.getUnlockedModules()) {
					ServiceLocator.getInstance().getConfig().getDatabase().insertModule(module);
				}
				break;
			}
			LicenseCheckManager._logger.error("Has no modules to unlock in NMBackup License!");
			break;
		case GooglePlay:
			// The failure count is reset on every GooglePlay allow, even when the module data
			// checked next turns out to be missing.
			ServiceLocator.getInstance().getConfig().getDatabase().resetLicenseFailureCount();
			GooglePlayLicense googlePlayLicense = (GooglePlayLicense) this.controller.currentCheck;
			// A module is built only when both the module type and the package name are present;
			// it uses the type's GetName, the package name, true and LicenseType.GooglePlay.
			if (googlePlayLicense.hasModuleType() && googlePlayLicense.hasPackageName()) {
				ServiceLocator.getInstance().getConfig().getDatabase().markGooglePlayChecked();
				NMModule googlePlayModule = new NMModule(googlePlayLicense.getModuleType().GetName(),
						googlePlayLicense.getPackageName(), true, LicenseType.GooglePlay);
				ServiceLocator.getInstance().getConfig().getDatabase().insertModule(googlePlayModule);
				break;
			}
			// Licensed by Google but nothing to unlock: report it as an application error
			onChanged(12);
			// Returning skips everything after this switch; without it, the GooglePlay follow-up
			// below would run as well and could start the next check on top of onChanged's
			// handling.
			return;
		case ZenlaRixReal:
			// A Real allow marks the Real check whether or not any modules are unlocked.
			ServiceLocator.getInstance().getConfig().getDatabase().markRealChecked();
			RealLicense realLicense = (RealLicense) this.controller.currentCheck;
			if (realLicense.hasUnlockedModules()) {
				for (NMModule module : (ArrayList<NMModule>) realLicense.getUnlockedModules()) {
					ServiceLocator.getInstance().getConfig().getDatabase().insertModule(module);
				}
				break;
			}
			LicenseCheckManager._logger.trace("Has no modules to unlock!");
			break;
		}

		// While the activity is finishing, no events, provider calls, refresh or dialogs are
		// attempted; the check is closed and the end is announced at once.
		if (this.controller._activity.isFinishing()) {
			this.controller.finishCurrentCheck();
			this.controller.notifyChecksFinished();
		} else {
			ErrorReporter.reportEvent(controller._activity, "licensing", "allow", this.controller.currentCheck.getLicenseType()
					.name() + " - Reason: " + describePolicyReason(reason));
			// The license provider is optional; when it is null, the reason is simply not
			// forwarded.
			if (ServiceLocator.getInstance().getConfig().getLicenseProvider() != null)
				ServiceLocator.getInstance().getConfig().getLicenseProvider().onAdded(reason);
			// The refresh happens after the database writes above and before any next check is
			// started.
			this.controller.RefreshActionBar();
			switch (this.controller.currentCheck.getLicenseType()) {
			case ZenlaRixBackup:
				this.controller.finishCurrentCheck();
				// isLicenseBlocked is read again here; a blocked license turns a backup allow into
				// the excluded dialog instead of ending the flow normally.
				if (ServiceLocator.getInstance().getConfig().getDatabase().isLicenseBlocked()) {
					String additionalText = "";
					// Collects one "key: value, " entry per config header in keySet order; for
					// example, headers a=1 and b=2 give "a: 1, b: 2, ", trailing separator
					// included.
					for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
						additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
					}
					// The same excluded event goes out through both reportEvent overloads, once
					// with the activity and once without it.
					ErrorReporter.reportEvent(this.controller._activity, "licensing", "excluded", "Reason: "
							+ describePolicyReason(reason) + ", " + additionalText);
					ErrorReporter.reportEvent(
							"licensing",
							"excluded",
							"Reason: " + describePolicyReason(reason) + ", "
									+ additionalText);
					this.controller.showExcludedFromApp();
				} else {
					this.controller.notifyChecksFinished();
				}
				LicenseCheckManager._logger
						.debug("No next License Check necessary from NMBackup License with Response allow. User can use the App!");
				break;
			case GooglePlay:
				LicenseCheckManager._logger
						.debug("After GooglePlay YES --> Start NMBackup to tell, that he gets yes from Google");
				this.controller.finishCurrentCheck();
				// A GooglePlay allow hands over to the next queued check when there is one;
				// otherwise the flow ends here.
				if (this.controller.hasNextLicenseCheck()) {
					this.controller.startNextLicenseCheck();
				} else {
					LicenseCheckManager._logger
							.warn("After that NMBackup License should be called... You have to implement that!");
					this.controller.notifyChecksFinished();
				}
				break;
			case ZenlaRixReal:
				this.controller.finishCurrentCheck();
				this.controller.notifyChecksFinished();
				LicenseCheckManager._logger
						.debug("No next License Check necessary from NMReal License with Response allow. User can use the App!");
				break;
			}
		}
	}

	/**
	 * Refusal path, laid out like onAdded, except that the action bar refresh comes after the
	 * follow-up switch.
	 */
	@Override
	public void onRemoved(int reason) {
		LicenseCheckManager._logger.debug("Dont allow returned by " + this.controller.currentCheck.getLicenseType()
				+ " - Reason: " + describePolicyReason(reason));
		switch (this.controller.currentCheck.getLicenseType()) {
		case ZenlaRixBackup:
			// A backup refusal marks the backup, GooglePlay and Real checks alike, not just its
			// own.
			ServiceLocator.getInstance().getConfig().getDatabase().markBackupChecked();
			ServiceLocator.getInstance().getConfig().getDatabase().markGooglePlayChecked();
			ServiceLocator.getInstance().getConfig().getDatabase().markRealChecked();
			break;
		case GooglePlay:
			// A retry does not count as a failure
			if (reason != 14) {
				ServiceLocator.getInstance().getConfig().getDatabase().incrementLicenseFailureCount();
			}
			// The report reads the failure count after the increment. For example, a count of 2
			// followed by reason 561 reports "Reason: NOT_LICENSED, 3/5, " followed by the header
			// text.
			String additionalText = "";
			for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
				additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
			}
			ErrorReporter.reportEvent(
					this.controller._activity,
					"licensing",
					"google_returned_no",
					"Reason: " + describePolicyReason(reason) + ", "
							+ ServiceLocator.getInstance().getConfig().getDatabase().getLicenseFailureCount() + "/5, "
							+ additionalText);
			ErrorReporter.reportEvent(
					"licensing",
					"google_returned_no",
					"Reason: " + describePolicyReason(reason) + ", "
							+ ServiceLocator.getInstance().getConfig().getDatabase().getLicenseFailureCount() + "/5, "
							+ additionalText);
			// The GooglePlay check is marked only once the license is blocked; below that point it
			// stays unmarked and only the count is logged.
			if (ServiceLocator.getInstance().getConfig().getDatabase().isLicenseBlocked()) {
				LicenseCheckManager._logger.warn("Has reached maximum try count of Google!");
				ServiceLocator.getInstance().getConfig().getDatabase().markGooglePlayChecked();
				break;
			}
			LicenseCheckManager._logger.debug("Failure count of Google "
					+ ServiceLocator.getInstance().getConfig().getDatabase().getLicenseFailureCount() + "/5");
			break;
		case ZenlaRixReal:
			ServiceLocator.getInstance().getConfig().getDatabase().markRealChecked();
			// A Real refusal still inserts any unlocked modules, in the same way as a Real allow.
			RealLicense realLicense = (RealLicense) this.controller.currentCheck;
			if (realLicense.hasUnlockedModules()) {
				for (NMModule additionalModule : (ArrayList<NMModule>) realLicense.getUnlockedModules()) {
					LicenseCheckManager._logger.trace("Unlocked additional module: " + additionalModule);
					ServiceLocator.getInstance().getConfig().getDatabase().insertModule(additionalModule);
				}
				break;
			}
			LicenseCheckManager._logger.trace("Has no modules to unlock!");
			break;
		}

		if (this.controller._activity.isFinishing()) {
			this.controller.finishCurrentCheck();
			this.controller.notifyChecksFinished();
		} else {
			ErrorReporter.reportEvent(controller._activity, "licensing", "dont_allow", this.controller.currentCheck
					.getLicenseType().name() + " - Reason: " + describePolicyReason(reason));
			if (ServiceLocator.getInstance().getConfig().getLicenseProvider() != null)
				ServiceLocator.getInstance().getConfig().getLicenseProvider().onRemoved(reason);
			switch (this.controller.currentCheck.getLicenseType()) {
			case ZenlaRixBackup:
				// A backup refusal always ends in the excluded dialog, whether the license is
				// blocked or not.
				String additionalText = "";
				for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
					additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
				}
				ErrorReporter.reportEvent(
						this.controller._activity,
						"licensing",
						"excluded",
						"Reason: " + describePolicyReason(reason) + ", "
								+ additionalText);
				ErrorReporter.reportEvent(
						"licensing",
						"excluded",
						"Reason: " + describePolicyReason(reason) + ", "
								+ additionalText);
				this.controller.finishCurrentCheck();
				this.controller.showExcludedFromApp();
				break;
			case GooglePlay:
				this.controller.finishCurrentCheck();
				if (this.controller.hasNextLicenseCheck()) {
					// 99: no Google account registered on the device
					if (reason == 99) {
						// For reason 99 the dialog takes the place of the next check: break leaves
						// the switch, so startNextLicenseCheck is skipped. If reporting or showing
						// the dialog throws, the flow ends at once instead.
						try {
							// This reuses the additionalText declared under the ZenlaRixBackup
							// label; the switch body is one scope, so the variable must be
							// reassigned here before use.
							additionalText = "";
							for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
								additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
							}
							ErrorReporter.reportEvent(this.controller._activity, "licensing", "no_gmails_registered",
									additionalText);
							ErrorReporter.reportEvent("licensing", "no_gmails_registered", additionalText);
							this.controller.showNoGmailsRegistered();
							break;
						} catch (Exception e) {
							e.printStackTrace();
							this.controller.notifyChecksFinished();
							break;
						}
					}
					// This only logs. Retries and blocked licenses reach startNextLicenseCheck
					// just the same.
					if (reason != 14 && !ServiceLocator.getInstance().getConfig().getDatabase().isLicenseBlocked()) {
						LicenseCheckManager._logger
								.warn("GooglePlay License NO --> But FailureCount hasnt reached maximum ("
										+ ServiceLocator.getInstance().getConfig().getDatabase().getLicenseFailureCount() + "/5)");
						LicenseCheckManager._logger.debug("Do nothing special! Let the user use the app!");
					}
					this.controller.startNextLicenseCheck();
					break;
				}
				LicenseCheckManager._logger
						.warn("After GooglePlay License NO --> NMBackupLicense should be checked, but is not implemented!!!");
				// With no next check queued, reason 99 still shows the no-account dialog, while
				// any other reason ends the flow.
				if (reason == 99) {
					try {
						additionalText = "";
						for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
							additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
						}
						ErrorReporter.reportEvent(this.controller._activity, "licensing", "no_gmails_registered",
								additionalText);
						ErrorReporter.reportEvent("licensing", "no_gmails_registered", additionalText);
						this.controller.showNoGmailsRegistered();
						break;
					} catch (Exception e) {
						e.printStackTrace();
						this.controller.notifyChecksFinished();
						break;
					}
				}
				this.controller.notifyChecksFinished();
				break;
			case ZenlaRixReal:
				this.controller.finishCurrentCheck();
				if (this.controller.hasNextLicenseCheck()) {
					this.controller.startNextLicenseCheck();
					break;
				}
				this.controller.notifyChecksFinished();
				// The target store is checked only for logging; notifyChecksFinished has already
				// run either way.
				if (ServiceLocator.getInstance().getConfig().getLicenseSettings().getTargetStore() == TargetStore.GOOGLEPLAY) {
					LicenseCheckManager._logger
							.error("ONLY FOR PRO MODE AND IF THIS IS GOOGLE RELEASE: After NM Real License says NO --> Google should be checked, but is not implemented!!!");
					break;
				}
				break;
			}
			// This runs for every outcome while the activity is not finishing, dialog paths
			// included, because each case breaks out of the switch rather than returning.
			this.controller.RefreshActionBar();
		}
	}

	/**
	 * Application-error path, reached directly or from onAdded with code 12. Nothing is written to
	 * the database here. After reporting, a backup check with a blocked license shows the excluded
	 * dialog, and every other case ends the flow.
	 */
	@Override
	public void onChanged(int reason) {
		LicenseCheckManager._logger.warn("Application Error returned by " + this.controller.currentCheck.getLicenseType()
				+ " - ErrorCode: " + describeError(reason));
		if (this.controller._activity.isFinishing()) {
			this.controller.finishCurrentCheck();
			this.controller.notifyChecksFinished();
		} else {
			ErrorReporter.reportEvent(controller._activity, "licensing", "application_error", this.controller.currentCheck
					.getLicenseType().name() + " - ErrorCode: " + describeError(reason));
			ErrorReporter.reportEvent(
					"licensing",
					"application_error",
					this.controller.currentCheck.getLicenseType().name() + " - ErrorCode: "
							+ describeError(reason));
			if (ServiceLocator.getInstance().getConfig().getLicenseProvider() != null) {
				ServiceLocator.getInstance().getConfig().getLicenseProvider().onChanged(reason);
			}
			// The excluded report formats the error code with describePolicyReason, which gives
			// the same names as describeError for codes 1 to 14 and 99 but without the numeric
			// suffix.
			if (this.controller.currentCheck.getLicenseType() == LicenseType.ZenlaRixBackup
					&& ServiceLocator.getInstance().getConfig().getDatabase().isLicenseBlocked()) {
				String additionalText = "";
				for (String key : (Set<String>) ServiceLocator.getInstance().getConfig().getHeaders().keySet()) {
					additionalText += key + ": " + ServiceLocator.getInstance().getConfig().getHeaders().get(key) + ", ";
				}
				ErrorReporter.reportEvent(controller._activity, "licensing", "excluded", "Reason: "
						+ describePolicyReason(reason) + ", " + additionalText);
				ErrorReporter.reportEvent(
						"licensing",
						"excluded",
						"Reason: " + describePolicyReason(reason) + ", "
								+ additionalText);
				this.controller.showExcludedFromApp();
			} else {
				this.controller.notifyChecksFinished();
			}
		}
	}

	// Readable text for an application error code, including the code itself
	public String describeError(int ErrorCode) {
		// A known code yields its name, " - " and the code, so 14 gives "ERROR_RETRY - 14"; any
		// other value, such as 42, gives "Unknown Error Code!!! 42".
		switch (ErrorCode) {
		case 1:
			return "ERROR_INVALID_PACKAGE_NAME - " + ErrorCode;
		case 2:
			return "ERROR_NON_MATCHING_UID - " + ErrorCode;
		case 3:
			return "ERROR_NOT_MARKET_MANAGED - " + ErrorCode;
		case 4:
			return "ERROR_CHECK_IN_PROGRESS - " + ErrorCode;
		case 5:
			return "ERROR_INVALID_PUBLIC_KEY - " + ErrorCode;
		case 6:
			return "ERROR_MISSING_PERMISSION - " + ErrorCode;
		case 7:
			return "ERROR_DEVICEID_UNKNOWN - " + ErrorCode;
		case 8:
			return "ERROR_WRONG_RESPONSE_FORMAT_FOR_NM_BACKUP_SOLUTION - " + ErrorCode;
		case 9:
			return "ERROR_WRONG_RESPONSE_FORMAT_FOR_NM_REAL_SOLUTION - " + ErrorCode;
		case 10:
			return "ERROR_NULL_RESPONSE - " + ErrorCode;
		case 11:
			return "ERROR_NULL_RESPONSE_EXPECTED_NOTNULL - " + ErrorCode;
		case 12:
			return "ERROR_MODULES_TO_UNLOCK_NOT_SET - " + ErrorCode;
		case 13:
			return "ERROR_HAS_NO_NEXT_MODULE_BUT_WAS_SUPPOSED_TO_BE_THERE - " + ErrorCode;
		case 14:
			return "ERROR_RETRY - " + ErrorCode;
		case 99:
			return "ERROR_SEEMS_NO_GMAIL_REGISTERED_ON_DEVICE - " + ErrorCode;
		default:
			return "Unknown Error Code!!! " + ErrorCode;
		}
	}

	// Readable name for a policy response or error code
	public String describePolicyReason(int policyReason) {
		// 256, 561 and 291 map to LICENSED, NOT_LICENSED and RETRY, and the rest repeat
		// describeError's names without the code. For example, 99 gives
		// "ERROR_SEEMS_NO_GMAIL_REGISTERED_ON_DEVICE" and 300 gives "Unknown Policy Reason: 300".
		if (policyReason == 256) {
			return "LICENSED";
		} else if (policyReason == 561) {
			return "NOT_LICENSED";
		} else if (policyReason == 291) {
			return "RETRY";
		} else if (policyReason == 1) {
			return "ERROR_INVALID_PACKAGE_NAME";
		} else if (policyReason == 2) {
			return "ERROR_NON_MATCHING_UID";
		} else if (policyReason == 3) {
			return "ERROR_NOT_MARKET_MANAGED";
		} else if (policyReason == 4) {
			return "ERROR_CHECK_IN_PROGRESS";
		} else if (policyReason == 5) {
			return "ERROR_INVALID_PUBLIC_KEY";
		} else if (policyReason == 6) {
			return "ERROR_MISSING_PERMISSION";
		} else if (policyReason == 7) {
			return "ERROR_DEVICEID_UNKNOWN";
		} else if (policyReason == 8) {
			return "ERROR_WRONG_RESPONSE_FORMAT_FOR_NM_BACKUP_SOLUTION";
		} else if (policyReason == 9) {
			return "ERROR_WRONG_RESPONSE_FORMAT_FOR_NM_REAL_SOLUTION";
		} else if (policyReason == 10) {
			return "ERROR_NULL_RESPONSE";
		} else if (policyReason == 11) {
			return "ERROR_NULL_RESPONSE_EXPECTED_NOTNULL";
		} else if (policyReason == 12) {
			return "ERROR_MODULES_TO_UNLOCK_NOT_SET";
		} else if (policyReason == 13) {
			return "ERROR_HAS_NO_NEXT_MODULE_BUT_WAS_SUPPOSED_TO_BE_THERE";
		} else if (policyReason == 14) {
			return "ERROR_RETRY";
		} else if (policyReason == 99) {
			return "ERROR_SEEMS_NO_GMAIL_REGISTERED_ON_DEVICE";
		} else {
			return "Unknown Policy Reason: " + policyReason;
		}
	}
}
