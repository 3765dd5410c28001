/*
 * Builds a help screen from string resources by swapping placeholders for config values, then
 * renders the results as HTML with clickable links. The description gets one download link per
 * quality, with a version suffix added when a newer binary version exists, plus per-quality extra
 * text. The hint gets a mail subject and body built from package, version, target and device
 * details, URL-encoded with %20 and %0D%0A. On create, start and resume it registers itself with
 * Base_ActionBar_Activity. Its content weight follows orientation in the same way as the download
 * screen.
 */
package org.zenlarix.download.activities;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.DrawableIds;
import org.zenlarix.LayoutIds;
import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.helper.AlternativeLinkMovementMethod;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.menu.activities.Base_ActionBar_Activity;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * An activity showing information about the download files.
 */
public class NMDownload_FaqActivity extends Activity {

    private static Logger _logger = LogManager.getLogger(NMDownload_FaqActivity.class);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.nmdownload_faq);
        // The instance is set again in onStart and onResume, so the action bar base class tracks
        // whichever activity came to the front last.
        Base_ActionBar_Activity.SetInstance(this);
        Base_ActionBar_Activity.AddActivityToHistory_onCreate(this);

        getActionBar().setTitle(getResources().getString(StringResourceIds.nmdownload_faq_title));
        getActionBar().setIcon(getResources().getDrawable(DrawableIds.actionbar_ico_downloads));

        // Appending "" turns the config value into a string, so a non-string value is inserted in
        // its string form.
        String smallText = getResources().getString(StringResourceIds.nmdownload_small_additionalinfo).replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getSmallAdditionalInfo() + "");
        String mediumText = getResources().getString(StringResourceIds.nmdownload_medium_additionalinfo).replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getMediumAdditionalInfo() + "");
        String largeText = getResources().getString(StringResourceIds.nmdownload_large_additionalinfo).replace("FREE_PRO_SPECIFIC_", DownloadModule.getInstance().getConfig().getLargeAdditionalInfo() + "");

        String smallQualityLink = DownloadModule.getInstance().getConfig().getSmallQualityLink();
        String mediumQualityLink = DownloadModule.getInstance().getConfig().getMediumQualityLink();
        String largeQualityLink = DownloadModule.getInstance().getConfig().getLargeQualityLink();


        AppMode appMode = SettingsHolder.getInstance().getSettings().getAppMode();
        //Create Small-Quality-Link
        int smallQualityZipVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(BinaryQuality.Small, appMode);
        // Runs only for a positive version and a link that does not already contain "adu", which
        // stops the suffix being added twice. Everything from the first ".zip" on is cut off, then
        // "_adu" plus the version is added. For example, "x/small.zip" with version 3 becomes
        // "x/small_adu3.zip". The link must contain ".zip", because indexOf returns -1 otherwise
        // and substring throws.
        if (smallQualityZipVersion > 0 && !smallQualityLink.contains("adu")) {
            smallQualityLink = smallQualityLink.substring(0, smallQualityLink.indexOf(".zip")) + "_adu" + smallQualityZipVersion + ".zip"; //set version
        }

        //Create Medium-Quality-Link
        int mediumQualiyZipVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(BinaryQuality.Medium, appMode);
        if (mediumQualiyZipVersion > 0 && !mediumQualityLink.contains("adu")) {
            mediumQualityLink = mediumQualityLink.substring(0, mediumQualityLink.indexOf(".zip")) + "_adu" + mediumQualiyZipVersion + ".zip"; //set version
        }

        //Create Large-Quality-Link
        int largeQualityZipVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(BinaryQuality.Large, appMode);
        if (largeQualityZipVersion > 0 && !largeQualityLink.contains("adu")) {
            largeQualityLink = largeQualityLink.substring(0, largeQualityLink.indexOf(".zip")) + "_adu" + largeQualityZipVersion + ".zip"; //set version
        }


        TextView faqDesc = (TextView) findViewById(ViewIds.nmdownload_faq_description);
        // Each placeholder is replaced in turn before the string is parsed as HTML. Links in the
        // result are handled through AlternativeLinkMovementMethod.
        CharSequence sequence = Html.fromHtml(getResources().getString(StringResourceIds.nmdownload_faq_description).replace("SMALL_LINK", smallQualityLink).replace("MEDIUM_LINK", mediumQualityLink).replace("LARGE_LINK", largeQualityLink).replace("APP_PACKAGE", SettingsHolder.getInstance().getSettings().getStoreAppId()).replace("SMALL_TEXT", smallText).replace("MEDIUM_TEXT", mediumText).replace("LARGE_TEXT", largeText));
        faqDesc.setText(sequence);
        faqDesc.setMovementMethod(AlternativeLinkMovementMethod.withContext(this));

        TextView faqEmail = (TextView) findViewById(ViewIds.nmdownload_faq_hint);


        faqEmail.setVisibility(View.VISIBLE);
        // Spaces in the app name are encoded before insertion. For example, "Download My App"
        // becomes "Download%20My%20App".
        String subject = (getResources().getString(StringResourceIds.nmdownload_help_hint)).replaceAll("APPNAME", ("Download " + AppContext.getInstance().getAppName()).replaceAll(" ", "%20"));
        // %0D%0A is a URL-encoded line break, so the body shows blank lines and then one detail
        // per line in the mail client.
        String bodyInfos = getResources().getString(StringResourceIds.nmdownload_your_message) + " %0D%0A%0D%0A%0D%0A%0D%0A%0D%0A" + getResources().getString(StringResourceIds.nmdownload_notremove) + "%0D%0AApp: " + getPackageName() + "%0D%0A";
        //report version
        int versionCode = 1;
        String versionName = "1";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bodyInfos += "VersionCode: " + versionCode + "%0D%0A";
        bodyInfos += "VersionName: " + versionName + "%0D%0A";

        bodyInfos += "Target: " + SupportModule.getInstance().getConfig().getTarget().name() + "%0D%0A";
        bodyInfos += "Android " + Build.VERSION.SDK_INT + "%0D%0A";
        bodyInfos += "Device: " + Build.BRAND + ", " + Build.MANUFACTURER + ", " + Build.MODEL + ", " + AppContext.getInstance().getOverridableKey();
        // Encodes every space in the body, including spaces in the resource texts and the device
        // fields.
        bodyInfos = bodyInfos.replaceAll(" ", "%20");


        // BODY_INFOS is taken from the text that already had APPNAME replaced, so both values end
        // up in a single HTML string.
        CharSequence sequence2 = Html.fromHtml(subject.replaceAll("BODY_INFOS", bodyInfos));
        faqEmail.setText(sequence2);
        faqEmail.setMovementMethod(AlternativeLinkMovementMethod.withContext(this));

        updateContentWeight();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateContentWeight();
    }

    private void updateContentWeight() {
        LinearLayout.LayoutParams contentLayout = (LinearLayout.LayoutParams) findViewById(ViewIds.nmdownload_contentbg).getLayoutParams();

        // Same rule as the download screen: 75 in landscape, and 100 in every other orientation.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentLayout.weight = 75;
        } else { //  Configuration.ORIENTATION_PORTRAIT
            contentLayout.weight = 100;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Base_ActionBar_Activity.SetInstance(this);

        // These colors come from SupportModule's config, while the download screen reads its
        // colors from DownloadModule.
        findViewById(ViewIds.nmdownload_bg).setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getBackgroundColor()));
        findViewById(ViewIds.nmdownload_contentbg).setBackgroundColor(getResources().getColor(SupportModule.getInstance().getConfig().getContentBackgroundColor()));
    }

    @Override
    public void onStart() {
        super.onStart();
        Base_ActionBar_Activity.SetInstance(this);

        // Passes this activity and its simple class name to ErrorReporter.showMenu each time it
        // starts.
        ErrorReporter.showMenu(this, this.getClass().getSimpleName());
    }

}
